/*
 * Static wrapper over the default MMKV instance. Every call asks MMKV for that instance again, so
 * the class holds no state of its own.
 */
package app.util;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store, kept in the default MMKV instance that MyApp initialises. Every get
 * returns the given default for a key never stored. Puts take the value first and the key second.
 */
public class KvStore {

    private static MMKV store() {
        return MMKV.defaultMMKV();
    }

    public static int getInt(String key, int defValue) {
        return store().decodeInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return store().decodeString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return store().decodeBool(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return store().decodeLong(key, defValue);
    }

    /**
     * The value-then-key order is reversed from encode's. Swapping the two String arguments of
     * putString would store under the value's text without any compile error.
     */
    public static void putInt(int value, String key) {
        store().encode(key, value);
    }

    public static void putString(String value, String key) {
        store().encode(key, value);
    }

    public static void putBoolean(boolean value, String key) {
        store().encode(key, value);
    }

    public static void putLong(long value, String key) {
        store().encode(key, value);
    }
}
