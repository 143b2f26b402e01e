// Stand-in for com.orhanobut:hawk (the Hawk key-value store): no registry here serves it.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 持久化的键值存储：每个值存在应用自己的 SharedPreferences 里，应用重启后仍在。
 * 字符串原样存（前缀 "S:"）；其他对象存为 "O:类名:JSON"，取出时按类名用 Gson 还原。
 * 存 null 即删除该键。使用前须在 Application.onCreate 里调用 {@link #init(Context)}。
 */
public final class Hawk {

    private static final String PREFS_NAME = "Hawk";
    private static final Gson GSON = new Gson();
    private static SharedPreferences prefs;

    private Hawk() {
    }

    /** 打开存储；MyApplication.onCreate 调用一次。 */
    public static void init(Context context) {
        // Opens the store at once; the library's init returns a builder that opens it only on
        // build().
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 保存一个值（同步写盘）；value 为 null 时删除该键。 */
    public static <T> void put(String key, T value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, "S:" + value);
        } else {
            editor.putString(key, "O:" + value.getClass().getName() + ":" + GSON.toJson(value));
        }
        // Returns nothing here, whereas the library's put returns a boolean telling whether the
        // save succeeded.
        editor.commit();
    }

    /** 取出保存的值，没有时返回 null。 */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String stored = prefs().getString(key, null);
        if (stored == null) {
            return null;
        }
        if (stored.startsWith("S:")) {
            return (T) stored.substring(2);
        }
        int split = stored.indexOf(':', 2);
        try {
            return (T) GSON.fromJson(stored.substring(split + 1), Class.forName(stored.substring(2, split)));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static SharedPreferences prefs() {
        if (prefs == null) {
            throw new IllegalStateException("Hawk.init(Context) has not been called");
        }
        return prefs;
    }
}
