/*
 * Shows the signed-in user's profile from SessionManager in read-only fields and lets the user
 * switch into an edit mode, change the avatar and password, and save. The editing flag controls
 * whether the fields are enabled and whether the save and avatar buttons are visible; onClick
 * dispatches every button by identity. Saving checks the network, the edit mode and the fields, in
 * that order. It then uploads name, phone, address and the avatar image as a multipart Retrofit
 * call and stores the returned user in the session. Avatar picking goes out with request code 72
 * and comes back through onActivityResult, which shows the picked image in the avatar view that
 * the upload later reads.
 */
package com.privaria.saloonhair.main.profile;

import okhttp3.MultipartBody;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.network.NetworkUtils;
import com.privaria.saloonhair.model.DataPart;
import com.privaria.saloonhair.model.User;
import com.privaria.saloonhair.retrofit.ApiUtils;
import com.privaria.saloonhair.retrofit.respone.ResponeUser;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.util.DialogUtils;
import com.privaria.saloonhair.util.FilePathUtils;
import com.privaria.saloonhair.util.ImageUtils;
import com.privaria.saloonhair.util.PriceFormatter;
import com.privaria.saloonhair.widgets.textview.TextViewLatoBold;
import com.privaria.saloonhair.widgets.textview.TextViewRegular;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {
    private final static String TAG = ProfileFragment.class.getName();

    private CircleImageView avatarImage;
    private EditText nameEdit, emailEdit, addressEdit, phoneEdit;

    private TextViewRegular editInfoButton;
    private TextViewLatoBold changePasswordButton, saveButton;
    private ImageView editAvatarButton;
    private User user;
    private File mAvatar;
    /**
     * Starts false, so the fields are disabled until the edit button is tapped; onClick toggles it
     * and a successful update resets it.
     */
    private boolean editing = false;
    /**
     * Holds the last built avatar part. updateProfile replaces it only when the avatar view has a
     * drawable; otherwise the earlier value, initially null, is sent.
     */
    private MultipartBody.Part filePart = null;
    private String  path = "";


    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * user must not be null, since its getters are called directly. The avatar is requested at 600
     * by 600 pixels, and the four text fields are overwritten, which is how leaving edit mode
     * discards typed changes.
     */
    private void bindUser(User user) {
        ImageUtils.loadImageResized(avatarImage, user.getAvatar(), 600, 600);
        nameEdit.setText(user.getName());
        phoneEdit.setText(user.getPhone());
        Log.e(TAG, "setData: " + user.getPhone());
        addressEdit.setText(user.getAddress());
        Log.e(TAG, "setData: " + user.getAddress());
        emailEdit.setText(user.getEmail());
    }

    /**
     * The e-mail field is toggled with the rest, although updateProfile sends only name, phone and
     * address.
     */
    private void setEditable(boolean editable) {
        nameEdit.setEnabled(editable);
        emailEdit.setEnabled(editable);
        addressEdit.setEnabled(editable);
        phoneEdit.setEnabled(editable);
    }

    private void findViews(View view) {
        Log.e(TAG, "initUI");
        avatarImage = (CircleImageView) view.findViewById(R.id.img_avatar);
        editAvatarButton = (ImageView) view.findViewById(R.id.btn_edit_avatar);

        nameEdit = (EditText) view.findViewById(R.id.edt_name);
        phoneEdit = (EditText) view.findViewById(R.id.edt_phone);
        addressEdit = (EditText) view.findViewById(R.id.edt_address);
        emailEdit = (EditText) view.findViewById(R.id.edt_email);
        editInfoButton = (TextViewRegular) view.findViewById(R.id.btn_edit_info);
        changePasswordButton = (TextViewLatoBold) view.findViewById(R.id.btn_change_password);
        saveButton = (TextViewLatoBold) view.findViewById(R.id.btn_save);

        // Applies the initial read-only state before the listeners are attached.
        setEditable(editing);
        setupButtons();
    }

    private void setupButtons() {
        // For a social login the change-password button is hidden, so it can't be tapped, though
        // its listener is still set below.
        if (SessionManager.isSocialLogin()) {
            changePasswordButton.setVisibility(View.GONE);

        } else {
            changePasswordButton.setVisibility(View.VISIBLE);

        }
        // All four buttons share this fragment's listener; onClick tells them apart by comparing
        // the view.
        editInfoButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        changePasswordButton.setOnClickListener(this);
        editAvatarButton.setOnClickListener(this);
    }

    private void showChangePasswordDialog() {
        // The dialog stays open until the server accepts the change; a rejected or failed call
        // only shows a toast, so the user can correct the input and retry.
        final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_change_password, true);
        TextView label = (TextView) dialog.findViewById(R.id.title_dialog);
        TextView okButton = (TextView) dialog.findViewById(R.id.btn_ok);
        final EditText currentPassEdit = (EditText) dialog.findViewById(R.id.edt_current_pass);
        final EditText passwordEdit = (EditText) dialog.findViewById(R.id.edt_password);
        final EditText confirmEdit = (EditText) dialog.findViewById(R.id.edt_password_confirm);

        okButton.setOnClickListener(new View.OnClickListener() {
            // All three inputs are trimmed. Only the first failure is toasted, checked in this
            // order: old blank, new blank, new failing isValidPassword, confirm blank, confirm not
            // equal to new. A new password that fails the format check gets the same message as an
            // empty one.
            private boolean validatePasswords() {
                boolean valid = false;
                String oldPass = currentPassEdit.getText().toString().trim();
                String newpass = passwordEdit.getText().toString().trim();
                String confirmPass = confirmEdit.getText().toString().trim();
                if (PriceFormatter.isBlank(oldPass)) {
                    AppUtils.showToast(context, R.string.msg_fill_old_pass);
                } else if (PriceFormatter.isBlank(newpass)) {
                    AppUtils.showToast(context, R.string.msg_password_is_required);
                } else if (!PriceFormatter.isValidPassword(newpass)) {
                    AppUtils.showToast(context, R.string.msg_password_is_required);
                } else if (PriceFormatter.isBlank(confirmPass)) {
                    AppUtils.showToast(context, R.string.msg_confirm_pass_is_required);
                } else if (!confirmPass.equals(newpass)) {
                    AppUtils.showToast(context, R.string.msg_password_is_not_match);
                } else {
                    valid = true;
                }
                return valid;
            }

            @Override
            public void onClick(View view) {
                if (validatePasswords()) {
                    AppUtils.hideKeyboard((Activity) context);
                    // The values are read again and trimmed as during validation; changePassword
                    // takes the new password before the old one.
                    String newpass = passwordEdit.getText().toString().trim();
                    String oldPass = currentPassEdit.getText().toString().trim();
                    ApiService.changePassword(newpass, oldPass, new ApiCallbacks.ResponseListener() {
                                @Override
                                public void onResponse(ApiResponse response) {
                                    // A reply can still carry an error flag; only a reply without
                                    // one closes the dialog.
                                    if (!response.isError()) {
                                        AppUtils.showToast(context, R.string.msg_changed_password);
                                        dialog.dismiss();
                                    } else {
                                        AppUtils.showToastMessage(context, response.getMessage());
                                    }
                                }

                                @Override
                                public void onError(String strErrorMsg) {
                                    AppUtils.showToastMessage(context, strErrorMsg);
                                }
                            }
                    );
                }
            }
        });
        dialog.show();
    }


    private void updateProfile() {
        // Needs a session user for its id. The avatar is re-encoded from whatever the avatar view
        // is showing, so it is uploaded on every save whenever a drawable is present, whether or
        // not a new image was picked.
        String userID = SessionManager.getUser().getId();
        final String name = nameEdit.getText().toString().trim();
        final String address = addressEdit.getText().toString().trim();
        final String phone = phoneEdit.getText().toString().trim();
        DataPart fileParts = null;
        if (avatarImage.getDrawable() != null) {
            fileParts = new DataPart("avatar" + ".png", ImageUtils.drawableToBytes(getActivity(), avatarImage.getDrawable()), "avatar/" + "jpeg");
            filePart = fileParts.toPart("avatar");
        }
        ApiUtils.getAPIService().update(userID, name, phone, address, filePart).enqueue(new Callback<ResponeUser>() {
            @Override
            public void onResponse(Call<ResponeUser> call, Response<ResponeUser> response) {
                // An error status (no body) or a result with null data counts as a failed update.
                // On success the returned user is passed to saveUser first, and the trimmed typed
                // values are then set on that object before it is shown.
                if (response.body() != null && response.body().getData() != null) {
                    user = response.body().getData();
                    SessionManager.saveUser(user);
                    // Leaving edit mode mirrors the toggle in onClick: fields disabled, edit
                    // button grey, save and avatar buttons hidden.
                    editing = false;
                    user.setName(name);
                    user.setAddress(address);
                    user.setPhone(phone);
                    bindUser(user);
                    setEditable(editing);
                    editInfoButton.setBackgroundResource(R.drawable.bg_pressed_radius_grey);
                    saveButton.setVisibility(View.GONE);
                    editAvatarButton.setVisibility(View.GONE);
                    AppUtils.showToast(getActivity(), R.string.msg_update_successfully);
                } else {
                    AppUtils.showToast(getActivity(), R.string.msg_update_fail);
                }

            }

            @Override
            public void onFailure(Call<ResponeUser> call, Throwable t) {
                // The user is told and stays in edit mode.
                Log.e(TAG, "onFailure: " + t.getMessage());
                AppUtils.showToast(getActivity(), R.string.msg_update_fail);
            }
        });
    }

    /**
     * Checks the trimmed name, then phone, then address; the first blank one gets a toast and
     * focus, so the user lands on it. E-mail is not checked, matching that updateProfile doesn't
     * send it.
     */
    private boolean validateInput() {
        boolean valid = false;
        String name = nameEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if (PriceFormatter.isBlank(name)) {
            AppUtils.showToast(getActivity(), R.string.msg_fill_full_name);
            nameEdit.requestFocus();
        } else if (PriceFormatter.isBlank(phone)) {
            AppUtils.showToast(getActivity(), R.string.msg_phone_is_required);
            phoneEdit.requestFocus();
        } else if (PriceFormatter.isBlank(address)) {
            AppUtils.showToast(getActivity(), R.string.msg_address_is_required);
            addressEdit.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    protected void initViews(View view) {
        findViews(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {
        // Fills the form from the session user on first display; a null session user would fail
        // inside bindUser.
        User user = SessionManager.getUser();
        bindUser(user);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 72 is the request code passed to ImageUtils.pickImage in onClick; other results are left
        // to the superclass call above.
        if (requestCode == 72) {
            Log.e("resultCode", "resultCode = " + resultCode);
            if (resultCode == Activity.RESULT_OK) {
                // The user picked an image.
                Uri selectedImage = data.getData();
                ImageUtils.loadImageFromUri(avatarImage, selectedImage);
                // The picked image is shown at once. Resolving the path needs a non-null data
                // intent and a non-null path from FilePathUtils, since trim is called on it.
                path = FilePathUtils.getPath(context, data.getData()).trim();
                mAvatar = new File(path);
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v == editInfoButton) {
            // Turning edit mode off rebinds from the session user, dropping unsaved edits.
            editing = !editing;
            if (editing) {
                editAvatarButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                editInfoButton.setBackgroundResource(R.drawable.bg_pressed_radius_accent);
                nameEdit.requestFocus();
            } else {
                bindUser(SessionManager.getUser());
                editAvatarButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                editInfoButton.setBackgroundResource(R.drawable.bg_pressed_radius_grey);
            }
            setEditable(editing);
        } else if (v == saveButton) {
            // Network first, then edit mode, then field validation; each failure shows its own
            // toast and stops the save.
            if (NetworkUtils.isNetworkAvailable()) {
                if (editing) {
                    if (validateInput()) {
                        updateProfile();
                    }
                } else {
                    AppUtils.showToast(getActivity(), R.string.msg_enable_edit);
                }
            } else {
                AppUtils.showToast(getActivity(), R.string.msg_no_network);
            }
        } else if (v == changePasswordButton) {
            showChangePasswordDialog();
        } else if (v == editAvatarButton) {
            // The result comes back through onActivityResult with the same code 72.
            ImageUtils.pickImage(this, 72);
        }
    }
}
