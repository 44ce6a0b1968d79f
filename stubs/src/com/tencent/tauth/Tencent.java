// Stand-in for the QQ open SDK's Tencent (com.tencent.tauth, not served on Maven Central): a sign-in
// stand-in where login means the user approved in QQ, with the members the game detail page calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * QQ login for one app id: login issues a token for the user of that app id and reports it to
 * the listener on the main thread.
 */
public class Tencent {

    private static final long EXPIRES_IN = 7776000L;
    /** One QQ user per app id for the life of the process. */
    private static final Map<String, String> sOpenIds = new HashMap<>();

    private final String mAppId;
    private String mAccessToken;
    private String mOpenId;
    private long mExpiresAt;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /** There is no permission dialog in the stand-in. */
    public static void setIsPermissionGranted(boolean granted) {
    }

    public boolean isSessionValid() {
        return mAccessToken != null && System.currentTimeMillis() < mExpiresAt;
    }

    /**
     * The user approves: makes a token for this app id's user and posts onComplete with
     * access_token, expires_in and openid to the main thread. Returns 0.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        synchronized (sOpenIds) {
            mOpenId = sOpenIds.computeIfAbsent(mAppId, id -> randomHex());
        }
        mAccessToken = randomHex();
        mExpiresAt = System.currentTimeMillis() + EXPIRES_IN * 1000;
        JSONObject response = new JSONObject();
        try {
            response.put("access_token", mAccessToken);
            response.put("expires_in", EXPIRES_IN);
            response.put("openid", mOpenId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // This stub reports success at once and never calls onCancel or onError, unlike the QQ
        // SDK, where the user approves in QQ and may cancel.
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public long getExpiresIn() {
        return EXPIRES_IN;
    }

    public String getOpenId() {
        return mOpenId;
    }

    /** No result comes back through an activity in the stand-in. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** No result comes back through an activity in the stand-in. */
    public static void handleResultData(Intent data, IUiListener listener) {
    }

    private static String randomHex() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
