/*
 * Drives the consent gate by hand: MainActivity, with no consent cached by setUpApp, asks
 * PrivacyPolicyActivity for a result, and the test builds that screen from the captured intent,
 * taps a button and hands the answer back to MainActivity. Consent is read back from AppCache, and
 * the start of the SDKs is seen through MMKV's folder appearing under the app's files directory.
 * The Home footer's link spans are tapped too, and the web page screen they open is checked for
 * its loaded URL and its back key over a faked history.
 */
package com.u7u9.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.u7u9.android.activity.MainActivity;
import com.u7u9.android.activity.PrivacyPolicyActivity;
import com.u7u9.android.activity.WebViewActivity;
import com.u7u9.android.app.AppCache;
import com.u7u9.android.base.WebViewBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowWebView;

/** The privacy consent gate, its links and the footer links to the web page screen. */
public class PrivacyTest extends AppTestBase {
    private static final String USER_URL = "http://h5.app.example/useragreement.html";
    private static final String POLICY_URL = "http://h5.app.example/privacypolicy.html";

    @Test
    public void agreeingStoresConsentStartsSdksAndReloads() {
        // Stops short of visible(), which setup() would also run; the activity is made visible
        // only after the gate is answered, when the home list is expected to fill.
        ActivityController<MainActivity> controller = buildActivity(MainActivity.class)
                .create().start().postCreate(null).resume();
        MainActivity main = controller.get();
        // The captured intent is used twice: once to build the gate screen and once as the key
        // when its answer is delivered back.
        IntentForResult gate = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PrivacyPolicyActivity.class.getName(), gate.intent.getComponent().getClassName());

        Activity policy = buildActivity(PrivacyPolicyActivity.class, gate.intent).setup().get();
        // The consent text carries two link spans, user agreement first and policy second, and
        // each must start WebViewActivity with its URL.
        assertEquals(List.of(USER_URL, POLICY_URL), urls(links(policy, policy.findViewById(R.id.tv_content))));
        policy.findViewById(R.id.btn_agree).performClick();
        assertEquals(1, AppCache.getPrivateAgree(app));
        assertEquals(Activity.RESULT_OK, shadowOf(policy).getResultCode());
        assertTrue(policy.isFinishing());

        // The folder is cleared just before the answer arrives, so a folder found afterwards can
        // only come from handling that answer.
        File mmkvDir = noMmkv();
        // Delivers the gate's OK answer to MainActivity as the framework would once the gate
        // finishes.
        shadowOf(main).receiveResult(gate.intent, Activity.RESULT_OK, null);
        assertTrue(mmkvDir.isDirectory());
        assertNotNull(MMKV.defaultMMKV());
        controller.visible();
        RecyclerView hot = current(main).requireView().findViewById(R.id.rv_game_hot);
        // After consent the home screen loads from the server, and the hot list filling shows the
        // reload took place.
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
    }

    @Test
    public void disagreeingStoresNothingAndLeaves() {
        MainActivity main = buildActivity(MainActivity.class).create().start().postCreate(null).resume().get();
        IntentForResult gate = shadowOf(main).getNextStartedActivityForResult();
        Activity policy = buildActivity(PrivacyPolicyActivity.class, gate.intent).setup().get();
        policy.findViewById(R.id.btn_dis_agree).performClick();
        // -1 is what setUpApp stored, so the unchanged value shows that refusing writes nothing.
        assertEquals(-1, AppCache.getPrivateAgree(app));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(policy).getResultCode());
        assertTrue(policy.isFinishing());

        File mmkvDir = noMmkv();
        shadowOf(main).receiveResult(gate.intent, Activity.RESULT_CANCELED, null);
        // No MMKV folder after a cancelled answer, so the SDKs were not started.
        assertFalse(mmkvDir.exists());
    }

    @Test
    public void footerLinksOpenWebPagesWithHistory() {
        // Consent is stored first, so launch() shows Home at once instead of the gate.
        agreePrivacy();
        MainActivity main = launch();
        List<Intent> links = links(main, current(main).requireView().findViewById(R.id.tv_up));
        assertEquals(List.of(USER_URL, POLICY_URL), urls(links));

        WebViewActivity page = buildActivity(WebViewActivity.class, links.get(0)).setup().get();
        ShadowWebView web = shadowOf(webView(page));
        assertEquals(USER_URL, web.getLastLoadedUrl());
        // Two history entries let the first back press go back. Robolectric's ShadowWebView only
        // reports canGoBack while more than one entry is left.
        web.pushEntryToHistory(USER_URL);
        web.pushEntryToHistory(POLICY_URL);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
        // With one entry left, a second back press must not call goBack again.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, web.getGoBackInvocations());

        // Built without an intent, so there is no URL extra and the screen loads its default page.
        WebViewActivity plain = buildActivity(WebViewActivity.class).setup().get();
        assertEquals("https://m.school.example/", shadowOf(webView(plain)).getLastLoadedUrl());
    }

    /** MMKV's folder, removed: MApp may have made it at start for consent an earlier test left in AppCache. */
    private File noMmkv() {
        File dir = new File(app.getFilesDir(), "mmkv");
        dir.delete();
        assertFalse(dir.exists());
        return dir;
    }

    /** Taps each link span of the text and returns the activities the taps started. */
    private static List<Intent> links(Activity host, TextView text) {
        Spanned spanned = (Spanned) text.getText();
        List<Intent> started = new ArrayList<>();
        // Each tap is followed at once by taking the intent it started, so every span must start
        // exactly one WebViewActivity, and the list keeps the order of the spans.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            span.onClick(text);
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            started.add(intent);
        }
        return started;
    }

    private static List<String> urls(List<Intent> intents) {
        List<String> urls = new ArrayList<>();
        // Reads the URL extra of each intent. An intent without one adds null.
        intents.forEach(i -> urls.add(i.getStringExtra(WebViewBaseActivity.KEY_URL)));
        return urls;
    }

    private static WebView webView(Activity page) {
        // The WebView is taken as the first child of the root container, not looked up by id.
        return (WebView) ((ViewGroup) page.findViewById(R.id.web_view_root)).getChildAt(0);
    }
}
