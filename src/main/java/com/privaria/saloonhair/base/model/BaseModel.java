/*
 * Serializes any subclass instance to a JSON string by reflecting its fields with Gson.
 */
package com.privaria.saloonhair.base.model;

import com.google.gson.Gson;

public class BaseModel {

    public String toJSon() {
        return new Gson ().toJson(this);
    }
}
