/*
 * Pairs an order's header, an OrderHistory, with its list of ItemOrder lines; unlike both of those
 * types it is not Parcelable and has only getters and setters.
 */
package com.privaria.saloonhair.model;

import java.util.ArrayList;

public class OrderDetail {
    private OrderHistory detail;
    private ArrayList<ItemOrder> items;

    public OrderHistory getDetail() {
        return detail;
    }

    public ArrayList<ItemOrder> getItems() {
        return items;
    }

    public void setDetail(OrderHistory detail) {
        this.detail = detail;
    }

    public void setItems(ArrayList<ItemOrder> items) {
        this.items = items;
    }
}
