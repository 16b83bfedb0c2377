/*
 * Stores app settings in one private preferences file, xiaoji_data. writeData picks the typed
 * setter from the value's runtime type, and getData picks the getter from the default's type. A
 * key must therefore be read with a default of the type it was saved as, or the platform getter
 * throws ClassCastException. saveBean and getBean keep a Serializable object as a Base64 string
 * under a key.
 */
package com.fenrevan.xiaoji.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPreferencesUtil {

    private static final String FILE_NAME = "xiaoji_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存
     */
    public static void writeData(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Other types, and null, are stored as String.valueOf text: null becomes "null" and
            // 1.5d becomes "1.5", and these read back only with a String default.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object getData(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Defaults of any other type end up here. A null default casts fine and returns the stored
        // String or null, while a non-String default such as a Double throws ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * 保存可序列化对象（Base64）
     */
    public static void saveBean(Context context, String key, Object bean) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(bean);
            oos.close();
            sp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getBean(Context context, String key) {
        String data = sp(context).getString(key, null);
        if (data == null) {
            return null;
        }
        // Decode, stream and class errors all give null, the same as an absent key.
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)))) {
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
