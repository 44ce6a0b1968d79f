package com.u7u9.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.u7u9.android.activity.MainActivity;
import com.u7u9.android.app.AppCache;
import com.u7u9.android.app.MApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs each test in a fresh app against the backend stand-in, with no consent, ID card or union id
 * cached (AppCache keeps them in statics that outlive one test's Application). Every activity a test
 * builds is destroyed when it ends, so the screens' ON_STOP bindings drop late answers and Glide
 * clears its requests: nothing a test leaves running reaches the main looper of the next one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Tests change the server's answers, failures, clock and data, so each test starts from a
     * reset server.
     */
    protected BackendServer server;
    protected MApp app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpApp() {
        server = BackendServer.start();
        server.reset();
        app = MApp.getInstance();
        // -1 is the consent value a refusal leaves (PrivacyTest checks it), so MainActivity opens
        // the consent gate again; agreePrivacy stores 1.
        AppCache.setPrivateAgree(app, -1);
        AppCache.setIdCard(app, null);
        AppCache.setUnionId(app, null);
    }

    /** Runs what the screens have posted, destroys them, then runs what their ends posted. */
    @After
    public void destroyActivities() {
        // Runs pending posts while the screens are still alive, so they do not run against
        // destroyed views.
        shadowOf(Looper.getMainLooper()).idle();
        // Closes the newest activity first, so a screen built from an intent an earlier one
        // started ends before its starter.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).close();
        }
        // Destruction posts work of its own, and it must run here rather than in the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric.buildActivity, with the activity destroyed when the test ends. */
    protected <T extends Activity> ActivityController<T> buildActivity(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        controllers.add(controller);
        return controller;
    }

    protected <T extends Activity> ActivityController<T> buildActivity(Class<T> activityClass) {
        return buildActivity(activityClass, null);
    }

    /** Stores consent and starts the SDKs, as MApp does at start once consent is stored. */
    protected void agreePrivacy() {
        AppCache.setPrivateAgree(app, 1);
        app.initSdkAfterAgreePrivate();
    }

    protected MainActivity launch() {
        return buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the main looper run (clock included) until the condition holds, for at most 15 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // Uses a wall-clock deadline because network answers and timers arrive on real threads,
        // not on the looper's clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advances the paused looper's clock by 50 ms as well as running it, so that delayed
            // posts such as Snackbar timeouts fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // Gives background threads real time to answer between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static NavController nav(Activity activity) {
        return NavHostFragment.findNavController(current(activity));
    }

    /** The fragment the nav host shows now. */
    protected static Fragment current(Activity activity) {
        // Works only for MainActivity; any other activity fails the cast.
        NavHostFragment host = (NavHostFragment) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        // Can be null before the nav host has shown its first destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Texts of every TextView under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            // Buttons and other TextView subclasses count too, and their children are not
            // searched.
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text of the Snackbar shown in the activity, or null. */
    protected static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Lets the shown Snackbar time out, so that the next one shows at once: Material's SnackbarManager
     * holds a Snackbar that waits behind another only weakly, and a garbage collection can drop it.
     */
    protected static void awaitNoSnackbar(Activity activity) {
        waitFor(() -> snackbarText(activity) == null);
    }
}
