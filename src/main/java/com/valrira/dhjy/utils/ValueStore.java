/*
 * Keeps single values in a private SharedPreferences file. put chooses the typed setter from the
 * value's runtime class, and get reads the value back untyped from the full map.
 */
package com.valrira.dhjy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储（SharedPreferences），值的类型由存入时的类型决定
 */
public class ValueStore {

    private static final String STORE_NAME = "value_store";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    /** value 为 String、Integer、Long、Float 或 Boolean */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Strings and any other type, null included, are stored as text through
            // String.valueOf, so null becomes "null" and a Double comes back as a String.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the in-memory preferences are updated first,
        // so a following get already sees the value.
        editor.apply();
    }

    /** 没有该键时返回 defaultValue */
    public static Object get(Context context, String key, Object defaultValue) {
        // getAll returns the type that was stored, so the caller must cast to it; an Integer comes
        // back as Integer, not Long.
        Object value = sp(context).getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
