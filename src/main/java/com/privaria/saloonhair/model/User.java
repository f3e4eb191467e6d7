/*
 * Keeps the account fields as strings. Only name, phone and address have setters, so after parsing
 * the id, email and avatar stay as read while the other three can be changed in place. Any field
 * the answer lacks stays null.
 */
package com.privaria.saloonhair.model;

/**
 * The signed-in account as the backend returns it and the session keeps it. The id is a string,
 * as the screens pass it on to requests unchanged.
 */
public class User {
    private String id;
    private String name;
    private String email;
    private String phone;
    private String address;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
