/*
 * Carries four strings from screen to screen. The Parcel constructor and writeToParcel must keep
 * the same field order, or the values arrive shifted into the wrong fields.
 */
package com.privaria.saloonhair.model.spa;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The choices made on the detail screen: treatment name, date, time and the raw price, all as
 * text. Passed to the booking screen as a Parcelable.
 */
public class Order implements Parcelable {
    private String treatment;
    private String date;
    private String time;
    private String price;

    /**
     * Each value is kept as given, with no parsing, so an empty or null string passes through
     * unchanged.
     */
    public Order(String treatment, String date, String time, String price) {
        this.treatment = treatment;
        this.date = date;
        this.time = time;
        this.price = price;
    }

    /**
     * Reads in the order writeToParcel writes: treatment, date, time, price.
     */
    protected Order(Parcel in) {
        treatment = in.readString();
        date = in.readString();
        time = in.readString();
        price = in.readString();
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        // Zero because the order holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(treatment);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(price);
    }

    /**
     * The platform finds this creator by its name when it rebuilds an Order from a parcel;
     * newArray only sizes an empty array.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
