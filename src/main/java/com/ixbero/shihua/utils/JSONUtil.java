/*
 * Converts between JSON and objects through one shared Gson instance with default settings.
 */
package com.ixbero.shihua.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 的 JSON 转换
 */
public class JSONUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clz) {
        return gson.fromJson(json, clz);
    }

    /**
     * Takes a Type for generic targets such as a list of beans, which a Class cannot express.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJSON(Object object) {
        return gson.toJson(object);
    }
}
