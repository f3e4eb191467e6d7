/*
 * Model for one placed order's header: two ids, separate billing and shipping contact strings, a
 * payment method, content text, a creation date and money amounts. It is Parcelable, so
 * writeToParcel and the Parcel constructor move its eighteen fields in one shared sequence, and
 * OrderDetail pairs it with the order's ItemOrder lines.
 */
package com.privaria.saloonhair.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderHistory implements Parcelable {


    /**
     * id and uid are the two ints written first in the parcel.
     */
    private int id;
    private int uid;
    /**
     * Billing and shipping each hold a name, phone, address, email and postcode, and both blocks
     * are parceled in that same order.
     */
    private String billingName;
    private String billingPhone;
    private String billingAddress;
    private String billingEmail;
    private String billingPostcode;
    private String shippingName;
    private String shippingPhone;
    private String shippingAddress;
    private String shippingEmail;
    private String shippingPostcode;
    private String paymentMethod;
    private String content;
    private String createDate;
    /**
     * total and vat are doubles while transportFee is an int, so they use different Parcel calls;
     * Setting stores its VAT and transport fee as ints instead.
     */
    private double total;
    private int transportFee;
    private double vat;

    public OrderHistory() {

    }

    /**
     * Reads two ints, thirteen strings, two doubles and a final int, mirroring writeToParcel. vat
     * is read before transportFee even though the fields are declared the other way round;
     * swapping these two reads would take part of a double as the int and leave the following
     * double misaligned, so both values would be wrong.
     */
    protected OrderHistory(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        billingName = in.readString();
        billingPhone = in.readString();
        billingAddress = in.readString();
        billingEmail = in.readString();
        billingPostcode = in.readString();
        shippingName = in.readString();
        shippingPhone = in.readString();
        shippingAddress = in.readString();
        shippingEmail = in.readString();
        shippingPostcode = in.readString();
        paymentMethod = in.readString();
        content = in.readString();
        createDate = in.readString();
        total = in.readDouble();
        vat = in.readDouble();
        transportFee = in.readInt();

    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getBillingEmail() {
        return billingEmail;
    }

    public String getBillingName() {
        return billingName;
    }

    public String getBillingPhone() {
        return billingPhone;
    }

    public String getBillingPostcode() {
        return billingPostcode;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingEmail() {
        return shippingEmail;
    }

    public String getShippingName() {
        return shippingName;
    }

    public String getShippingPhone() {
        return shippingPhone;
    }

    public String getShippingPostcode() {
        return shippingPostcode;
    }

    public double getTotal() {
        return total;
    }

    public int getTransportFee() {
        return transportFee;
    }

    public int getUid() {
        return uid;
    }

    public double getVat() {
        return vat;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBillingEmail(String billingEmail) {
        this.billingEmail = billingEmail;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public void setBillingPhone(String billingPhone) {
        this.billingPhone = billingPhone;
    }

    public void setBillingPostcode(String billingPostcode) {
        this.billingPostcode = billingPostcode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingEmail(String shippingEmail) {
        this.shippingEmail = shippingEmail;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public void setShippingPhone(String shippingPhone) {
        this.shippingPhone = shippingPhone;
    }

    public void setShippingPostcode(String shippingPostcode) {
        this.shippingPostcode = shippingPostcode;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTransportFee(int transportFee) {
        this.transportFee = transportFee;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    /**
     * Zero tells Android that no file descriptors are among the parceled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract the Parcel constructor reads back; a field added or
     * moved here must be added or moved there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeString(billingName);
        dest.writeString(billingPhone);
        dest.writeString(billingAddress);
        dest.writeString(billingEmail);
        dest.writeString(billingPostcode);
        dest.writeString(shippingName);
        dest.writeString(shippingPhone);
        dest.writeString(shippingAddress);
        dest.writeString(shippingEmail);
        dest.writeString(shippingPostcode);
        dest.writeString(paymentMethod);
        dest.writeString(content);
        dest.writeString(createDate);
        // The two doubles come before the last int, matching the reads of total, vat and then
        // transportFee.
        dest.writeDouble(total);
        dest.writeDouble(vat);
        dest.writeInt(transportFee);
    }

    /**
     * Android finds this static CREATOR by name to turn a parcel back into an OrderHistory and to
     * build typed arrays.
     */
    public static final Creator<OrderHistory> CREATOR = new Creator<OrderHistory>() {
        @Override
        public OrderHistory createFromParcel(Parcel in) {
            return new OrderHistory(in);
        }

        @Override
        public OrderHistory[] newArray(int size) {
            return new OrderHistory[size];
        }
    };
}
