/*
 * Has a setter only; the field name data becomes the JSON key, so renaming it changes the format
 * sent.
 */
package com.privaria.saloonhair.model.spa;

import java.util.ArrayList;

/**
 * The product lines of an order; Gson turns it into the order's raw data, {"data": [...]}.
 */
public class Items {
    private ArrayList<Pro> data;

    public void setData(ArrayList<Pro> data) {
        this.data = data;
    }
}
