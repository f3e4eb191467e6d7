/*
 * Holds one news item's texts, read through getters; there are no setters and no constructor
 * arguments.
 */
package com.privaria.saloonhair.model;

/**
 * One news item of the recent, popular or featured lists. Every field is text, including the id
 * and the time.
 */
public class NewEvent {
    private String id;
    private String title;
    private String description;
    private String content;
    /**
     * image and link are kept as text, with no parsing or checking here.
     */
    private String image;
    private String time;
    private String link;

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

    public String getTime() {
        return time;
    }

    public String getLink() {
        return link;
    }
}
