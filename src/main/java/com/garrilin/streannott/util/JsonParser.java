/*
 * Reads an integer "code" field from a Gson JsonObject, answering -1 whenever the field is
 * missing, null or can't be read as a number.
 */
package com.garrilin.streannott.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads fields of raw server answers, such as the access check.
 */
public class JsonParser {

    /**
     * The "code" of an answer, for example 627 when the user has too many devices; -1 when there
     * is none.
     */
    public static int getCodeParam(JsonObject object) {
        if (object == null || !object.has("code")) {
            return -1;
        }
        JsonElement code = object.get("code");
        try {
            // A JSON null gives -1. getAsInt throws on text such as "abc" or on a nested object,
            // and the catch below also turns that into -1.
            return code != null && !code.isJsonNull() ? code.getAsInt() : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
