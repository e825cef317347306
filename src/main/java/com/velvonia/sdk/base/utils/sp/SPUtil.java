/*
 * Keeps app settings as key-value pairs through static methods that each pick an SPHelper and then
 * read or write through it. Calls that leave spName or authority empty share one lazily created
 * helper over a store named after the package. Calls giving both use one helper per authority and
 * spName pair, built with a content URI of that authority and kept in a concurrent map. Writes
 * pick a typed put from the runtime class of the value and finish with apply. Reads pick a typed
 * getter from the class of the default. Serializable objects are stored as URL-encoded text of
 * their Java serialization bytes.
 */
package com.velvonia.sdk.base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import timber.log.Timber;

/**
 * SharedPreference工具类
 */
public final class SPUtil {
    private static final String TAG = SPUtil.class.getSimpleName();
    /**
     * Sp文件名
     */
    private static String SP_NAME = "";

    /**
     * 构造器私有
     */
    private SPUtil() {
        // Throwing here makes even a reflective call to the constructor fail, so the class is used
        // only through its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取当前默认Sp文件名
     *
     * @param context Context
     * @return Sp文件名
     */
    private static String getSpName(Context context) {
        // The name is computed once and kept in the static field; later calls return the stored
        // name without reading the Context.
        if (TextUtils.isEmpty(SP_NAME)) {
            SP_NAME = context.getPackageName() + "_preferences";
        }
        return SP_NAME;
    }

    /**
     * Default helper shared by every call that leaves spName or authority empty; it is created on
     * first use from the Context of that call.
     */
    private static SPHelper sCustomPidSP;

    /**
     * 获取保存Custom Pid信息的Preference
     *
     * @param context Context
     * @return SPHelper 保存Custom Pid的Preference
     */
    private static SPHelper getCustomPidSP(Context context) {
        if (sCustomPidSP == null) {
            sCustomPidSP = new SPHelper(context, getSpName(context));
        }
        return sCustomPidSP;
    }

    /**
     * Helpers for the named stores, keyed by authority, a slash and spName; each is created by the
     * first call that needs it.
     */
    private static ConcurrentMap<String, SPHelper> sRemotePidSpMap;

    /**
     * 获取保存RemotePid信息的Preference
     *
     * @param context   Context
     * @param spName    spName
     * @param authority authority
     * @return SPHelper
     */
    private static SPHelper getRemotePidSP(Context context, String spName, String authority) {
        if (sRemotePidSpMap == null) {
            sRemotePidSpMap = new ConcurrentHashMap<>();
        }
        // For example, authority "a.b" and spName "cfg" give the key "a.b/cfg", so the same spName
        // under two authorities gets two helpers.
        String key = authority + "/" + spName;
        if (!sRemotePidSpMap.containsKey(key)) {
            // One helper is cached per authority and spName.
            sRemotePidSpMap.put(key, new SPHelper(context, spName, Uri.parse("content://" + authority)));
        }
        return sRemotePidSpMap.get(key);
    }

    /**
     * 保存数据的方法
     *
     * @param context Context
     * @param key     参数键
     * @param object  参数值
     */
    public static void putAndApply(Context context, String key, Object object) {
        // Passing null for both spName and authority sends the write to the default helper.
        putAndApply(context, key, object, null, null);
    }

    /**
     * 保存数据的方法
     *
     * @param context   Context
     * @param key       参数键
     * @param object    参数值
     * @param spName    spName
     * @param authority authority
     */
    public static void putAndApply(Context context, String key, Object object, String spName, String authority) {
        // The named helper is used only when both spName and authority are non-empty; null or
        // empty in either one falls back to the default helper.
        SharedPreferences.Editor editor = (TextUtils.isEmpty(spName) || TextUtils.isEmpty(authority)) ? getCustomPidSP(context).edit() : getRemotePidSP(context, spName, authority).edit();
        // The runtime class picks the typed put. Any other type, such as a Double 1.5, is stored
        // as its toString text "1.5" and must later be read back as a String.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        // Nothing is stored until apply is called on this editor.
        editor.apply();
    }

    /**
     * 保存Map数据
     *
     * @param context   Context
     * @param valuesMap map
     */
    public static void putMapAndApply(Context context, Map<String, Object> valuesMap) {
        putMapAndApply(context, valuesMap, null, null);
    }

    /**
     * 保存Map数据
     *
     * @param context   Context
     * @param valuesMap map
     * @param spName    spName
     * @param authority authority
     */
    public static void putMapAndApply(Context context, Map<String, Object> valuesMap, String spName, String authority) {
        // The helper itself is kept, not just its editor, because null values below must ask it
        // whether a key exists.
        SPHelper spHelper = (TextUtils.isEmpty(spName) || TextUtils.isEmpty(authority)) ? getCustomPidSP(context) : getRemotePidSP(context, spName, authority);
        SharedPreferences.Editor editor = spHelper.edit();
        for (String key : valuesMap.keySet()) {
            Object value = valuesMap.get(key);
            // A null value removes the key instead of storing it, and only when the key is already
            // present.
            if (value == null) {
                if (spHelper.contains(key)) {
                    editor.remove(key);
                }
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, value.toString());
            }
        }
        // All entries of the map go into one editor and are applied together by this single call;
        // an empty map applies no changes.
        editor.apply();
    }

