/*
 * Holds one promotion as read from the backend. It has private fields and only getters, so it is
 * filled by reflection, and every field stays null when the answer omits it.
 */
package com.privaria.saloonhair.model;

/**
 * One promotion of a promotion list: title, short description, full content and image URL.
 */
public class SaleOff {
    private String id;
    private String title;
    private String description;
    private String content;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
