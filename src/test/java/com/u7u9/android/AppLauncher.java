package com.u7u9.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.u7u9.android.activity.MainActivity;
import com.u7u9.android.activity.PrivacyPolicyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start example (README): launches the manifest's launcher activity against the backend
 * stand-in, agrees to the privacy policy as a user would, lets the main looper run until the home
 * data has come and prints what the screen shows. Not run by the plain test command.
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void start() {
        // The launcher activity is looked up from the manifest; get(0) fails if none is declared.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, launcher.activityInfo.name);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch);
        MainActivity main = controller.create().start().postCreate(null).resume().get();

        // This is null when main started nothing for a result, and then the gate step is skipped.
        ShadowActivity.IntentForResult gate = shadowOf(main).getNextStartedActivityForResult();
        if (gate != null && PrivacyPolicyActivity.class.getName().equals(gate.intent.getComponent().getClassName())) {
            // setup() runs the policy screen through create, start, resume and visible.
            Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, gate.intent).setup().get();
            System.out.println("[privacy] " + texts(policy.findViewById(R.id.tv_content)));
            // Agreeing stores the consent and sets RESULT_OK on the policy screen.
            policy.findViewById(R.id.btn_agree).performClick();
            // Robolectric does not pass results between separately built activities, so the result
            // is handed to main here.
            shadowOf(main).receiveResult(gate.intent, shadowOf(policy).getResultCode(), null);
        }
        // The window shows once the gate has been answered, so no request runs before consent.
        controller.visible();

        View home = current(main).requireView();
        RecyclerView hot = home.findViewById(R.id.rv_game_hot);
        // The first wait is for adapter data and the second for laid-out rows. A snackbar also
        // ends each wait, so a failed load still reaches the printout.
        waitFor(() -> hot.getAdapter().getItemCount() > 0 || snackbarText(main) != null);
        waitFor(() -> hot.getChildCount() > 0 || snackbarText(main) != null);

        System.out.println("[title] " + main.getSupportActionBar().getTitle());
        System.out.println("[banner] " + texts(home.findViewById(R.id.banner)));
        System.out.println("[categories] " + texts(home.findViewById(R.id.nine)));
        System.out.println("[suggested] " + texts(home.findViewById(R.id.rv_game_suggest)));
        System.out.println("[latest] " + texts(home.findViewById(R.id.rv_game_latest)));
        System.out.println("[hot] " + texts(hot));
        System.out.println("[ads] " + texts(home.findViewById(R.id.fl_ad_1)) + texts(home.findViewById(R.id.fl_ad2)));
        System.out.println("[snackbar] " + snackbarText(main));
    }
}
