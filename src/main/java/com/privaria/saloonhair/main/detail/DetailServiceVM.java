/*
 * Holds the booking state for one spa service and backs the detail screen's bindings. The user
 * picks a treatment from a list dialog, a date from a date picker and a time from a time picker;
 * each choice is stored as text, and notifyChange refreshes the bound getters, which show a
 * placeholder until a value is set. Booking first checks all three choices in isChooseAll, then
 * either goes straight to onLoginSuccess when a session user exists or opens the login screen.
 * onLoginSuccess packs the choices into an Order and opens the booking screen with request code
 * 10.
 */
package com.privaria.saloonhair.main.detail;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.config.ScreenMetrics;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.listener.MenuItemListener;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.util.DateUtils2;
import com.privaria.saloonhair.util.DialogUtils;
import com.privaria.saloonhair.util.PriceFormatter;
import com.privaria.saloonhair.base.vm.BaseViewModel;
import com.privaria.saloonhair.main.booking.BookingActivity;
import com.privaria.saloonhair.main.user.LoginActivity;
import com.privaria.saloonhair.model.spa.Order;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.model.spa.Treatment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DetailServiceVM extends BaseViewModel {

    private ServiceSpa serviceSpa;
    /**
     * Taken from the service once; onItemClick indexes it with positions from the dialog list,
     * which is also built from getClasses(), so both must hold the same items in the same order.
     */
    private ArrayList<Treatment> treatments;
    private Dialog dialog;
    /**
     * The treatment picked in the dialog, or null before any pick; the treatment getters and the
     * two visibility getters key off it.
     */
    private Treatment treatment;

    // variable to add into Order
    private String chooseTreatment = "";
    /**
     * An empty string means not chosen yet; isChooseAll and the getters test for it.
     */
    private String chooseTime = "";
    private String chooseDate = "";
    /**
     * The picked treatment's price as text, passed into the Order.
     */
    private String price = "";
    /**
     * Set to true by isChooseAll for the first missing choice, so the layout can highlight it.
     */
    private boolean focusTreatment = false;
    private boolean focusTime = false;
    private boolean focusDate = false;

    private Order order;

    public DetailServiceVM(Context context, ServiceSpa serviceSpa, int itemPosition) {
        super(context);

        this.serviceSpa = serviceSpa;
        treatments = serviceSpa.getClasses();

    }

    /**
     * Checks treatment, then date, then time, and stops at the first empty one: it sets that focus
     * flag, refreshes bindings and shows a toast. For example, with a treatment and a time but no
     * date, only focusDate is set. Returns true only when all three are non-empty.
     */
    private boolean isChooseAll()
    {
        boolean flag = false;
        if (chooseTreatment.equals("")) {
            focusTreatment = true;
            notifyChange();
            AppUtils.showToast(self,R.string.please_choose_treatment);
        } else if (chooseDate.equals("") ) {
            focusDate = true;
            notifyChange();
            AppUtils.showToast(self,R.string.please_choose_date);
        } else if (chooseTime.equals("") ) {
            focusTime = true;
            notifyChange();
            AppUtils.showToast(self,R.string.please_choose_time);
        }
        else {
            flag = true;
        }

        return flag;

    }

    private boolean isLogin() {
        // Logged in means SessionManager holds a user.
        return SessionManager.getUser() != null;
    }

    private boolean isAfterNow(Date chosen) {
        // Compares against the current moment, so the result depends on when the picker is
        // confirmed.
        return chosen.after(Calendar.getInstance().getTime());
    }

    private void showDialogChooseDate()
    {
        // Starts at now, so the picker opens on today.
        Calendar calendar = Calendar.getInstance();
        // calendar is captured by the listener, which sets the chosen day on it.
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The chosen day is checked at its last minute, so today passes and an earlier day
                // is rejected.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DATE, day);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                Log.e("date", "y/m/d=" + year + "/" + month + "/" + day);

                if (isAfterNow(calendar.getTime())) {
                    // The picker's month is zero-based like Calendar's, so it is set as given; the
                    // stored text uses the yyyy-MM-dd pattern, where month 0 prints as 01.
                    chooseDate = DateUtils2
                            .formatDate(calendar.getTime(), "yyyy-MM-dd");
                    notifyChange();
                } else {
                    AppUtils.showToast(self,R.string.please_select_a_time_later);
                    // A rejected date opens a fresh picker, which again starts on today.
                    showDialogChooseDate();
                }

            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(self, R.style.MyDatePickerStyle, listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        datePickerDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
        datePickerDialog.show();
        Log.e("date1", "y/m/d=" + calendar.get(Calendar.YEAR) + "/" + calendar.get(Calendar.MONTH) + "/" + calendar.get(Calendar.DATE));

    }

    private void showDialogChooseTime() {

        // The picker opens on the current hour and minute.
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker = new TimePickerDialog(self, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour,
                                          int selectedMinute) {
                        // The picker shows 24-hour time, but the stored text uses AM/PM with
                        // minutes padded to two digits. For example, 0:05 gives "12:05 AM", 12:30
                        // gives "12:30 PM" and 17:07 gives "5:07 PM".
                        if (selectedHour < 12) {
                            if (selectedMinute < 10)
                                chooseTime = (selectedHour == 0 ? 12 : selectedHour) + ":0" + selectedMinute + " AM";
                            else
                                chooseTime = (selectedHour == 0 ? 12 : selectedHour) + ":" + selectedMinute + " AM";
                        } else if (selectedHour == 12) {
                            if (selectedMinute < 10)
                                chooseTime = selectedHour + ":0" + selectedMinute + " PM";
                            else
                                chooseTime = selectedHour + ":" + selectedMinute + " PM";
                        } else {
                            if (selectedMinute < 10)
                                chooseTime = (selectedHour - 12) + ":0" + selectedMinute + " PM";
                            else
                                chooseTime = (selectedHour - 12) + ":" + selectedMinute + " PM";
                        }
                        notifyChange();

                    }
                }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle(self.getResources().getString(R.string.choose_a_time));
        mTimePicker.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
        mTimePicker.show();

    }

    public String getContent() {
        return serviceSpa.getContent();
    }

    /**
     * Returns the localized placeholder while chooseDate is empty, so the bound view reads as a
     * prompt; getTime and getTreatment follow the same rule.
     */
    public String getDate() {
        if (chooseDate.equals(""))
            return self.getResources().getString(R.string.choose_date);
        else return chooseDate;
    }

    public String getDescription() {
        return serviceSpa.getDescription();
    }

    public boolean getFocusDate() {
        return focusDate;
    }

    public boolean getFocusTime() {
        return focusTime;
    }

    public boolean getFocusTreatment() {
        return focusTreatment;
    }

    /**
     * Each treatment getter returns an empty string while no treatment is picked, so the bound
     * texts stay blank.
     */
    public String getNameTreatment() {
        String name = "";
        if (treatment != null)
            name = treatment.getName();
        return name;
    }

    public String getPriceTreatment() {
        String result = "";
        if (treatment != null)
            result = PriceFormatter.formatPrice(treatment.getPrice());
        return result;
    }

    public String getSaleTreatment() {
        String result = "";
        if (treatment != null)
            result = PriceFormatter.formatNumber(treatment.getDiscount());
        return result;
    }

    public String getTime() {
        if (chooseTime.equals(""))
            return self.getResources().getString(R.string.choose_a_time);
        else return chooseTime;
    }

    public String getTimeTreatment() {
        String result = "";
        if (treatment != null)
            result = PriceFormatter.formatNumber(treatment.getTime());
        return result;
    }

    public String getTreatment() {
        if (chooseTreatment.equals(""))
            return self.getResources().getString(R.string.choose_your_treatment);
        else return chooseTreatment;
    }

    /**
     * The two visibility getters are opposites: with no treatment, the prompt is VISIBLE and the
     * selected-treatment panel GONE; after a pick they swap.
     */
    public int isHideChooseTreatment() {
        int visibility = View.VISIBLE;
        if (treatment == null)
            visibility = View.VISIBLE;
        else visibility = View.GONE;
        return visibility;
    }

    public int isShowTreatmentSelected() {
        int visibility = View.VISIBLE;
        if (treatment == null)
            visibility = View.GONE;
        else visibility = View.VISIBLE;
        return visibility;
    }

    public void onClickBookTreatment(View view) {
        // Nothing happens past a failed check; isChooseAll has already flagged and toasted the
        // missing choice.
        if (isChooseAll() == true) {
            if (isLogin() == true) {
                onLoginSuccess();
            } else {
                // Without a session user, the login screen is started for a result with
                // LoginActivity.requestCodeLogin.
                AppUtils
                        .startActivityForResultWithAnimation((DetailServiceActivity) self, LoginActivity.class,
                                LoginActivity.requestCodeLogin);
            }
        }
    }

    public void onClickChooseDate(View view) {
        showDialogChooseDate();
    }

    public void onClickChooseTime(View view) {
        showDialogChooseTime();
    }

    public void onClickChooseTreatment(View view) {
        // Builds a fresh list dialog on each click; picking a row stores the treatment and closes
        // it, while the done button closes it without a change.
        final Dialog dialog = DialogUtils.createDialog(self, R.layout.dialog_list, true);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.title_dialog);
        View tvNoData = dialog.findViewById(R.id.tv_no_data);
        TextView tvDone = (TextView) dialog.findViewById(R.id.tv_ok);
        RecyclerView listView = (RecyclerView) dialog.findViewById(R.id.list_item);
        View screen = dialog.findViewById(R.id.screen);
        screen.getLayoutParams().width = ScreenMetrics.screenHeight;

        // The title repeats the current pick, if any, else the prompt.
        if (chooseTreatment.equals(""))
            tvTitle.setText(self.getResources().getString(R.string.choose_your_treatment));
        else tvTitle.setText(chooseTreatment);

        tvDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (serviceSpa.getClasses().size() > 0) {
            // More than four rows caps the list height at 80% of the screen width; for example, a
            // width of 1080 gives 864.
            if (serviceSpa.getClasses().size() > 4)
                screen.getLayoutParams().height = (int) (ScreenMetrics.screenWidth * 0.8);
            DetailTreatmentAdapter treatmentAdapter = new DetailTreatmentAdapter(
                    serviceSpa.getClasses(), self, new MenuItemListener() {

                @Override
                public void onItemClick(int position) {

                    // The row's position picks the treatment; its name and price become order
                    // fields, and notifyChange refreshes the screen.
                    treatment = treatments.get(position);
                    chooseTreatment = treatment.getName();
                    price = String.valueOf(treatment.getPrice());
                    dialog.dismiss();
                    notifyChange();
                }

            });
            listView.setAdapter(treatmentAdapter);
            listView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(self);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(layoutManager);

        } else {
            // With no treatments, the list is hidden and the no-data view shown instead.
            listView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }

        dialog.show();

    }

    public void onClickShowContent(View view) {
        final Dialog dialog = DialogUtils.createDialog(self, R.layout.dialog_content, true);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.title_dialog);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvOk = (TextView) dialog.findViewById(R.id.btn_ok);
        View scroll = dialog.findViewById(R.id.scroll);
        // The scroll area is two thirds of the screen width; for example, 1080 gives 720.
        scroll.getLayoutParams().height = (int) (ScreenMetrics.screenWidth / 1.5);

        tvTitle.setText(self.getResources().getString(R.string.content));
        tvContent.setText(serviceSpa.getContent());
        tvOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same dialog as onClickShowContent, filled with the description instead.
     */
    public void onClickShowDescription(View view) {
        final Dialog dialog = DialogUtils.createDialog(self, R.layout.dialog_content, true);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.title_dialog);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvOk = (TextView) dialog.findViewById(R.id.btn_ok);
        View scroll = dialog.findViewById(R.id.scroll);
        scroll.getLayoutParams().height = (int) (ScreenMetrics.screenWidth / 1.5);

        tvTitle.setText(self.getResources().getString(R.string.description));
        tvContent.setText(serviceSpa.getDescription());
        tvOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void onLoginSuccess() {
        // Called both from onClickBookTreatment with a session user and from
        // DetailServiceActivity.onActivityResult; it reads the choices as they stand at that
        // moment.
        order = new Order(chooseTreatment, chooseDate, chooseTime, price);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PREF_KEY_ORDER", order);
        bundle.putParcelable("PREF_KEY_TREATMENT", treatment);
        // self is cast to DetailServiceActivity, so this view model only works with that activity
        // as its context; request code 10 routes the booking result back to its onActivityResult.
        AppUtils.startActivityForResultWithBundle((DetailServiceActivity) self, BookingActivity.class, 10, bundle);
    }

}
