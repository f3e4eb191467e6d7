/*
 * Backs the order detail layout. The constructor takes the order id and at once requests the
 * detail from ApiService, and the getters format parts of the response for display. Until the
 * response arrives, the getters read freshly constructed OrderDetail, OrderHistory and ItemOrder
 * objects. When it arrives, the fields are replaced and notifyChange makes bound views read the
 * getters again. Treatment fields come from the order's first item, while total and VAT come from
 * its OrderHistory part.
 */
package com.privaria.saloonhair.main.order;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.base.vm.BaseViewModel;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.util.PriceFormatter;
import com.privaria.saloonhair.model.ItemOrder;
import com.privaria.saloonhair.model.OrderDetail;
import com.privaria.saloonhair.model.OrderHistory;

public class OrderDetailsVM extends BaseViewModel {

    // Pads the order id with leading zeros to at least four digits
    public String getOrderNumber(){
        String zeros = "#";
        // Branches on the digit count of id: 7 gives "#0007", 42 gives "#0042", and 12345 falls to
        // the default and stays "#12345".
        switch (String.valueOf(id).length()) {
            case 1:
                zeros = "#000"+id;break;
            case 2:
                zeros = "#00"+id;break;
            case 3:
                zeros = "#0"+id;break;
            default:
                zeros = "#"+id;break;
        }
        return zeros;
    }

    public  String getStatus(){
        return "Success";
    }

    public  String getPaymentMethod(){
        return "1";
    }

    public  String getDate(){
        return  itemOrder.getStartDate();
    }

    public String getTime(){
        return itemOrder.getTime();
    }

    public  String getNameTreatment(){
        return itemOrder.getProductName();
    }

    public  String getPriceTreatment(){
        return PriceFormatter.formatPrice(itemOrder.getPrice());
    }

    public  String getSaleTreatment(){
        // A discount of exactly 0 shows the text "No sale" instead of a formatted amount; getSale
        // applies the same rule.
        return  itemOrder.getDiscount()==0? "No sale" : PriceFormatter.format(itemOrder.getDiscount());
    }

    public  String getTimeTreatment(){
        return  PriceFormatter.format(itemOrder.getPrice());
    }

    public  String getVAT(){
        return  orderHistory.getVat()+"%";
    }

    public String getSale(){
        return  itemOrder.getDiscount()==0? "No sale" : PriceFormatter.format(itemOrder.getDiscount());
    }

    public String getPriceAfterDiscount(){
        return  "$"+itemOrder.getSubTotal();
    }

    public String getTotal(){
        return PriceFormatter.formatPrice(orderHistory.getTotal());
    }

    private OrderDetail orderDetail = new OrderDetail();
    private OrderHistory orderHistory = new OrderHistory();
    private ItemOrder itemOrder = new ItemOrder();

    private int id;

    public OrderDetailsVM(Context context, Object object) {
        super(context);
        // The argument must be an Integer: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        id = (Integer)object;

        // The request starts while the object is still being constructed, and its callback later
        // overwrites the three model fields declared above.
        getOrderDetail();

    }

    private void getOrderDetail()  {

        ApiService.getOrderDetail(String.valueOf(id), new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isError()) {
                    // On an error response the model fields keep their previous values and only a
                    // toast with the server's message is shown.
                    AppUtils.showToastMessage(self, response.getMessage());
                    return;
                }
                orderDetail = response.getObject(OrderDetail.class);
                // Only the first item of the order feeds the treatment fields; an order without
                // items keeps the empty one.
                if (!orderDetail.getItems().isEmpty())
                    itemOrder = orderDetail.getItems().get(0);
                orderHistory = orderDetail.getDetail();
                // notifyChange comes after both itemOrder and orderHistory are replaced, so views
                // re-read a consistent set of values.
                notifyChange();

                // Logs the whole parsed detail as JSON under the tag "detail_order".
                Log.e("detail_order", " data= " + new Gson().toJson(orderDetail));
            }

            @Override
            public void onError(String errorMessage) {
                AppUtils.showToastMessage(self, errorMessage);
            }
        });

    }

    /**
     * self must be an OrderDetailsActivity, as the cast assumes, for the OK button to close the
     * screen.
     */
    public void onClickOk(View view){
        ((OrderDetailsActivity)self).finish();
    }



}
