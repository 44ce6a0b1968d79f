package com.u7u9.android.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.tencent.mmkv.MMKV;
import com.u7u9.android.R;
import com.u7u9.android.data.api.RemoteApiClient;

import timber.log.Timber;

/**
 * The application: builds the API client at start and starts the SDKs once privacy consent is
 * stored.
 */
public class MApp extends Application {
    private static final String TAG = "MApp";
    private static MApp instance;

    /**
     * This is set in onCreate, so it is null until the Application has been created.
     */
    public static RemoteApiClient API;

    public static MApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A tree planted earlier (for example by a test) is kept, so lines are not logged twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // If the lookup fails, this stays 0, and then any server version code above 0 counts as
        // newer.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.tag(TAG).e(e, "getPackageInfo");
        }
        API = new RemoteApiClient(this, deviceId, getString(R.string.API_BASE_URI), debuggable, versionCode);
        API.init();

        // Before consent no SDK starts; HomeFragment calls initSdkAfterAgreePrivate once the user
        // agrees.
        if (AppCache.getPrivateAgree(this) == 1) {
            initSdkAfterAgreePrivate();
        }
    }

    /**
     * Starts the SDKs that may only run after the user has agreed to the privacy policy.
     */
    public void initSdkAfterAgreePrivate() {
        Timber.tag(TAG).d("initSdkAfterAgreePrivate");
        // MMKV is initialised only here, so before consent it is not set up.
        MMKV.initialize(this);
    }
}
