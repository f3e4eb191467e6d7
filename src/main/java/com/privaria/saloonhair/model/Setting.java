/*
 * Holds three whole-number values, an id, a transport fee and a VAT figure, each with a plain
 * getter and setter; OrderHistory keeps its VAT as a double.
 */
package com.privaria.saloonhair.model;

public class Setting {
    private int id;
    private int transportFee;
    private int VAT;

    public int getId() {
        return id;
    }

    public int getTransportFee() {
        return transportFee;
    }

    public int getVAT() {
        return VAT;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTransportFee(int transportFee) {
        this.transportFee = transportFee;
    }

    public void setVAT(int VAT) {
        this.VAT = VAT;
    }
}
