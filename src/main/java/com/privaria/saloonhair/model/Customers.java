/*
 * Holds one testimonial's text fields. All of them are strings, including time, and the class
 * offers only getters.
 */
package com.privaria.saloonhair.model;

/**
 * One testimonial: the customer's name and location, what they wrote and when.
 */
public class Customers {
    private String name;
    private String location;
    private String content;
    private String time;

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
