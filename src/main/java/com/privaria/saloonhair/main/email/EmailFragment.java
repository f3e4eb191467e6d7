/*
 * Collects a contact message (name, phone, address, e-mail, subject, body and a preferred date and
 * time) and sends it through ApiService.sendEmail. initViews wires the views, the date and time
 * pickers and a tick icon per field, and afterViews pre-fills the contact fields from the session
 * user. A tap on send goes through trySend, which runs validateInput. That call both checks the
 * fields and copies them into the text fields that sendMessage sends, so the two must run in that
 * order. When the server answers, the form is cleared and a notice is shown at the bottom.
 */
package com.privaria.saloonhair.main.email;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.animation.AnimationHelper;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.model.User;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.util.PriceFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Acts as its own click listener only for the send button; the date and time fields get separate
 * anonymous listeners.
 */
public class EmailFragment extends BaseFragment implements View.OnClickListener {
    private EditText emailInput, nameInput, subjectInput, contentInput, addressInput, phoneInput;
    /**
     * Snapshots of the inputs, written by validateInput and read by sendMessage; they stay
     * unchanged until the next validation.
     */
    private String nameText, emailText, subjectText, contentText, addressText, phoneText;
    private Button sendButton;
    private EditText timeInput, dateInput;
    /**
     * Both pickers are built once in findViews and reused; the click handlers check isShowing, so
     * a repeated tap while one is open does nothing.
     */
    private TimePickerDialog timePickerDialog;
    private DatePickerDialog datePickerDialog;
    private TextView notifyText;
    private ScrollView scrollView;
    /**
     * Session user captured by fillUserInfo; it is null when nobody is signed in, and the fields
     * then stay empty.
     */
    private User user;

    /**
     * The arguments are an empty Bundle; nothing in this fragment reads them.
     */
    public static EmailFragment newInstance() {
        EmailFragment fragment = new EmailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pre-fills only the four contact fields; subject and message are always left for the user to
     * type. A null session user leaves all fields as they are.
     */
    private void fillUserInfo() {
        user = SessionManager.getUser();
        if (user != null) {
            emailInput.setText(user.getEmail());
            nameInput.setText(user.getName());
            phoneInput.setText(user.getPhone());
            addressInput.setText(user.getAddress());
        }
    }

    @SuppressLint("NewApi")
    private void trySend() {
        String errorMessage = validateInput();
        if (!errorMessage.equals("success")) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            sendMessage();
        }
    }

