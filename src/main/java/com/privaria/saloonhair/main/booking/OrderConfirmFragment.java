/*
 * Shows the booking summary and places the order. afterViews takes the user's contact details from
 * the fragment arguments and the treatment and order from BookingActivity's fields, fills the text
 * views and computes a first total. loadSettings fetches the VAT and transport fee and recomputes
 * the total when they arrive. Tapping the order button serializes the treatment as a one-item list
 * with Gson and sends it, with the contact, date, VAT, fee and total fields, to
 * ApiService.createOrder. On success the host activity gets result 9 and finishes.
 */
package com.privaria.saloonhair.main.booking;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.animation.AnimationHelper;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.util.PriceFormatter;
import com.privaria.saloonhair.model.ObjectInfoUser;
import com.privaria.saloonhair.model.Setting;
import com.privaria.saloonhair.model.spa.Items;
import com.privaria.saloonhair.model.spa.Order;
import com.privaria.saloonhair.model.spa.Pro;
import com.privaria.saloonhair.model.spa.Treatment;

import java.util.ArrayList;

public class OrderConfirmFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected void initViews(View view) {
        // rootView must be set before bindViews, because findView looks up every id inside it.
        rootView = view;
        bindViews(view);
        bindListeners();
    }

    private View findView(int id) {
        return rootView.findViewById(id);
    }

    private void bindListeners() {
        orderButton.setOnClickListener(this);
    }

    private void bindViews(View view) {
        userNameText = (TextView) findView(R.id.tvUserName);
        phoneText = (TextView) findView(R.id.tvPhoneNumber);
        addressText = (TextView) findView(R.id.tvAddress);
        postCodeText = (TextView) findView(R.id.tvPostCode);
        emailText = (TextView) findView(R.id.tvUserEmail);
        vatText = (TextView) findView(R.id.tvVAT);
        totalPriceText = (TextView) findView(R.id.tvTotalPrice);

        nameText = (TextView) findView(R.id.tv_name);
        oldPriceText = (TextView) findView(R.id.tv_price_old);
        newPriceText = (TextView) findView(R.id.tv_price_new);
        saleText = (TextView) findView(R.id.tv_sale);
        durationText = (TextView) findView(R.id.tv_duration);
        dateText = (TextView) findView(R.id.tv_date);
        timeText = (TextView) findView(R.id.tv_time);
        orderButton = (TextView) findView(R.id.btn_order);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_step_confirm;
    }

    @Override
    protected void initData() {

    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void afterViews() {
        // The arguments come from OrderInfoFragment and must hold PREF_KEY_OBJECT. The host
        // activity must be a BookingActivity, or the casts below throw ClassCastException.
        args = getArguments();
        userInfo = args.getParcelable("PREF_KEY_OBJECT");
        order = ((BookingActivity) getActivity()).order;
        treatment = ((BookingActivity) getActivity()).treatment;
        // The settings request is asynchronous. The total is first worked out without VAT at the end
        // of this method, and calculateTotal runs again with the VAT once the settings arrive.
        loadSettings();
        nameText.setText(treatment.getName());

        // The discount is shown as a plain number, while both prices go through formatPrice.
        saleText.setText(PriceFormatter.formatNumber(treatment.getDiscount()));
        oldPriceText.setText(PriceFormatter.formatPrice(treatment.getPrice()));

        // Only a positive discount strikes through the list price and shows the reduced one.
        // Otherwise discountedPrice stays 0 and newPriceText keeps its layout visibility. Example:
        // a price of 50 with a discount of 20 gives 50 - 50 * 20 / 100 = 40.
        if (treatment.getDiscount() > 0) {
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oldPriceText.setSelected(true);
            discountedPrice = treatment.getPrice() - treatment.getPrice() * treatment.getDiscount() / 100;
            newPriceText.setVisibility(View.VISIBLE);
            newPriceText.setText(PriceFormatter.formatPrice(discountedPrice));
        }

        durationText.setText(PriceFormatter.formatNumber(treatment.getTime()));
        timeText.setText(order.getTime());
        dateText.setText(order.getDate());
        userNameText.setText(userInfo.getNameUser());
        phoneText.setText(userInfo.getPhoneUser());
        addressText.setText(userInfo.getAddressUser());
        postCodeText.setText(userInfo.getPostCodeUser());
        emailText.setText(userInfo.getMailUser());
        calculateTotal();
    }

    private View rootView;
    private TextView nameText;
    private TextView oldPriceText;
    private TextView newPriceText;
    private TextView saleText;
    private TextView durationText;
    private TextView dateText;
    private TextView timeText;
    private TextView userNameText;
    private TextView phoneText;
    private TextView postCodeText;
    private TextView addressText;
    private TextView emailText;
    private TextView vatText;
    private TextView totalPriceText;
    private TextView orderButton;
    private Bundle args;
    private ObjectInfoUser userInfo;
    private Order order;
    private Treatment treatment;
    /**
     * Total and VAT start at 0, so the first calculateTotal shows 0.00% VAT and the pre-tax price.
     */
    private double totalPrice = 0;
    private double vatPercent = 0;
    private double discountedPrice = 0;
    /**
     * This value is sent as the fee until a successful settings response overwrites it with the
     * transport fee.
     */
    private String shippingFee = "1";

    private void loadSettings() {
        ApiService.getSettings(new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // A response carrying an error flag is dropped without a message, so VAT stays 0;
                // only onError shows a toast.
                if (!response.isError()) {
                    Setting settingResult = response.getObject(Setting.class);
                    vatPercent = settingResult.getVAT();
                    // The fee is turned into a string by concatenation because createOrder
                    // receives every field as text.
                    shippingFee = "" + settingResult.getTransportFee();
                    calculateTotal();
                }
            }

            @Override
            public void onError(String message) {
                AppUtils.showToastMessage(context, message);
            }
        });
    }

    // VAT is added on top of the discounted price when the treatment has a discount
    private void calculateTotal() {
        // Picks one of four formulas, depending on whether VAT is positive and whether the
        // treatment has a discount. Example: a discounted price of 40 with VAT 10 gives 40 + 40 *
        // 10 / 100 = 44, shown as "$44.00"; with VAT 0 the total is just 40.
        if (vatPercent > 0) {
            if (treatment.getDiscount() > 0) {
                totalPrice = discountedPrice + discountedPrice * vatPercent / 100;
            } else {
                totalPrice = treatment.getPrice() + treatment.getPrice() * vatPercent / 100;
            }
        } else {
            if (treatment.getDiscount() > 0) {
                totalPrice = discountedPrice;
            } else {
                totalPrice = treatment.getPrice();
            }
        }

        // Both labels use the default locale for %.2f, so the decimal separator follows the device
        // settings.
        vatText.setText(String.format("%.2f", vatPercent) + "%");
        totalPriceText.setText("$" + String.format("%.2f", totalPrice));
    }

    private void submitOrder() {
        ArrayList<Pro> orderList = new ArrayList<>();
        // The single line item carries the treatment's id, name and undiscounted price, the string
        // "1", and the id again as text.
        orderList.add(new Pro(treatment.getId(), treatment.getName(), "1", String.valueOf(treatment.getPrice()), String.valueOf(treatment.getId())));
        Items items = new Items();
        items.setData(orderList);
        // The item list travels as one JSON string, built by Gson from the Items wrapper.
        String rawData = new Gson().toJson(items);
        // VAT, shipping fee and total are sent as last set by loadSettings and calculateTotal: without
        // VAT and with the initial shipping fee while the settings have not arrived.
        ApiService.createOrder("" + SessionManager.getUser().getId(), order.getDate(), order.getTime(), userInfo.getNameUser(), userInfo.getPhoneUser(), userInfo.getAddressUser(),
                userInfo.getMailUser(), userInfo.getPostCodeUser(), userInfo.getNameReceiver(), userInfo.getPhoneReceiver(), userInfo.getAddressReceiver(),
                userInfo.getMailReceiver(), userInfo.getPostCodeReceiver(), "", "" + vatPercent, shippingFee, String.valueOf(totalPrice), "1", rawData, new ApiCallbacks.ResponseListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // On success a toast is shown, then result code 9 is set on the host
                        // activity and the activity finishes.
                        AppUtils.showToast(context, R.string.order_sucess);
                        getActivity().setResult(9);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(String message) {
                        AppUtils.showToastMessage(context, message);
                    }
                });

    }

    @Override
    public void onClick(View view) {
        // The fragment listens only on orderButton, and views are compared by identity.
        if (view == orderButton) {
            submitOrder();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order button slides in on every resume, including when returning from another
        // screen.
        AnimationHelper.slideIn(orderButton);
    }
}
