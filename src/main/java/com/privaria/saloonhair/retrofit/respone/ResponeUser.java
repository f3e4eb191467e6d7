/*
 * Gson fills data by reflection and skips the envelope's other fields, which have no matching
 * field here.
 */
package com.privaria.saloonhair.retrofit.respone;

import com.privaria.saloonhair.model.User;

/**
 * The update-profile answer as Retrofit reads it: the envelope's data is the user.
 */
public class ResponeUser {

    private User data;

    public User getData() {
        return data;
    }
}
