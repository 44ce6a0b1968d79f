/*
 * Launches the app through the package manager's launch intent with consent stored, then checks
 * Home's views, that the toolbar serves as the action bar and that the API client uses the base
 * URI resource.
 */
package com.u7u9.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.u7u9.android.activity.MainActivity;
import com.u7u9.android.app.MApp;
import com.u7u9.android.fragment.HomeFragment;

import org.junit.Test;

/** Start: the manifest's launcher shows the toolbar and HomeFragment, with MApp.API on API_BASE_URI. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsHomeUnderToolbar() {
        agreePrivacy();
        // The launcher entry is resolved from the merged manifest, so a change of launcher
        // activity fails here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = buildActivity(MainActivity.class, launch).setup().get();

        assertEquals(R.id.HomeFragment, nav(main).getCurrentDestination().getId());
        assertTrue(current(main) instanceof HomeFragment);
        View home = current(main).requireView();
        for (int id : new int[] {R.id.banner, R.id.nine, R.id.rv_game_suggest, R.id.rv_game_latest, R.id.tv_up}) {
            assertNotNull(home.findViewById(id));
        }
        RecyclerView hot = home.findViewById(R.id.rv_game_hot);
        // The hot list fills only from the server's answer, which shows the home request ran.
        waitFor(() -> hot.getAdapter().getItemCount() > 0);

        main.getSupportActionBar().setTitle("标题");
        // A title set on the support action bar shows on R.id.toolbar, so that toolbar is the one
        // installed as the action bar.
        assertEquals("标题", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals("https://h5.appserver.example/game/", app.getString(R.string.API_BASE_URI));
        assertEquals(app.getString(R.string.API_BASE_URI), MApp.API.getBaseUrl());
    }
}
