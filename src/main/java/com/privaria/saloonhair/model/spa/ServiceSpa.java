/*
 * Has no public constructor, so instances come from reflection or from a parcel. The parcel
 * carries the four texts first, then the gallery and the treatments, each list through its item
 * type's CREATOR, so UrlImage and Treatment must stay Parcelable.
 */
package com.privaria.saloonhair.model.spa;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One salon service: name, avatar image, description and content texts, its gallery and the
 * treatments ("classes") that can be booked. Passed to the detail screen as a Parcelable.
 */
public class ServiceSpa implements Parcelable {
    private String name;
    private String avatar;
    private String description;
    private String content;
    private ArrayList<UrlImage> gallery;
    private ArrayList<Treatment> classes;

    /**
     * Reads in the order writeToParcel writes: four strings, then the gallery and the treatments.
     */
    protected ServiceSpa(Parcel in) {
        name = in.readString();
        avatar = in.readString();
        description = in.readString();
        content = in.readString();
        // A list that was written as null comes back as null, not empty, so callers of getGallery
        // and getClasses can still meet null.
        gallery = in.createTypedArrayList(UrlImage.CREATOR);
        classes = in.createTypedArrayList(Treatment.CREATOR);
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the held list itself, so changes made by the caller alter this service.
     */
    public ArrayList<UrlImage> getGallery() {
        return gallery;
    }

    public ArrayList<Treatment> getClasses() {
        return classes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(description);
        dest.writeString(content);
        // writeTypedList writes each item with its own writeToParcel. The two lists must follow
        // the strings in this order to match the reading constructor.
        dest.writeTypedList(gallery);
        dest.writeTypedList(classes);
    }

    public static final Creator<ServiceSpa> CREATOR = new Creator<ServiceSpa>() {
        @Override
        public ServiceSpa createFromParcel(Parcel in) {
            return new ServiceSpa(in);
        }

        @Override
        public ServiceSpa[] newArray(int size) {
            return new ServiceSpa[size];
        }
    };
}
