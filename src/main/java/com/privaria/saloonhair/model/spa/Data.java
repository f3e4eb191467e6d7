/*
 * Holds the passed list by reference without copying, so later changes to that list show through
 * getServiceSpas, and a null list stays null.
 */
package com.privaria.saloonhair.model.spa;

import java.util.ArrayList;

/**
 * Wraps a list of services so the service pager can hand it to its pages as one JSON string.
 */
public class Data {
    private ArrayList<ServiceSpa> serviceSpas;

    public Data(ArrayList<ServiceSpa> serviceSpas) {
        this.serviceSpas = serviceSpas;
    }

    public ArrayList<ServiceSpa> getServiceSpas() {
        return serviceSpas;
    }
}
