/*
 * Serializes objects to JSON text and parses JSON into a given class through one shared Gson
 * instance.
 */
package net.talsatix.consignor.utils;

import com.google.gson.Gson;

/**
 * Gson conversions to and from JSON text.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
