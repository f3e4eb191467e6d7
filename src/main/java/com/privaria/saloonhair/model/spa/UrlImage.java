/*
 * Holds only the url string. Its Parcel constructor and CREATOR let ServiceSpa's typed-list read
 * rebuild each image; with no public constructor, an instance otherwise comes only from
 * reflection.
 */
package com.privaria.saloonhair.model.spa;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gallery image, given by its URL. Parcelable so it travels inside a ServiceSpa.
 */
public class UrlImage implements Parcelable {
    private String url;

    /**
     * Reads the single string writeToParcel writes, so a null url stays null.
     */
    protected UrlImage(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<UrlImage> CREATOR = new Creator<UrlImage>() {
        @Override
        public UrlImage createFromParcel(Parcel in) {
            return new UrlImage(in);
        }

        @Override
        public UrlImage[] newArray(int size) {
            return new UrlImage[size];
        }
    };
}
