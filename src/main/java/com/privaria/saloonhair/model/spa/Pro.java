/*
 * Has only a constructor and no getters. The values are set once and leave only through
 * serialisation of the fields, whose names become the JSON keys.
 */
package com.privaria.saloonhair.model.spa;

/**
 * One product line of an order as it is sent to the backend inside Items: the booked treatment's
 * id and name, the quantity, the unit price and the treatment ("class") id, the last three as text.
 */
public class Pro {
    /**
     * The one numeric field, so it goes out as a JSON number while the other four are strings.
     */
    private int productId;
    private String productName;
    private String quantity;
    private String price;
    private String classId;

    public Pro(int productId, String productName, String quantity, String price, String classId) {
        this.productId = productId;
        this.productName = productName;
        this.quantity = quantity;
        this.price = price;
        this.classId = classId;
    }
}
