/*
 * Keeps in-memory copies of three values stored by AppPerf, loading each lazily on its first read
 * and writing through to storage on every set. Each value has its own lock, so access to one value
 * never waits on another.
 */
package com.u7u9.android.app;

import android.content.Context;
import android.text.TextUtils;

public class AppCache {
    private static final Object mIdCardLocker = new Object();
    private static String mIdCard;

    private static final Object mUnionIdLocker = new Object();
    private static String mUnionId;

    private static final Object mPrivateAgreeLocker = new Object();
    private static long mPrivateAgree = -1;

    public static String getIdCard(Context context) {
        synchronized (mIdCardLocker) {
            // A null or empty cache counts as not loaded, so when nothing is stored, every call
            // reads storage again.
            if (TextUtils.isEmpty(mIdCard)) {
                mIdCard = AppPerf.getIdCard(context);
            }
            return mIdCard;
        }
    }

    public static void setIdCard(Context context, String val) {
        synchronized (mIdCardLocker) {
            // Storage is written before memory, both under the lock, and getters take the same
            // lock, so they wait until both are done.
            AppPerf.setIdCard(context, val);
            mIdCard = val;
        }
    }
    
    public static String getUnionId(Context context) {
        synchronized (mUnionIdLocker) {
            if (TextUtils.isEmpty(mUnionId)) {
                mUnionId = AppPerf.getUnionId(context);
            }
            return mUnionId;
        }
    }

    public static void setUnionId(Context context, String val) {
        synchronized (mUnionIdLocker) {
            AppPerf.setUnionId(context, val);
            mUnionId = val;
        }
    }

    public static long getPrivateAgree(Context context) {
        synchronized (mPrivateAgreeLocker) {
            // The value -1 means both "not loaded" and "nothing stored", so setting -1 clears
            // storage and the next get rereads it.
            if (mPrivateAgree == -1) {
                mPrivateAgree = AppPerf.getPrivateAgree(context);
            }
            return mPrivateAgree;
        }
    }

    public static void setPrivateAgree(Context context, long val) {
        synchronized (mPrivateAgreeLocker) {
            AppPerf.setPrivateAgree(context, val);
            mPrivateAgree = val;
        }
    }
}
