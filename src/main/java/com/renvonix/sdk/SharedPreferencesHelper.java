/*
 * Reads and writes single values in the private preference file named after the package, so every
 * caller on the same context shares one key space.
 */
package com.renvonix.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 与VipAdActivity、CSJAdManagerHolder共用以包名命名的配置文件
 */
public class SharedPreferencesHelper {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types are stored as text: an Integer 5 becomes "5", and null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        // commit writes synchronously, so the value is stored before put returns.
        editor.commit();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // The stored type must match the default's type, or SharedPreferences throws
        // ClassCastException.
        SharedPreferences sp = getPreferences(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
