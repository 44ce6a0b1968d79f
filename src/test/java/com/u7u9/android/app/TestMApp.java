package com.u7u9.android.app;

import android.provider.Settings;

/**
 * The app as the tests' device runs it: Robolectric's device has no ANDROID_ID until one is set,
 * and every device has one, so it is set before MApp reads it.
 */
public class TestMApp extends MApp {
    @Override
    public void onCreate() {
        // Set before super.onCreate, because MApp reads it there. RemoteApiClientTest expects this
        // value in the DeviceID header.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        super.onCreate();
    }
}
