/*
 * Model for one line of an order: ids for the order, product and class, a quantity, price,
 * discount and subtotal, and several date and time strings. Gson fills it from JSON, and it is
 * Parcelable, so writeToParcel and the Parcel constructor copy every field in one fixed sequence
 * that both sides must share.
 */
package com.privaria.saloonhair.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItemOrder implements Parcelable {
    private int id;
    private int orderId;
    private int productId;
    private String productName;
    private String startDate;
    private String time;
    private String endDate;
    private String order_date;
    private int quantity;
    private int classId;
    /**
     * The JSON key class cannot be a Java field name because it is a keyword, so this annotation
     * maps it onto className.
     */
    @SerializedName("class")
    private String className;
    /**
     * price and discount are ints while subTotal is a double, so the parcel writes and reads each
     * with its own typed call.
     */
    private int price;
    private double subTotal;
    private int discount;

    public ItemOrder() {

    }


    /**
     * Reads values in the exact sequence writeToParcel writes them: seven ints (id, orderId,
     * productId, classId, quantity, price, discount), one double, then six strings. This sequence
     * differs from the order the fields are declared in, so a new field must go at the same
     * position in both methods, or every later value is read from the wrong slot.
     */
    protected ItemOrder(Parcel in) {
        id = in.readInt();
        orderId = in.readInt();
        productId = in.readInt();
        classId = in.readInt();
        quantity = in.readInt();
        price = in.readInt();
        discount = in.readInt();
        subTotal = in.readDouble();
        productName = in.readString();
        startDate = in.readString();
        time = in.readString();
        endDate = in.readString();
        order_date = in.readString();
        className = in.readString();
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassId() {
        return classId;
    }

    public int getDiscount() {
        return discount;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {

        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getClassName() {
        return className;
    }

    public String getOrder_date() {
        return order_date;
    }

    public int getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getStartDate() {
        return startDate;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public String getTime() {
        return time;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {

        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTime(String time) {
        this.time = time;
    }


    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString, which accepts null, so unset text fields come back as null
     * rather than failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(orderId);
        dest.writeInt(productId);
        dest.writeInt(classId);
        dest.writeInt(quantity);
        dest.writeInt(price);
        dest.writeInt(discount);
        dest.writeDouble(subTotal);
        dest.writeString(productName);
        dest.writeString(startDate);
        dest.writeString(time);
        dest.writeString(endDate);
        dest.writeString(order_date);
        dest.writeString(className);
    }

    /**
     * Static CREATOR that Android requires on every Parcelable; it hands the parcel to the
     * protected constructor.
     */
    public static final Creator<ItemOrder> CREATOR = new Creator<ItemOrder>() {
        @Override
        public ItemOrder createFromParcel(Parcel in) {
            return new ItemOrder(in);
        }

        @Override
        public ItemOrder[] newArray(int size) {
            return new ItemOrder[size];
        }
    };
}
