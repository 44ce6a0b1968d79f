/*
 * Stores string and long settings in a private SharedPreferences file named RBAppData, one key per
 * value. Empty strings and -1 are never stored: saving them removes the key, and reading a missing
 * key returns null or -1, so the round trip keeps its meaning.
 */
package com.u7u9.android.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public class AppPerf {


    private final static Gson gson = new Gson();


    public final static String KEY_IDCARD = "KEY_IDCARD";
    public static String getIdCard(Context context) {
        return getString(context, KEY_IDCARD);
    }

    public static void setIdCard(Context context, String val) {
        saveString(context, KEY_IDCARD, val);
    }

    public final static String KEY_UNIONID = "KEY_UNIONID";
    public static String getUnionId(Context context) {
        return getString(context, KEY_UNIONID);
    }

    public static void setUnionId(Context context, String val) {
        saveString(context, KEY_UNIONID, val);
    }

    public final static String KEY_PRIVATE_AGREE = "KEY_PRIVATE_AGREE";
    public static long getPrivateAgree(Context context) {
        return getLong(context, KEY_PRIVATE_AGREE);
    }

    public static void setPrivateAgree(Context context, long val) {
        saveLong(context, KEY_PRIVATE_AGREE, val);
    }

    private static void saveString(Context context, String key, String value){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // TextUtils.isEmpty also covers null, so both null and empty strings remove the key.
        if (TextUtils.isEmpty(value)) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        // commit writes synchronously on the calling thread and returns a success flag, which is
        // not checked here.
        editor.commit();

    }

    private static String getString(Context context, String key){
        return getSharedPreferences(context).getString(key, null);
    }

    private static long getLong(Context context, String key){
        // -1 is the default for a missing key, matching the value that saveLong removes.
        return getSharedPreferences(context).getLong(key, -1);
    }
    private static void saveLong(Context context, String key, long value){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        if (value == -1) {
            editor.remove(key);
        } else {
            editor.putLong(key, value);
        }
        editor.commit();

    }

    private static SharedPreferences getSharedPreferences(Context context) {
        // The file is looked up fresh on each call, and MODE_PRIVATE limits it to this app.
        return context.getSharedPreferences("RBAppData", Context.MODE_PRIVATE);
    }


}
