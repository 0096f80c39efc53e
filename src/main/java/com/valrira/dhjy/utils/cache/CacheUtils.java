/*
 * Wraps a private SharedPreferences file with typed getters and setters that fall back to fixed
 * defaults. It also stores objects: a value is Java-serialized and kept as a Base64 string.
 * putObject and getObject both use NO_WRAP, so the stored text decodes back to the same bytes.
 */
package com.valrira.dhjy.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地缓存（SharedPreferences）。对象以序列化后的 Base64 字符串保存。
 */
public class CacheUtils {

    private static final String CACHE_NAME = "cache_utils";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    /** 没有保存时返回 "0" */
    public static String getString(Context context, String key) {
        // A missing key reads as the text "0", not null, so a stored "0" and an absent key look
        // the same.
        return sp(context).getString(key, "0");
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /** 保存一个 Serializable 对象；null 清除该项 */
    public static void putObject(Context context, String key, Object value) {
        // Passing null removes the key, so a later getObject returns null.
        if (value == null) {
            sp(context).edit().remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The cast throws ClassCastException for a value that is not Serializable. A
            // Serializable value with fields that cannot be serialized throws an IOException,
            // which the catch turns into IllegalArgumentException.
            out.writeObject((Serializable) value);
        } catch (IOException e) {
            throw new IllegalArgumentException("not serializable: " + key, e);
        }
        // Encoding happens after the stream has been closed, so everything the stream buffered is
        // already in bytes.
        sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }

    /** 没有保存或无法读出时返回 null */
    public static Object getObject(Context context, String key) {
        // A null default marks a missing key. Text written under the same key by putString fails
        // to decode below and also reads as null.
        String data = sp(context).getString(key, null);
        if (data == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on malformed text, so that exception is in
        // the catch together with stream and missing-class errors.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
