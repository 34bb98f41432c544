/*
 * Keeps key-value pairs in one private preferences file, opened through the library's application
 * context. writeObject and readObject share the same Base64 NO_WRAP text, so an object can only be
 * read back through readObject.
 */
package com.brivofen.kuka.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * The app's SharedPreferences. Objects are stored Java-serialized, in Base64.
 */
public class SpUtil {
    private static SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences("kuka", Context.MODE_PRIVATE);
    }

    public static String readString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void writeString(String key, String value) {
        // apply writes in the background; reads in this process see the new value at once.
        sp().edit().putString(key, value).apply();
    }

    public static boolean readBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void writeObject(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffer; taken before that, the byte array could
            // be incomplete.
            out.close();
            writeString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // On failure the key keeps its old value.
            e.printStackTrace();
        }
    }

    /**
     * The object stored by writeObject, or null when there is none (def is the stored default).
     */
    public static Object readObject(String key, String def) {
        String stored = readString(key, def);
        // A missing key with a null or empty default, or an empty stored string, gives null
        // without decoding.
        if (stored == null || stored.isEmpty()) {
            return null;
        }
        try {
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP))).readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void removeSp(String key) {
        sp().edit().remove(key).apply();
    }
}
