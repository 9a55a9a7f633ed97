/* Stand-in for com.demach.konotor.common.JsonSerializer of the Konotor (Hotline) SDK, which is not served here.
 * Writes an object's fields as JSON, with Gson. */
package com.demach.konotor.common;

import com.google.gson.Gson;

public class JsonSerializer {

    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
