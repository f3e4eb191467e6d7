/*
 * Carries two sets of contact details as plain strings, one for the user and one for the receiver,
 * each with a name, address, mail, postcode and phone. Being Parcelable lets Android hand it
 * across components; the Parcel constructor and writeToParcel move the ten strings in one matching
 * sequence.
 */
package com.privaria.saloonhair.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ObjectInfoUser implements Parcelable {
    /**
     * User block; in the parcel it runs name, address, mail, postcode, phone.
     */
    private String nameUser;
    private String addressUser;
    private String mailUser;
    private String postCodeUser;
    private String phoneUser;

    /**
     * Receiver block; in the parcel it runs name, address, phone, postcode, mail, a different
     * order from the user block, which both parcel methods keep.
     */
    private String nameReceiver;
    private String addressReceiver;
    private String phoneReceiver;
    private String postCodeReceiver;
    private String mailReceiver;

    public ObjectInfoUser() {

    }

    /**
     * Every field is a string, so a mismatch in order does not throw: a wrong sequence silently
     * puts, say, the receiver phone into the postcode field.
     */
    protected ObjectInfoUser(Parcel in) {
        nameUser = in.readString();
        addressUser = in.readString();
        mailUser = in.readString();
        postCodeUser = in.readString();
        phoneUser = in.readString();
        nameReceiver = in.readString();
        addressReceiver = in.readString();
        phoneReceiver = in.readString();
        postCodeReceiver = in.readString();
        mailReceiver = in.readString();
    }

    public String getAddressReceiver() {
        return addressReceiver;
    }

    public String getAddressUser() {
        return addressUser;
    }

    public String getMailReceiver() {
        return mailReceiver;
    }

    public String getMailUser() {
        return mailUser;
    }

    public String getNameReceiver() {
        return nameReceiver;
    }

    public String getNameUser() {
        return nameUser;
    }

    public String getPhoneReceiver() {
        return phoneReceiver;
    }

    public String getPhoneUser() {
        return phoneUser;
    }

    public String getPostCodeReceiver() {
        return postCodeReceiver;
    }

    public String getPostCodeUser() {
        return postCodeUser;
    }

    public void setAddressReceiver(String addressReceiver) {
        this.addressReceiver = addressReceiver;
    }

    public void setAddressUser(String addressUser) {
        this.addressUser = addressUser;
    }

    public void setMailReceiver(String mailReceiver) {
        this.mailReceiver = mailReceiver;
    }

    public void setMailUser(String mailUser) {
        this.mailUser = mailUser;
    }

    public void setNameReceiver(String nameReceiver) {
        this.nameReceiver = nameReceiver;
    }

    public void setNameUser(String nameUser) {
        this.nameUser = nameUser;
    }

    public void setPhoneReceiver(String phoneReceiver) {
        this.phoneReceiver = phoneReceiver;
    }

    public void setPhoneUser(String phoneUser) {
        this.phoneUser = phoneUser;
    }

    public void setPostCodeReceiver(String postCodeReceiver) {
        this.postCodeReceiver = postCodeReceiver;
    }

    public void setPostCodeUser(String postCodeUser) {
        this.postCodeUser = postCodeUser;
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor line for line; writeString accepts null, so unset fields
     * travel as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nameUser);
        dest.writeString(addressUser);
        dest.writeString(mailUser);
        dest.writeString(postCodeUser);
        dest.writeString(phoneUser);
        dest.writeString(nameReceiver);
        dest.writeString(addressReceiver);
        dest.writeString(phoneReceiver);
        dest.writeString(postCodeReceiver);
        dest.writeString(mailReceiver);
    }

    /**
     * Android looks up this static field to rebuild instances and to allocate typed arrays of
     * them.
     */
    public static final Creator<ObjectInfoUser> CREATOR = new Creator<ObjectInfoUser>() {
        @Override
        public ObjectInfoUser createFromParcel(Parcel in) {
            return new ObjectInfoUser(in);
        }

        @Override
        public ObjectInfoUser[] newArray(int size) {
            return new ObjectInfoUser[size];
        }
    };
}
