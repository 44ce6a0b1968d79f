/*
 * Sets the toolbar as the action bar and ties it to the navigation host, so the title and Up
 * button follow the current destination. It then runs one update check as an RxJava chain. The
 * chain tests the result in three steps (transport error, HTTP status, body success) before it
 * starts UpdateActivity with the download URL and hash.
 */
package com.u7u9.android.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.u7u9.android.R;
import com.u7u9.android.app.MApp;
import com.u7u9.android.base.ActivityBase;
import com.u7u9.android.data.api.model.CheckUpdateRsp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Launcher: a toolbar over the navigation host that starts at HomeFragment; checks for an app
 * update once on creation.
 */
public class MainActivity extends ActivityBase {

    private NavController navController;
    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        navController = navHostFragment.getNavController();
        // The configuration is built from the graph, so only the graph's start destination counts
        // as top level and shows no Up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        checkUpdate();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // navigateUp returns false when the controller has nothing to pop, and the activity's own
        // Up handling runs instead.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Opens UpdateActivity when the server has a newer version code; failures are only logged so
     * the update check never disturbs the home page.
     */
    private void checkUpdate() {
        // The request runs on the io scheduler and delivers on the main thread so startActivity
        // can be called. It is disposed at ON_DESTROY, so no screen is opened from a destroyed
        // activity.
        MApp.API.getService().CheckUpdate()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(result -> {
                    // Because a Result item wraps the response, a network failure arrives here
                    // with isError true instead of going to the error callback.
                    if (result.isError()) {
                        Timber.tag(TAG).e(result.error(), "CheckUpdate");
                        return;
                    }
                    Response<CheckUpdateRsp> response = result.response();
                    if (response == null || !response.isSuccessful()) {
                        Timber.tag(TAG).e("CheckUpdate http error");
                        return;
                    }
                    CheckUpdateRsp body = response.body();
                    if (body == null || !body.isSuccess()) {
                        Timber.tag(TAG).e("CheckUpdate failed: %s", body == null ? null : body.getMsg());
                        return;
                    }
                    CheckUpdateRsp.CheckUpdateRspData.AndroidData android = body.getData().getAndroid();
                    // Only a strictly newer code opens the update screen: server 12 against
                    // installed 11 opens it, while an equal code or a missing android block does
                    // nothing.
                    if (android != null && android.getLastVersionCode() > MApp.API.getDeviceAppVersionCode()) {
                        Intent intent = new Intent(this, UpdateActivity.class);
                        intent.putExtra(UpdateActivity.ARG_FILE_URL, android.getFileUrl());
                        intent.putExtra(UpdateActivity.ARG_SHA256, android.getFileHashSHA256());
                        startActivity(intent);
                    }
                }, throwable -> Timber.tag(TAG).e(throwable, "CheckUpdate"));
    }
}
