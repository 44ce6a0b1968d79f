/*
 * Base activity that logs each lifecycle, key and configuration callback under a per-instance tag,
 * then hands off to the AppCompat superclass so behavior is unchanged. The one-argument onCreate
 * registers a fragment-lifecycle listener on the support fragment manager, and onDestroy removes
 * it. While registered, view creation and destruction of FragmentBase fragments reach two empty
 * hooks that subclasses can override. It also offers a main-looper handler and an RxLifecycle
 * provider bound to this activity's lifecycle events.
 */
package com.u7u9.android.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;

import timber.log.Timber;

public abstract class ActivityBase extends AppCompatActivity {
    /**
     * Simple class name plus hash code, such as "MainActivity[12345]"; getClass() yields the
     * runtime subclass, so each subclass instance logs under its own name.
     */
    public final String TAG;

    public ActivityBase() {
        TAG = getClass().getSimpleName() + "[" + hashCode() + "]";
        Timber.tag(TAG).d(".ctor");
    }

    @Override
    protected void onCreate(final @Nullable Bundle savedInstanceState) {
        Timber.tag(TAG).d("onCreate");
        super.onCreate(savedInstanceState);
        // The true flag also reports fragments nested inside other fragments, not just those
        // attached directly to this activity.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks, true);
    }


    /**
     * This overload only logs and delegates; the fragment listener is registered in the
     * one-argument onCreate, not here.
     */
    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState, final @Nullable PersistableBundle persistentState) {
        Timber.tag(TAG).d("onCreate");
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onStart() {
        Timber.tag(TAG).d("onStart");
        super.onStart();
    }

    @Override
    protected void onRestart() {
        Timber.tag(TAG).d("onRestart");
        super.onRestart();
    }

    @Override
    protected void onPostCreate(final @Nullable Bundle savedInstanceState) {
        Timber.tag(TAG).d("onPostCreate");
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        Timber.tag(TAG).d("onResume");
        super.onResume();
    }

    @Override
    protected void onPostResume() {
        Timber.tag(TAG).d("onPostResume");
        super.onPostResume();
    }

    @Override
    protected void onResumeFragments() {
        Timber.tag(TAG).d("onResumeFragments");
        super.onResumeFragments();
    }

    @Override
    protected void onPause() {
        Timber.tag(TAG).d("onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Timber.tag(TAG).d("onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Timber.tag(TAG).d("onDestroy");
        // Pairs with the registration in onCreate, so the fragment hooks stop firing once the
        // activity is destroyed.
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks);
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        Timber.tag(TAG).d("onLowMemory");
        super.onLowMemory();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        Timber.tag(TAG).d("onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        Timber.tag(TAG).d("dispatchKeyEvent");
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        Timber.tag(TAG).d("onKeyDown");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        Timber.tag(TAG).d("onBackPressed");
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final @NonNull Configuration configuration) {
        Timber.tag(TAG).d("onConfigurationChanged");
        super.onConfigurationChanged(configuration);
    }

    //region Others
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Emits this activity's Lifecycle events, so Rx streams bound through it can end at a chosen
     * event such as ON_DESTROY.
     */
    protected final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    /**
     * Queues the action on the main looper rather than running it inline, so it runs on a later
     * pass even when called from the main thread.
     */
    public void postOnMainThread(final Runnable action) {
        handler.post(action);
    }

    public ActivityBase getBaseActivity() {
        return this;
    }

    /**
     * An anonymous inner class, so it holds a reference to this activity. Fragments that are not
     * FragmentBase instances are ignored.
     */
    FragmentManager.FragmentLifecycleCallbacks mFragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
            if (f instanceof FragmentBase) {
                ActivityBase.this.onFragmentViewCreated(f);
            }
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentViewDestroyed(fm, f);
            if (f instanceof FragmentBase) {
                ActivityBase.this.onFragmentViewDestroyed(f);
            }
        }
    };

    /**
     * Empty by default. A subclass overrides these hooks to react to a FragmentBase view being
     * created or destroyed. They are called after the superclass callback has run.
     */
    protected void onFragmentViewCreated(Fragment f) {}
    protected void onFragmentViewDestroyed(Fragment f) {}
    //endregion
}
