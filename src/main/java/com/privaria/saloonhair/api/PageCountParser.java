/*
 * Parses the pagination text as a JSON object and returns its total_page as an int; text that is
 * not an object, or has no total_page, throws.
 */
package com.privaria.saloonhair.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the number of pages from the pagination object of an answer, given as its JSON text.
 */
public class PageCountParser {

    public static int parsePageCount(String pagination) {
        JsonObject object = new JsonParser().parse(pagination).getAsJsonObject();
        return object.get("total_page").getAsInt();
    }
}
