/*
 * Parses a backend answer with Gson for error, message and data, and again with org.json so
 * callers can read other fields by name. The data element stays unconverted until getDataList or
 * getObject maps it onto a class.
 */
package com.privaria.saloonhair.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer of the backend: {"error", "message", "data", "total_page", "pagination"}. The data is
 * read on demand as a list of a model class or as one object of it.
 */
public class ApiResponse {

    /**
     * One shared instance, since Gson keeps no state between calls and can be reused across
     * threads.
     */
    private static final Gson gson = new Gson();

    private final JSONObject jsonObject;
    private final boolean error;
    private final String message;
    private final JsonElement data;

    /**
     * Throws when the body is not a JSON object, which ApiCallbacks reports as an error.
     */
    public ApiResponse(String body) throws JSONException {
        JsonObject root = new JsonParser().parse(body).getAsJsonObject();
        // An absent "error" counts as false, so an answer without it is treated as success.
        error = root.has("error") && root.get("error").getAsBoolean();
        message = root.has("message") && !root.get("message").isJsonNull()
                ? root.get("message").getAsString() : "";
        // Null when the answer has no "data"; Gson then returns null from both getters instead of
        // throwing.
        data = root.get("data");
        jsonObject = new JSONObject(body);
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The whole answer, for the fields read by name (such as "total_page").
     */
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /**
     * The pagination object, or null when the answer has none.
     */
    public JSONObject getPagination() {
        return jsonObject.optJSONObject("pagination");
    }

    public <T> List<T> getDataList(Class<T> clazz) {
        // The parameterized type makes Gson build instances of clazz; a raw List type would give
        // maps instead.
        return gson.fromJson(data, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    public <T> T getObject(Class<T> clazz) {
        return gson.fromJson(data, clazz);
    }
}
