/*
 * Reads the download URL and SHA-256 from the intent into the base class fields and starts the
 * base flow with checkPermissions. Its hooks are overridden to name the target file and to show
 * messages and progress.
 */
package com.u7u9.android.activity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.u7u9.android.R;
import com.u7u9.android.base.DownloadInstallApkActivityBase;

import java.io.File;

/**
 * App update screen: downloads the APK from ARG_FILE_URL with progress, checks it against
 * ARG_SHA256 and hands it to the installer.
 */
public class UpdateActivity extends DownloadInstallApkActivityBase {
    public static final String ARG_FILE_URL = "ARG_FILE_URL";
    public static final String ARG_SHA256 = "ARG_SHA256";

    private ProgressBar pbDownload;
    private TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        setTitle("应用更新");
        // These are assigned before checkPermissions because onMessage and the progress hooks
        // write to them without null checks.
        pbDownload = findViewById(R.id.pbDownload2);
        tvMessage = findViewById(R.id.tv_message);

        mFinalDownloadUrl = getIntent().getStringExtra(ARG_FILE_URL);
        mFinalHashSHA256 = getIntent().getStringExtra(ARG_SHA256);

        checkPermissions();
    }

    @Override
    protected void onPreDownload() {
        super.onPreDownload();
        // Set after super, under the fixed name update.apk in mDownloadDir.
        mFinalDownloadFile = new File(mDownloadDir, "update.apk");
    }

    @Override
    protected void onMessage(String message) {
        super.onMessage(message);
        tvMessage.setText(message);
    }

    @Override
    protected void onProgressInit() {
        super.onProgressInit();
        pbDownload.setProgress(0);
    }

    @Override
    protected void onProgressUpdate(float progressValue) {
        // The cast drops the fraction, so 42.9 shows as 42.
        pbDownload.setProgress((int) progressValue);
    }
}
