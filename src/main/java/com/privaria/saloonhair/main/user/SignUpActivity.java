/*
 * Sign-up form. The user fills in email, password, confirmation, name, phone and address, and
 * picks a gender from a two-option dialog. bindViews looks up the fields and initData routes
 * clicks on the sign-up button, the sign-in link and the gender field to onClick. submitForm
 * checks the inputs in a fixed order and, if all pass, calls ApiService.signUp. On success the
 * screen opens LoginActivity with the entered email and password and closes itself. The sign-in
 * link opens LoginActivity directly.
 */
package com.privaria.saloonhair.main.user;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.base.ui.BaseLayoutActivity;
import com.privaria.saloonhair.config.ScreenMetrics;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.util.DialogUtils;
import com.privaria.saloonhair.util.PriceFormatter;
import com.privaria.saloonhair.widgets.edittext.CustomEditTextLR;

public class SignUpActivity extends BaseLayoutActivity implements View.OnClickListener {
    public static int requestCodeSignUp = 123;

    // Components
    private EditText emailField, passwordField,
            passwordConfirmField, nameField, addressField, phoneField;
    /**
     * Filled only by the gender dialog in inflateContent. submitForm later compares its text with
     * R.string.male.
     */
    private CustomEditTextLR genderField;
    private TextView signUpButton, signInButton;

    /**
     * On success it shows a toast, starts LoginActivity with the entered email and password in a
     * bundle, and finishes. A refusal or failure message from the API is shown in a snackbar.
     */
    private void signUp(final String email, final String password,
                       String name, String address, String phone, String gender) {
        // onResponse handles a reply that arrived, checking isError for a refusal. onError handles
        // a failed request.
        ApiService.signUp(email, password, name, address, phone, gender, new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isError()) {
                    showSnackbarText(response.getMessage());
                } else {
                    showToast(R.string.msg_register_success);

                    Bundle bundle = new Bundle();
                    // LoginActivity reads its extras in initData, so any reader of these values
                    // must use these exact key strings.
                    bundle.putString("PREF_KEY_EMAIL", email);
                    bundle.putString("PREF_KEY_PASS", password);

                    AppUtils.startActivityWithBundle(context, LoginActivity.class, bundle);

                    finish();
                }
            }

            @Override
            public void onError(String message) {
                showSnackbarText(message);
            }
        });
    }

    private void inflateContent() {
        // Builds the dialog from dialog_choose_gender. Each option writes its own label text into
        // genderField and dismisses the dialog.
        final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_choose_gender, true);

        final TextView maleView = (TextView) dialog.findViewById(R.id.tv_male);
        final TextView femaleView = (TextView) dialog.findViewById(R.id.tv_female);

        dialog.findViewById(R.id.screen).getLayoutParams().width = ScreenMetrics.screenHeight;

        femaleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The label text is copied as is, so the male option's text must equal
                // R.string.male for submitForm to send "1".
                genderField.setText(femaleView.getText());
                dialog.dismiss();
            }
        });

        maleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                genderField.setText(maleView.getText());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void submitForm() {
        // Email and password keep their spaces, while the other fields are trimmed. A password
        // with a trailing space is therefore checked and sent with that space.
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();
        String passwordConfirm = passwordConfirmField.getText().toString();
        String name = nameField.getText().toString().trim();
        String gender = genderField.getText().toString().trim();
        String phone = phoneField.getText().toString().trim();
        String address = addressField.getText().toString().trim();

        // Only the first failing check is reported, and focus moves to that field. Address is
        // never checked, so it may be sent empty.
        if (!PriceFormatter.isValidEmail(email)) {
            showSnackbar(R.string.msg_email_required);
            emailField.requestFocus();
        } else if (!PriceFormatter.isValidPassword(password)) {
            showSnackbar(R.string.msg_password_not_valid);
            passwordField.requestFocus();
        } else if (!passwordConfirm.equals(password)) {
            showSnackbar(R.string.msg_password_not_match);
            passwordConfirmField.requestFocus();
        } else if (PriceFormatter.isEmpty(name)) {
            showSnackbar(R.string.msg_name_required);
            nameField.requestFocus();
        } else if (PriceFormatter.isEmpty(gender)) {
            showSnackbar(R.string.msg_gender_required);
            genderField.requestFocus();
        } else if (PriceFormatter.isEmpty(phone)) {
            showSnackbar(R.string.msg_phone_required);
            phoneField.requestFocus();
        }else {
            // Gender text equal to R.string.male is sent as "1". Any other non-empty text, such as
            // the female label, is sent as "2".
            signUp(email, password, name,
                    address, phone, (gender.equals(getResources().getString(R.string.male)) ? "1" : "2"));
        }
    }

    private void navigateToLogin() {
        // Unlike a successful sign-up, this starts LoginActivity with no extras.
        AppUtils.startActivity(this, LoginActivity.class);
        finish();
    }

    @Override
    protected NavigationType getNavigationType() {
        return NavigationType.NONE;
    }

    @Override
    protected void initComponents() {

    }

    @Override
    protected boolean isTransparent() {
        return false;
    }

    @Override
    protected boolean isToolbarOverride() {
        return false;
    }

    @Override
    protected int setupLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void bindViews() {
        emailField = (EditText) findViewById(R.id.edt_email);
        passwordField = (EditText) findViewById(R.id.edt_password);
        passwordConfirmField = (EditText) findViewById(R.id.edt_password_confirm);
        nameField = (EditText) findViewById(R.id.edt_name);
        addressField = (EditText) findViewById(R.id.edt_address);
        phoneField = (EditText) findViewById(R.id.edt_phone);
        signUpButton = (TextView) findViewById(R.id.tv_signup);
        signInButton = (TextView) findViewById(R.id.tv_sign_in);

        genderField = (CustomEditTextLR) findViewById(R.id.edt_gender);
    }

    @Override
    public void onClick(View v) {
        // This is a separate if, not part of the chain below. A gender click opens the dialog and
        // then matches neither button.
        if(v == genderField) {
            inflateContent();
        }

        if (v == signUpButton) {
            submitForm();
        } else if (v == signInButton)
            navigateToLogin();
    }

    @Override
    protected void initData() {
        // The fields used here must already be assigned by bindViews, or these calls throw
        // NullPointerException.
        signUpButton.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        genderField.setOnClickListener(this);

    }
}