    /**
     * 获取数据的方法
     *
     * @param context      Context
     * @param key          参数键
     * @param defaultValue 参数默认值
     */
    public static Object get(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue, null, null);
    }

    /**
     * 获取数据的方法
     *
     * @param context      Context
     * @param key          参数键
     * @param defaultValue 参数默认值
     * @param spName       spName
     * @param authority    authority
     */
    public static Object get(Context context, String key, Object defaultValue, String spName, String authority) {
        SPHelper spHelper = (TextUtils.isEmpty(spName) || TextUtils.isEmpty(authority)) ? getCustomPidSP(context) : getRemotePidSP(context, spName, authority);
        // The class of defaultValue, not of the stored value, picks the getter, so a key saved as
        // an Integer is read through getInt only when the default is an Integer too.
        if (defaultValue instanceof String) {
            return spHelper.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return spHelper.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return spHelper.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return spHelper.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return spHelper.getLong(key, (Long) defaultValue);
        }
        // A null default, or one of any other class such as Double, returns null without touching
        // the store.
        return null;
    }

    public static void putSerializableObj(Context context, String key, Object object) {
        putSerializableObj(context, key, object, null, null);
    }

    public static void putSerializableObj(Context context, String key, Object object, String spName, String authority) {
        SharedPreferences.Editor editor = (TextUtils.isEmpty(spName) || TextUtils.isEmpty(authority)) ? getCustomPidSP(context).edit() : getRemotePidSP(context, spName, authority).edit();
        try {
            // The object is stored as the text from serialize; a non-Serializable object gives an
            // empty string.
            editor.putString(key, serialize(object));
        } catch (IOException e) {
            // When serializing throws, the object's toString text is stored in its place and the
            // error is logged.
            editor.putString(key, object.toString());
            Timber.e(e);
        }
        editor.apply();
    }

    public static Object getSerializableObj(Context context, String key, Object defaultObj) {
        return getSerializableObj(context, key, defaultObj, null, null);
    }

    public static Object getSerializableObj(Context context, String key, Object defaultObj, String spName, String authority) {
        SPHelper spHelper = (TextUtils.isEmpty(spName) || TextUtils.isEmpty(authority)) ? getCustomPidSP(context) : getRemotePidSP(context, spName, authority);
        try {
            // A missing key yields null, which gives defaultObj.
            String data = spHelper.getString(key, null);
            return data == null ? defaultObj : deSerialization(data);
        } catch (Exception e) {
            Timber.e(e);
        }
        // The default is also returned when reading or deserializing throws.
        return defaultObj;
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param context   Context
     * @param key       参数键
     */
    public static void remove(Context context, String key) {
        remove(context, key, null, null);
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param context   Context
     * @param key       参数键
     * @param spName    spName
     * @param authority authority
     */
    public static void remove(Context context, String key, String spName, String authority) {
        SharedPreferences.Editor editor = (TextUtils.isEmpty(spName) || TextUtils.isEmpty(authority)) ? getCustomPidSP(context).edit() : getRemotePidSP(context, spName, authority).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 清除所有数据
     *
     * @param context Context
     */
    public static void clear(Context context) {
        clear(context, null, null);
    }

    /**
     * 清除所有数据
     *
     * @param context   Context
     * @param spName    spName
     * @param authority authority
     */
    public static void clear(Context context, String spName, String authority) {
        SharedPreferences.Editor editor = (TextUtils.isEmpty(spName) || TextUtils.isEmpty(authority)) ? getCustomPidSP(context).edit() : getRemotePidSP(context, spName, authority).edit();
        // Drops all keys in the store behind the chosen helper; the other helpers are not touched
        // by this call.
        editor.clear();
        editor.apply();
    }

    private static String serialize(Object obj) throws IOException {
        if (obj instanceof Serializable) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
            // ISO-8859-1 maps each byte value from 0 to 255 to exactly one character, so the bytes
            // can be carried as a String and recovered exactly with getBytes in deSerialization.
            String serStr = byteArrayOutputStream.toString("ISO-8859-1");
            // URL-encoding turns control and high characters into percent escapes, so the stored
            // text is plain ASCII; deSerialization decodes it first.
            serStr = URLEncoder.encode(serStr, "UTF-8");
            objectOutputStream.close();
            byteArrayOutputStream.close();
            Timber.d("serialize str =" + serStr);
            return serStr;
        } else {
            return "";
        }
    }

    private static Object deSerialization(String str) throws IOException, ClassNotFoundException {
        // An empty string, as stored for a non-Serializable object, returns null here, so
        // getSerializableObj then gives null rather than defaultObj.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // The steps run in reverse of serialize: URL-decode first, then turn each character back
        // into its byte with ISO-8859-1 before reading the object.
        String redStr = URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        Object obj = objectInputStream.readObject();
        objectInputStream.close();
        byteArrayInputStream.close();
        return obj;
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param context Context
     * @param key     参数键
     */
    public static boolean contains(Context context, String key) {
        return contains(context, key, null, null);
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param context   Context
     * @param key       参数键
     * @param spName    spName
     * @param authority authority
     */
    public static boolean contains(Context context, String key, String spName, String authority) {
        SPHelper spHelper = (TextUtils.isEmpty(spName) || TextUtils.isEmpty(authority)) ? getCustomPidSP(context) : getRemotePidSP(context, spName, authority);
        return spHelper.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context Context
     */
    public static Map<String, ?> getAll(Context context) {
        return getAll(context, null, null);
    }

    /**
     * 返回所有的键值对
     *
     * @param context   Context
     * @param spName    spName
     * @param authority authority
     */
    public static Map<String, ?> getAll(Context context, String spName, String authority) {
        SPHelper spHelper = (TextUtils.isEmpty(spName) || TextUtils.isEmpty(authority)) ? getCustomPidSP(context) : getRemotePidSP(context, spName, authority);
        // Entries written by putSerializableObj appear in this map as their encoded strings.
        return spHelper.getAll();
    }

}