    /**
     * Hides the keyboard, then posts the request; the form is cleared only once the server
     * answers, so a failed send keeps what the user typed.
     */
    private void sendMessage() {
        AppUtils.hideKeyboard(getActivity());
        // The contact values go out as captured by the last validateInput call, so this must only
        // run right after a passing validation. The date and time are read live from their fields.
        ApiService.sendEmail(nameText, phoneText, emailText, subjectText, dateInput.getText().toString(),
                timeInput.getText().toString(), addressText, contentText, new ApiCallbacks.ResponseListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        // The toast runs before the isAdded check, so it appears even if the
                        // screen has already been left.
                        AppUtils.showToastMessage(context, context.getResources().getString(R.string.your_message_has_been_sent));
                        // The answer may come after the user has left the screen, whose fields
                        // are then no longer to be touched.
                        if (!isAdded())
                            return;
                        // The date and time fields are not cleared, so the next message starts
                        // from the last chosen slot.
                        nameInput.setText("");
                        emailInput.setText("");
                        phoneInput.setText("");
                        addressInput.setText("");
                        subjectInput.setText("");
                        contentInput.setText("");
                        notifyText.setVisibility(View.VISIBLE);
                        // Posting defers the scroll until the now-visible notice has been laid
                        // out, so fullScroll reaches the real bottom, notice included.
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });


                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        // Server or network errors are shown as given, and the form keeps its
                        // contents for a retry.
                        AppUtils.showToastMessage(context, strErrorMsg);
                    }
                });
    }

    @Override
    protected void initViews(View view) {
        // findViews must run first, because the watchers added next use the input fields it
        // assigns.
        findViews(view);
        addTextWatchers(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_email;
    }

    /**
     * Looks up every view, hides the sent notice until a send succeeds, and seeds the date and
     * time fields with the current moment.
     */
    public void findViews(View view) {
        contentInput = (EditText) view.findViewById(R.id.etContentEmail);
        nameInput = (EditText) view.findViewById(R.id.edtUserEmail);
        phoneInput = (EditText) view.findViewById(R.id.edtPhoneNumber);
        addressInput = (EditText) view.findViewById(R.id.edtAddress);
        emailInput = (EditText) view.findViewById(R.id.edtEmail);
        subjectInput = (EditText) view.findViewById(R.id.etSubjectEmail);
        timeInput = (EditText) view.findViewById(R.id.etFreferTime);
        dateInput = (EditText) view.findViewById(R.id.etDate);
        notifyText = (TextView) view.findViewById(R.id.tv_notify);
        notifyText.setVisibility(View.GONE);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);

        sendButton = (Button) view.findViewById(R.id.btSend);
        sendButton.setOnClickListener(this);

        //setup date-time picker //
        final Calendar c = Calendar.getInstance();
        // c also serves as the lower bound for the date picker below, so it holds the moment the
        // view was built, not the moment a date is picked.
        c.setTimeInMillis(System.currentTimeMillis());
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // "hh:mm aa" gives a 12-hour clock with an AM/PM marker, so 14:05 shows as 02:05 PM; the
        // marker text follows the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        String strTime = sdf.format(c.getTime());
        // Calendar months count from zero, hence the plus one: day 7 in month index 2 is written
        // as "7-3-" followed by the year, with no zero padding.
        String dateChooser = day + "-" + (month + 1) + "-" + year;
        timeInput.setText(strTime);
        dateInput.setText(dateChooser);


        // The picker opens in 24-hour mode and hands back 24-hour values. These are put on today's
        // calendar only so they can be formatted the same 12-hour way as the initial text, so 18
        // and 30 become 06:30 PM.
        timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int actualHour, int minutes) {
                Calendar datetimeSelected = Calendar.getInstance();
                datetimeSelected.set(Calendar.HOUR_OF_DAY, actualHour);
                datetimeSelected.set(Calendar.MINUTE, minutes);
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                String strTime = sdf.format(datetimeSelected.getTime());
                timeInput.setText(strTime);
            }
        }, hour, minute, true);

        datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The chosen day is combined with the current time of day and compared with c, and
                // only a moment after c updates the field. Picking the day before the view was
                // built is ignored and the field keeps its old value; picking today normally
                // passes because the clock has moved on since c was taken.
                Calendar datetimeSelected = Calendar.getInstance();
                datetimeSelected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                datetimeSelected.set(Calendar.YEAR, year);
                datetimeSelected.set(Calendar.MONTH, monthOfYear);
                if (datetimeSelected.getTimeInMillis() > c.getTimeInMillis()) {
                    dateInput.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                }
            }
        }, year, month, day);

        // Both fields open their picker on click instead of taking typed input.
        timeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!timePickerDialog.isShowing()) {
                    timePickerDialog.show();
                }
            }
        });

        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!datePickerDialog.isShowing()) {
                    datePickerDialog.show();
                }
            }
        });

    }

    /**
     * Nothing is loaded here; the only preset data comes from the session in afterViews.
     */
    @Override
    protected void initData() {

    }

    /**
     * Each watcher switches an icon next to its field as the user types, finding the icon through
     * the root view passed in. Only the e-mail icon can change to a remove image; the others show
     * a tick whenever their field is non-empty.
     */
    public void addTextWatchers(final View view) {
        // click check name
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (nameInput.getText().toString().length() > 0) {
                    //show tick check
                    view.findViewById(R.id.checkName).setVisibility(View.VISIBLE);
                    ((ImageView) view.findViewById(R.id.checkName)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.btn_tick_selected));
                } else {
                    // Emptying the field hides the icon and resets it to the tick image, so it
                    // reappears as a tick on the next keystroke.
                    view.findViewById(R.id.checkName).setVisibility(View.INVISIBLE);
                    ((ImageView) view.findViewById(R.id.checkName)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.btn_tick_selected));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // end nameInput.addTextChangedListener

        // click check phone number
        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (phoneInput.getText().toString().length() > 0) {
                    //show tick check
                    view.findViewById(R.id.checkPhone).setVisibility(View.VISIBLE);
                    ((ImageView) view.findViewById(R.id.checkPhone)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.btn_tick_selected));
                } else {
                    view.findViewById(R.id.checkPhone).setVisibility(View.INVISIBLE);
                    ((ImageView) view.findViewById(R.id.checkPhone)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.btn_tick_selected));
                }
            }
        });
        // end phoneInput.addTextChangedListener

        // start addressInput.addTextChangedListener
        addressInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (addressInput.getText().toString().length() > 0) {
                    //show tick check
                    view.findViewById(R.id.checkAddress).setVisibility(View.VISIBLE);
                    ((ImageView) view.findViewById(R.id.checkAddress)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.btn_tick_selected));
                } else {
                    view.findViewById(R.id.checkAddress).setVisibility(View.INVISIBLE);
                    ((ImageView) view.findViewById(R.id.checkAddress)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.btn_tick_selected));
                }
            }
        });
        // end addressInput.addTextChangedListener

        // Start emailInput.addTextChangedListener
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (emailInput.getText().toString().length() > 0) {
                    // show icon check
                    view.findViewById(R.id.checkEmail).setVisibility(View.VISIBLE);

                    // The icon reflects whether the current text passes
                    // PriceFormatter.isValidEmail, so a partly typed address shows the remove
                    // image until it becomes valid.
                    if (PriceFormatter.isValidEmail(emailInput.getText().toString())) {
                        ((ImageView) view.findViewById(R.id.checkEmail)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.btn_tick_selected));
                    } else {
                        ((ImageView) view.findViewById(R.id.checkEmail)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.btn_remove_selected));
                    }
                } else {
                    // Hidden with the tick restored, so an empty field never carries the remove
                    // image.
                    view.findViewById(R.id.checkEmail).setVisibility(View.INVISIBLE);

                    ((ImageView) view.findViewById(R.id.checkEmail)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.btn_tick_selected));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // End emailInput.addTextChangedListener
    }

    @Override
    protected void afterViews() {
        // Runs once the views exist, since fillUserInfo writes into the input fields.
        fillUserInfo();
    }


    @SuppressLint("NewApi")
    public String validateInput() {
        // Checks run in a fixed order: name, phone, address, e-mail presence, e-mail format,
        // subject, content. Only the first failure is reported. Values are not trimmed, so a field
        // holding only spaces passes the presence checks.
        String error = "success";
        // Every field is copied before any check, so the snapshots are refreshed even when
        // validation fails.
        nameText = nameInput.getText().toString();
        emailText = emailInput.getText().toString();
        phoneText = phoneInput.getText().toString();
        subjectText = subjectInput.getText().toString();
        addressText = addressInput.getText().toString();
        contentText = contentInput.getText().toString();
        if (nameText.isEmpty()) {
            error = context.getResources().getString(R.string.error_UserName_empty);
        } else if (phoneText.isEmpty())
            error = context.getResources().getString(R.string.error_Phone);
        else if (addressText.isEmpty())
            error = context.getResources().getString(R.string.error_Topic);
        else if (emailText.isEmpty()) {
            error = context.getResources().getString(R.string.error_Email_empty);
        } else if (!PriceFormatter.isValidEmail(emailText)) {
            error = context.getResources().getString(R.string.error_Email_wrong);
        } else if (subjectText.isEmpty())
            error = context.getResources().getString(R.string.error_Subjects);
        else if (contentText.isEmpty())
            error = context.getResources().getString(R.string.error_Content);


        // "success" is the pass marker; trySend compares against that exact string.
        return error;
    }

    @Override
    public void onClick(View view) {
        // Every click that reaches this method comes from the send button, the only view
        // registered with this listener.
        trySend();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the button's slide-in each time the fragment resumes, including on return from
        // another screen.
        AnimationHelper.slideIn(sendButton);
    }
}
