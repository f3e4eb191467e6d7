/*
 * Collects the customer's contact details as the first booking step, plus a separate receiver's
 * details when the deliver toggle is unchecked. The fields are prefilled from the session user,
 * and the toggle hides or shows the receiver block. validateInput checks the fields in a fixed
 * order and shows one toast for the first problem. On success the continue button packs every
 * field into an ObjectInfoUser, adds it and the order to the argument bundle, and replaces this
 * fragment with OrderConfirmFragment on the back stack.
 */
package com.privaria.saloonhair.main.booking;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.animation.AnimationHelper;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.model.ObjectInfoUser;
import com.privaria.saloonhair.model.User;
import com.privaria.saloonhair.model.spa.Order;
import com.privaria.saloonhair.util.AppUtils;

import java.util.regex.Pattern;

public class OrderInfoFragment extends BaseFragment {

    private EditText receiverNameInput;
    private EditText receiverPhoneInput;
    private EditText receiverAddressInput;
    private EditText receiverPostCodeInput;
    private EditText receiverEmailInput;
    private EditText phoneInput;
    private EditText emailInput;
    private EditText addressInput;
    private EditText postCodeInput;
    private TextView continueButton;
    private ToggleButton deliverToggle;
    private LinearLayout receiverLayout;
    private EditText userNameInput;
    private User user;
    private Order order;
    private View rootView;

    private View findView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * BookingActivity replaces the empty bundle set here with the intent extras, which afterViews
     * and the continue button then read.
     */
    public static OrderInfoFragment newInstance() {
        OrderInfoFragment fragment = new OrderInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        // The continue button is found from the passed view and the rest through rootView.
        // initViews sets rootView first, so all lookups resolve inside the same layout.
        continueButton = (TextView) view.findViewById(R.id.btn_continue);
        deliverToggle = (ToggleButton) findView(R.id.tgDeliver);
        receiverLayout = (LinearLayout) findView(R.id.llParentInfoReceiver);
        userNameInput = (EditText) findView(R.id.edtUserEmail);
        addressInput = (EditText) findView(R.id.edtAddress);
        phoneInput = (EditText) findView(R.id.edtPhoneNumber);
        postCodeInput = (EditText) findView(R.id.edtPostCode);
        emailInput = (EditText) findView(R.id.edtEmail);
        receiverNameInput = (EditText) findView(R.id.edtReceiverName);
        receiverAddressInput = (EditText) findView(R.id.edtReceiverAddress);
        receiverPhoneInput = (EditText) findView(R.id.edtReceiverPhoneNumber);
        receiverPostCodeInput = (EditText) findView(R.id.edtReceiverPostCode);
        receiverEmailInput = (EditText) findView(R.id.edtReceiverEmail);
        // The click listener is attached here, so continueButton must already be assigned above.
        setupContinueButton();
    }

    /**
     * Prefills only when SessionManager has a user. Otherwise the fields keep their layout
     * contents. The name goes into userNameInput (the edtUserEmail field). The user has no
     * postcode on record, so the user types it.
     */
    private void fillUserInfo() {
        user = SessionManager.getUser();
        if (user != null) {
            emailInput.setText(user.getEmail());
            userNameInput.setText(user.getName());
            phoneInput.setText(user.getPhone());
            addressInput.setText(user.getAddress());
        }
    }

