/*
 * Holds the salon's contact texts as strings with getters only; AboutTabsFragment gets it from
 * About.getInformation.
 */
package com.privaria.saloonhair.model;

/**
 * The salon's own details shown on the About screen: its name, a text about it, and how to reach
 * it. Any field may be null when the backend leaves it out.
 */
public class Info {
    private String name;
    private String content;
    private String address;
    private String phone;
    private String email;
    /**
     * The website is kept as plain text, and the About screen shows it as it is.
     */
    private String website;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }
}
