/*
 * Model holding a gallery list of UrlImage entries and an Info object, filled through its setters,
 * and marked Parcelable so Android can pass it between components through the CREATOR below.
 */
package com.privaria.saloonhair.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.privaria.saloonhair.model.spa.UrlImage;

import java.util.ArrayList;

public class About implements Parcelable {

    private ArrayList<UrlImage> gallery;

    private Info information;

    public ArrayList<UrlImage> getGallery() {
        return gallery;
    }

    public Info getInformation() {
        return information;
    }

    public void setGallery(ArrayList<UrlImage> gallery) {

        this.gallery = gallery;
    }

    public void setInformation(Info information) {

        this.information = information;
    }

    public About() {

    }

    protected About(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * Android looks up this static CREATOR field by name to rebuild About objects from a parcel
     * and to allocate typed arrays of them.
     */
    public static final Creator<About> CREATOR = new Creator<About>() {
        @Override
        public About createFromParcel(Parcel in) {
            return new About(in);
        }

        @Override
        public About[] newArray(int size) {
            return new About[size];
        }
    };
}
