/*
 * Drives an in-app APK update from an abstract activity: it checks the install-packages
 * permission, downloads the APK with OkHttp while reporting progress, verifies its SHA-256 and
 * hands it to the system installer. Control runs checkPermissions, then onCheckPermissionPass,
 * onPreDownload, downloadApk, onDownloadAppSuccess, checkDownloadFile, onApkCheckSuccess,
 * tryInstallApk and installAPK, with network results posted back to the main thread before the
 * chain continues. Subclasses must set mFinalDownloadUrl, mFinalDownloadFile and mFinalHashSHA256
 * before the download starts, and override the empty hooks such as onMessage and onProgressUpdate
 * to show state. Between onStart and onStop a receiver reports newly added packages through
 * onPackageInstall.
 */
package com.u7u9.android.base;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.u7u9.android.update.ProgressHelper;
import com.u7u9.android.update.UIProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;

import timber.log.Timber;

/**
 * 检查安装权限，显示下载进度，检查下载文件，安装下载应用。
 */
public abstract class DownloadInstallApkActivityBase extends ActivityBase {
    /**
     * Request codes that onActivityResult dispatches on: REQ_PERMISSION for the runtime request,
     * REQ_INSTALL_APK for the unknown-sources settings screen and REQ_INSTALL_UI for the system
     * installer.
     */
    protected static final int REQ_PERMISSION = 100;
    protected static final int REQ_INSTALL_APK = 120;
    protected static final int REQ_INSTALL_UI = 150;

    /**
     * Used by the static methods, which cannot reach the instance TAG.
     */
    private static final String TAG_STATIC = "DownloadInstallApkActivityBase";

    /**
     * Set by onPreDownload to an "update" folder inside the app cache directory.
     */
    protected File mDownloadDir;
    /**
     * Target of the download; downloadApk deletes any old copy first, and the same file is then
     * hashed and installed, so it must be non-null before downloadApk runs.
     */
    protected File mFinalDownloadFile;
    protected String mFinalDownloadUrl = null;
    /**
     * Expected hex digest; a null or empty value makes verification fail, and case is ignored in
     * the comparison.
     */
    protected String mFinalHashSHA256 = null;

    /**
     * From Android O the package manager answers for this app alone; before O the global
     * INSTALL_NON_MARKET_APPS setting is read, where 1 means allowed, and a missing setting leaves
     * the result false.
     */
    public static boolean canInstall(Context context) {
        boolean canInstall = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canInstall = context.getPackageManager().canRequestPackageInstalls();
        } else {
            try {
                canInstall = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS) == 1;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }

