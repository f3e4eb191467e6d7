/*
 * Holds a treatment's numbers as read from the backend. The parcel carries int, string, int,
 * double and int, and the reading constructor must follow that same sequence, because a Parcel has
 * no field names and a mismatched read gives wrong values without an error.
 */
package com.privaria.saloonhair.model.spa;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bookable treatment ("class") of a service: price in whole units, discount in percent and
 * duration in minutes. Passed to the booking screen as a Parcelable.
 */
public class Treatment implements Parcelable {
    private int id;
    private String name;
    private int price;
    /**
     * A double, written with writeDouble, so a value such as 12.5 percent survives the parcel
     * unchanged.
     */
    private double discount;
    private int time;

    /**
     * Reads in the order writeToParcel writes: id, name, price, discount, time.
     */
    protected Treatment(Parcel in) {
        id = in.readInt();
        name = in.readString();
        price = in.readInt();
        discount = in.readDouble();
        time = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }

    public int getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        // Zero: nothing inside is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeDouble(discount);
        dest.writeInt(time);
    }

    /**
     * Found by name when a Treatment is rebuilt, including inside ServiceSpa's typed list.
     */
    public static final Creator<Treatment> CREATOR = new Creator<Treatment>() {
        @Override
        public Treatment createFromParcel(Parcel in) {
            return new Treatment(in);
        }

        @Override
        public Treatment[] newArray(int size) {
            return new Treatment[size];
        }
    };
}
