/*
 * Turns JSON text into a list of a given class, or into a single object, with one shared Gson
 * instance. A parse error gives an empty list or null instead of an exception.
 */
package com.nextjoy.library.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers. A null, empty or malformed text gives an empty list or null.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        try {
            // getParameterized builds the type List of clazz at run time, because T is erased.
            List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            // Gson gives null for null or empty text, which becomes the empty list below.
            if (list != null) {
                return list;
            }
        } catch (JsonParseException ignored) {
        }
        return new ArrayList<>();
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