        return canInstall;
    }

    /**
     * Opens the per-app unknown-sources page on O and later, or general security settings before
     * it; it uses startActivity, so unlike startInstallPermissionSettingActivity no result comes
     * back to onActivityResult.
     */
    public static void gotoSettingInstallFromUnknownSource(Context context) {
        Intent intentToAppDetails = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intentToAppDetails.setData(Uri.parse("package:" + context.getPackageName()));
            intentToAppDetails.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intentToAppDetails.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }

        context.startActivity(intentToAppDetails);
    }


    // 检查权限：安装包
    protected void checkPermissions() {
        // Only REQUEST_INSTALL_PACKAGES is ever collected, and only on O or later when installs
        // are not yet allowed; with nothing to ask, or below M, control goes straight to
        // onCheckPermissionPass and so to the download.
        Timber.tag(TAG).d("checkPermissions");
        //需动态检查的危险权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needCheckPermissions = new ArrayList<>();
            //安装包
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !this.getPackageManager().canRequestPackageInstalls()) {
                needCheckPermissions.add(Manifest.permission.REQUEST_INSTALL_PACKAGES);
            }

            if (needCheckPermissions.size() > 0) {
                requestPermissions(needCheckPermissions.toArray(new String[0]), REQ_PERMISSION);
            } else {
                onCheckPermissionPass();
            }
        } else {
            onCheckPermissionPass();
        }
    }

    /**
     * The first denied entry ends the loop: for the install permission the settings screen opens
     * for a result, a toast shows and onCheckPermissionNeed runs, so the download never starts;
     * for example grantResults {GRANTED, DENIED} stops at index 1. An empty grantResults array
     * skips the loop and counts as a pass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Timber.tag(TAG).d("onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //找出是哪个权限没获取到
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permissions[i])) {
                    startInstallPermissionSettingActivity(this);
                }

                Toast.makeText(this, "权限不足！", Toast.LENGTH_SHORT)
                        .show();

                onCheckPermissionNeed();
                return;
            }
        }
        onCheckPermissionPass();
    }

    private void gotoInstallPermsGUI() {
    }

    /**
     * Returning from either settings screen or the permission request reruns checkPermissions,
     * ignoring resultCode, so the state is checked again and either the download starts or the
     * user is asked again; installer results go to onInstallResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.tag(TAG).d("onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_INSTALL_APK) {
            //8.0需要单独处理安装权限设置界面
            checkPermissions();
        } else if (requestCode == REQ_PERMISSION) {
            //6.0需要单独处理危险权限
            checkPermissions();
        } else if (requestCode == REQ_INSTALL_UI) {
            onInstallResult(resultCode, data);
        }
    }

    /**
     * Hook for the installer's result; the default only logs.
     */
    protected void onInstallResult(int resultCode, Intent data) {
        Timber.tag(TAG).d("onInstallResult");
    }

    /**
     * Registration here and removal in onStop keep package broadcasts limited to while the
     * activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(packageActionReceiver);
        super.onStop();
    }

    /**
     * onPreDownload runs before downloadApk so mDownloadDir exists by the time the download
     * begins.
     */
    protected void onCheckPermissionPass() {
        Timber.tag(TAG).d("onCheckPermissionPass");
        onPreDownload();
        downloadApk();
    }

    /**
     * Hook called after a denial; the default only logs.
     */
    protected void onCheckPermissionNeed() {
        Timber.tag(TAG).d("onCheckPermissionNeed");
    }

    /**
     * Started for a result with REQ_INSTALL_APK, so leaving the settings page leads
     * onActivityResult to run checkPermissions again.
     */
    public static void startInstallPermissionSettingActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //注意这个是8.0新API
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        activity.startActivityForResult(intent, REQ_INSTALL_APK);
    }

    protected void onPreDownload() {
        Timber.tag(TAG).d("onPreDownload");

        // The result of mkdirs is not checked; a failure only shows up later when the file is
        // written.
        mDownloadDir = new File(getBaseActivity().getCacheDir(), "update");
        if (!mDownloadDir.exists()) {
            mDownloadDir.mkdirs();
        }
    }

    /**
     * Calls onMessage directly on the main thread and otherwise posts it there, so overrides can
     * touch views whichever thread reports.
     */
    protected void tryUpdateMessage(final String message) {
        if (getMainLooper().getThread() == Looper.myLooper().getThread()) {
            onMessage(message);
        } else {
           getBaseActivity().postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onMessage(message);
                }
            });
        }
    }

    protected void onMessage(String message) {
        Timber.tag(TAG).d("onMessage");
    }

    protected void onProgressInit() {
        Timber.tag(TAG).d("onProgressInit");
    }

    protected void onProgressUpdate(float progressValue) {
    }

    /**
     * Same thread routing as tryUpdateMessage, for progress values.
     */
    protected void tryUpdateProgress(final float progressValue){
        if (getMainLooper().getThread() == Looper.myLooper().getThread()) {
            onProgressUpdate(progressValue);
        } else {
            getBaseActivity().postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onProgressUpdate(progressValue);
                }
            });
        }
    }

    protected void downloadApk() {
        Timber.tag(TAG).d("downloadApk");
        tryUpdateMessage("正在下载更新...");

        //如果目标目录中已经存在要下载的文件，则删掉
        if (mFinalDownloadFile.exists()) {
            mFinalDownloadFile.delete();
        }

        Timber.tag(TAG).d("downloadApk getNewAppUrl=%s", mFinalDownloadUrl);
        // FORCE_NETWORK skips the HTTP cache so a stale APK is never served from it.
        Request request = new Request.Builder()
                .url(mFinalDownloadUrl)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();

        // HEADERS level logs request and response headers only, not the APK body.
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.HEADERS);

        //设置超时
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(1000, TimeUnit.MINUTES)
                .writeTimeout(1000, TimeUnit.MINUTES)
                .addInterceptor(loggingInterceptor)
                .build();

        // Called before enqueue so any progress view is reset before the first progress callback.
        onProgressInit();
        // The client returned by ProgressHelper runs the call and feeds
        // uiProgressResponseListener; enqueue is asynchronous, so both callbacks below run off the
        // main thread and post their outcome back to it.
        ProgressHelper.addProgressResponseListener(client, uiProgressResponseListener).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.tag(TAG).d("doUpdate onFailure");
                e.printStackTrace();

                Timber.tag(TAG).e( e.toString() );
                getBaseActivity().postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadAppError("下载异常！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Timber.tag(TAG).d("doUpdate onResponse");

                try {
                    // A successful response writes the file, and success is reported only once the
                    // file has been flushed and closed.
                    if (response.isSuccessful()) {
                        // try-with-resources closes the sink before success is posted; a null body
                        // leaves an empty file that still counts as success and is left to the
                        // SHA-256 check.
                        try (BufferedSink bufferedSink = Okio.buffer(Okio.sink(mFinalDownloadFile))) {
                            if (response.body() != null) {
                                bufferedSink.writeAll(response.body().source());
                            }
                            bufferedSink.flush();
                        }
                        getBaseActivity().postOnMainThread(new Runnable() {
                            @Override public void run() {
                                onDownloadAppSuccess();
                            }
                        });
                    } else {
                        // Non-2xx status; passing null makes onDownloadAppError show "下载失败！null",
                        // since string concatenation renders null as "null".
                        getBaseActivity().postOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                onDownloadAppError(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Covers write failures and stream errors during writeAll.
                    e.printStackTrace();

                    Timber.tag(TAG).e( e.toString() );
                    getBaseActivity().postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadAppError("下载异常！");
                        }
                    });
                }
                // Reached after the success, error and exception paths alike, so the connection is
                // released in each case.
                response.close();
            }
        });

    }

    /**
     * Each callback turns bytes into a whole-number percent: 512 of 2048 bytes gives round(0.25 *
     * 100) = 25. An unknown length of -1 gives a negative percent, and a length of 0 gives 0 when
     * nothing is read (NaN rounds to 0) or Integer.MAX_VALUE otherwise.
     */
    final UIProgressListener uiProgressResponseListener = new UIProgressListener() {
        @Override public void onUIStart(long currentBytes, long contentLength, boolean done) {
            Timber.tag(TAG).d("onUIStart %d/%d %s", currentBytes, contentLength, done);
            float progress = Math.round((float) currentBytes / (float) contentLength * 100);
            tryUpdateProgress(progress);
        }

        @Override public void onUIProgress(long currentBytes, long contentLength, boolean done) {
            float progress = Math.round((float) currentBytes / (float) contentLength * 100);
            tryUpdateProgress(progress);
        }

        @Override public void onUIFinish(long currentBytes, long contentLength, boolean done) {
            Timber.tag(TAG).d("onUIFinish %d/%d %s", currentBytes, contentLength, done);
            // A stream that reports done shows full progress; success and the check chain start from
            // onResponse once the file is closed. Otherwise just the partial progress is shown.
            if (done) {
                // Forces exactly 100 so the bar ends full even when rounding of the last chunk
                // would fall short.
                tryUpdateProgress(100f);
            } else {
                float progress = Math.round((float) currentBytes / (float) contentLength * 100);
                tryUpdateProgress(progress);
            }
        }
    };


    /**
     * Shared by network failure, non-2xx status and write errors; message is appended after the
     * fixed prefix.
     */
    protected void onDownloadAppError(String message) {
        Timber.tag(TAG).e( "onDownloadAppError");
        tryUpdateMessage("下载失败！" + message);
    }


    /**
     * Runs on the main thread because onResponse posts it there, so the hash check and the
     * installer launch that follow run on that thread too.
     */
    protected void onDownloadAppSuccess() {
        Timber.tag(TAG).d("onDownloadAppSuccess");
        tryUpdateMessage("下载成功！");
        checkDownloadFile();
    }

    protected void checkDownloadFile() {
        Timber.tag(TAG).d("checkDownloadFile");
        tryUpdateMessage("检查完整性...");
        // A mismatch stops the chain at onApkCheckError, so an unverified file is never passed to
        // the installer.
        if (verifyUpdateFile(mFinalDownloadFile, mFinalHashSHA256)) {
            onApkCheckSuccess();
        } else {
            onApkCheckError();
        }
    }

    /**
     * Returns false when the expected hash is null or empty or the digest could not be computed;
     * otherwise compares ignoring case, so an uppercase server hash matches okio's lowercase hex.
     */
    private static boolean verifyUpdateFile(File updateApkFile, String hashSHA256) {

        String sha256 = calculateSHA256(updateApkFile);
        Timber.tag(TAG_STATIC).d("sha256=%s", sha256);
        if (!TextUtils.isEmpty(hashSHA256) && !TextUtils.isEmpty(sha256)) {
            return hashSHA256.equalsIgnoreCase(sha256);
        }

        return false;
    }

    /**
     * Reads the file in 8 KB chunks and returns the 32-byte digest as 64 lowercase hex characters,
     * or null when SHA-256 is unavailable, the file cannot be opened or a read fails.
     */
    public static String calculateSHA256(File file) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            Timber.tag(TAG_STATIC).e(e, "Exception while getting digest");
            return null;
        }

        InputStream is = null;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Timber.tag(TAG_STATIC).e(e, "Exception while getting FileInputStream");
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            // read returns -1 at end of file; with an 8192-byte buffer it never returns 0, so the
            // loop ends only there.
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return ByteString.of(digest.digest()).hex();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Runs on the success and the read-error paths alike once the stream has opened.
                is.close();
            } catch (IOException e) {
                Timber.tag(TAG_STATIC).e(e, "Exception on closing SHA-256 input stream");
            }
        }
    }


    protected void onApkCheckError() {
        Timber.tag(TAG).e( "onApkCheckError");
        // Logs the expected hash next to the computed one logged by verifyUpdateFile, so a
        // mismatch can be compared in logs.
        Timber.tag(TAG).e( "SERVER SHA256=%s", mFinalHashSHA256);
        tryUpdateMessage("检查完整性错误！");
    }


    protected void onApkCheckSuccess() {
        Timber.tag(TAG).d("onApkCheckSuccess");
        tryUpdateMessage("检查完整性成功！");
        tryInstallApk();
    }

    protected void tryInstallApk() {
        Timber.tag(TAG).d("tryInstallApk");
        tryUpdateMessage("安装中...");
        // Passes this activity as context, so the FileProvider authority is built from this
        // package's name.
        installAPK(this, mFinalDownloadFile);
    }

    /**
     * Opens the store listing through the market scheme; with no store installed the
     * ActivityNotFoundException is caught and nothing else happens.
     */
    public static void goToMarket(Context context, final String packageName) {

        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            //3.手机中没有应用商店
            e.printStackTrace();
        }
    }

    /**
     * From Android N a file Uri cannot be handed to another app, so a content Uri is built with
     * authority "<package>.FileProvider", which must match a provider declared for this app and
     * cover the file's folder; before N a plain file Uri is used.
     */
    public void installAPK(Context context, File file) {
        //根据不同的SDK版本使用不同的Uri
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The grant flags let the installer read the content Uri without holding storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        String type = "application/vnd.android.package-archive";
        //判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //正在使用的版本是7.0以上
            //通过FileProvider创建一个Content的Uri，这样可以让系统的安装界面获取到读取该Uri的权限，这个Content的Uri代表的实际上就是该文件
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
            intent.setDataAndType(fileUri, type);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
        // REQ_INSTALL_UI makes the installer's result return through onActivityResult to
        // onInstallResult.
        startActivityForResult(intent, REQ_INSTALL_UI);
    }

    /**
     * Installs through a PackageInstaller session instead of the viewer intent: the file is
     * streamed into the session and the outcome is broadcast to a PendingIntent whose action is
     * TAG, limited to this package. FLAG_MUTABLE lets the installer add its status extras to that
     * intent.
     */
    private void installApkWithSession(Context context, File file) {
        try {
            // 创建 PendingIntent
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(TAG)
                            .setPackage(context.getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            PackageInstaller pi = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(
                    PackageInstaller.SessionParams.MODE_FULL_INSTALL);

            // From S the session asks to install without a confirmation prompt; earlier versions
            // keep the default user action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                sessionParams.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
            }

            try (
                    PackageInstaller.Session session = pi.openSession(pi.createSession(sessionParams))
            ) {
                try (
                        OutputStream out = session.openWrite(file.getName(), 0, file.length());
                        InputStream in = new FileInputStream(file)
                ) {
                    transfer(in, out);
                }

                // Commit comes after the inner block has closed the write stream, so the session
                // holds the full APK when it is committed.
                session.commit(pendingIntent.getIntentSender());
            }
        } catch (IOException ex) {
            Log.e(TAG, "installer session", ex);
            return;
        }
    }

    /**
     * Copies until read returns -1; neither stream is closed here, which is left to the caller's
     * try-with-resources.
     */
    private static void transfer(InputStream in, OutputStream out) throws IOException {
        final int BUF_SIZE = 8192;
        byte[] buffer = new byte[BUF_SIZE];

        int read;

        while ((read = in.read(buffer, 0, BUF_SIZE)) >= 0) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Package broadcasts carry a "package:" Uri, so the scheme-specific part is the package name,
     * for example "package:com.example.app" gives "com.example.app". Only ACTION_PACKAGE_ADDED
     * reaches onPackageInstall; replaced and removed events are only logged.
     */
    private class PackageActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            String packageName = null;

            if (intent != null && intent.getData() != null) {
                packageName = intent.getData().getSchemeSpecificPart();
            }
            Timber.tag(TAG).d("onReceive action=%s", action);

            if (!TextUtils.isEmpty(packageName)) {
                Timber.tag(TAG).d("onReceive packageName=%s", packageName);

                if (null != action && !TextUtils.isEmpty(action)) {
                    if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                        onPackageInstall(packageName);
                    }
                }
            }
        }
    }

    /**
     * The "package" data scheme is required because those broadcasts carry package Uris, so a
     * filter without it would match none of them; nothing is registered when getBaseActivity
     * returns null.
     */
    private void registerReceiver() {
        Timber.tag(TAG).d("registerReceiver");
        IntentFilter filter = new IntentFilter();
        filter.addDataScheme("package");
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED); // 监听覆盖安装
        filter.addAction(Intent.ACTION_PACKAGE_ADDED); // this package install finish
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);  // this package is removing

        ActivityBase activity = getBaseActivity();
        if (activity != null) {
            activity.registerReceiver(packageActionReceiver, filter);
        }
    }

    /**
     * One receiver instance is reused, so each onStart registers and each onStop unregisters the
     * same object.
     */
    private PackageActionReceiver packageActionReceiver = new PackageActionReceiver();

    /**
     * Hook for an added package; the default only logs its name.
     */
    protected void onPackageInstall(String packageName) {
        Timber.tag(TAG).d("onPackageInstall:" + packageName);
    }
}