    private void setupDeliverToggle() {
        // Checked means there is no separate receiver, so the receiver block is hidden and
        // validateInput skips its fields because they are not shown. Until the toggle first
        // changes, the block keeps the visibility set by the layout.
        deliverToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    receiverLayout.setVisibility(View.GONE);
                } else {
                    receiverLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns true only when every required field passes. Checking stops at the first failure and
     * shows one toast for it. The order is name, phone, address, postcode, email present and email
     * format. If the block is shown, the receiver's name, phone, address, postcode and email
     * follow, and the receiver's email format comes last. Example: with both phone and address
     * empty, only the phone is reported.
     */
    private boolean validateInput() {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        // proceed starts false, so any branch that shows a toast leaves the result false.
        boolean proceed = false;
        // Empty means zero characters, so a field holding only spaces passes.
        if (userNameInput.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.msg_field_name), Toast.LENGTH_SHORT).show();
        } else if (phoneInput.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.msg_field_phone), Toast.LENGTH_SHORT).show();
        } else if (addressInput.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.msg_field_address), Toast.LENGTH_SHORT).show();
        } else if (postCodeInput.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.msg_field_postal), Toast.LENGTH_SHORT).show();
        } else if (emailInput.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.msg_field_email), Toast.LENGTH_SHORT).show();
        } else if (!emailPattern.matcher(emailInput.getText().toString()).matches()) {
            Toast.makeText(getActivity(), getString(R.string.msg_field_email_invalid), Toast.LENGTH_SHORT).show();
        } else {
            // Receiver fields are only required when delivering to someone else
            if (receiverLayout.isShown()) {
                if (receiverNameInput.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.msg_field_recieve_name), Toast.LENGTH_SHORT).show();
                } else if (receiverPhoneInput.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.msg_field_recieve_phone), Toast.LENGTH_SHORT).show();
                } else if (receiverAddressInput.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.msg_field_recieve_address), Toast.LENGTH_SHORT).show();
                } else if (receiverPostCodeInput.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.msg_field_recieve_postal), Toast.LENGTH_SHORT).show();
                } else if (receiverEmailInput.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.msg_field_recieve_mail), Toast.LENGTH_SHORT).show();
                } else {
                    proceed = true;
                }
            } else {
                proceed = true;
            }

            // The receiver's email format is checked only after all receiver fields are filled,
            // and it reuses the user's invalid-email message.
            if (proceed && receiverLayout.isShown() && !emailPattern.matcher(receiverEmailInput.getText().toString()).matches()) {
                Toast.makeText(getActivity(), getString(R.string.msg_field_email_invalid), Toast.LENGTH_SHORT).show();
                proceed = false;
            }
        }
        return proceed;
    }

    @Override
    protected void initViews(View view) {
        // rootView must be set before bindViews, because findView looks up ids inside it.
        rootView = view;
        bindViews(view);
        setupDeliverToggle();
        ((BookingActivity) getActivity()).setToolbarTitleRes(R.string.booking);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_step_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {
        // The order comes from the arguments rather than from BookingActivity's field, and is put
        // back into the same bundle for the confirm step.
        order = getArguments().getParcelable("PREF_KEY_ORDER");
        fillUserInfo();
    }

    public void setupContinueButton() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden on every tap, whether or not validation passes.
                AppUtils.hideKeyboard(getActivity());
                if (validateInput()) {
                    ObjectInfoUser objectInfoUser = new ObjectInfoUser();
                    objectInfoUser.setNameUser(userNameInput.getText().toString());
                    objectInfoUser.setAddressUser(addressInput.getText().toString());
                    objectInfoUser.setPhoneUser(phoneInput.getText().toString());
                    objectInfoUser.setPostCodeUser(postCodeInput.getText().toString());
                    objectInfoUser.setMailUser(emailInput.getText().toString());

                    // Receiver fields are copied even when the block is hidden, so they may hold
                    // leftover or empty text that the confirm step still sends.
                    objectInfoUser.setNameReceiver(receiverNameInput.getText().toString());
                    objectInfoUser.setAddressReceiver(receiverAddressInput.getText().toString());
                    objectInfoUser.setPhoneReceiver(receiverPhoneInput.getText().toString());
                    objectInfoUser.setPostCodeReceiver(receiverPostCodeInput.getText().toString());
                    objectInfoUser.setMailReceiver(receiverEmailInput.getText().toString());

                    OrderConfirmFragment confirmFragment = new OrderConfirmFragment();
                    // The bundle from getArguments already holds the activity's extras, including
                    // the treatment. The user info and order are added to it, and it becomes the
                    // confirm fragment's arguments.
                    Bundle args = getArguments();
                    args.putParcelable("PREF_KEY_OBJECT", objectInfoUser);
                    args.putParcelable("PREF_KEY_ORDER", order);
                    confirmFragment.setArguments(args);
                    // Replacing under the tag "showPayment" and adding to the back stack lets Back
                    // return to this step.
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.right_to_left_for_start, R.anim.right_to_left_for_exit)
                            .replace(R.id.content, confirmFragment, "showPayment")
                            .addToBackStack(null)
                            .commit();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The continue button slides in on each resume.
        AnimationHelper.slideIn(continueButton);
    }
}
