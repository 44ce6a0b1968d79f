/*
 * Opens the game detail page by navigating from Home with a game id and waits for its answer, then
 * presses the start button under different cached and server states. Start can open GameActivity,
 * show a notice to a minor outside play time, open the info form when no card passes, or start the
 * game after a JavaScript skip from the game's site. Each case is checked by what was started or
 * where navigation went. Server failures must end in a message with the loading overlay hidden.
 */
package com.u7u9.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.u7u9.android.AppTestBase;
import com.u7u9.android.R;
import com.u7u9.android.activity.GameActivity;
import com.u7u9.android.activity.MainActivity;
import com.u7u9.android.app.AppCache;
import com.u7u9.android.app.MApp;
import com.u7u9.android.utils.IdCardUtilTest;

import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Game detail page, the start button's branches (adult, minor, QQ login, JS skip) and the game screen. */
public class GameDetailFragmentTest extends AppTestBase {
    /**
     * Set by open(). A test that calls open() twice goes on with the newer activity.
     */
    private MainActivity main;

    /** Opens the detail of the game from Home as HomeFragment does and waits for its answer. */
    private View open(int gameId) {
        agreePrivacy();
        main = launch();
        Bundle args = new Bundle();
        args.putInt(GameDetailFragment.ARG_ID, gameId);
        // Uses the same action Home uses, so the fragment gets its game id through ARG_ID.
        nav(main).navigate(R.id.action_HomeFragment_to_GameDetailFragment, args);
        waitFor(() -> current(main) instanceof GameDetailFragment);
        View view = current(main).requireView();
        TextView title = view.findViewById(R.id.tv_game_title);
        // Waits for either the title (game loaded) or a Snackbar (server refused), so open() also
        // returns for ids the server doesn't know.
        waitFor(() -> title.length() > 0 || snackbarText(main) != null);
        return view;
    }

    private static WebView webView(View root) {
        return (WebView) ((ViewGroup) root.findViewById(R.id.web_view_root)).getChildAt(0);
    }

    private static ClickableSpan span(View text) {
        Spanned s = (Spanned) ((TextView) text).getText();
        // Only the first link span is used.
        return s.getSpans(0, s.length(), ClickableSpan.class)[0];
    }

    /** A card born the given number of years before today. */
    private static String cardAged(int years) {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -years);
        // Six area digits, an eight-digit birth date and a three-digit sequence make 17
        // characters, which IdCardUtilTest.card turns into the card. For example, aged 30 moves
        // today's date back 30 years.
        return IdCardUtilTest.card("110105" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + "001");
    }

    /** Presses start and checks the started GameActivity, then builds it and checks it loads the game. */
    private void startAndExpectGame(View view, String playUrl) {
        view.findViewById(R.id.btn_game_start).performClick();
        // The start checks run asynchronously, so the looper runs until some activity has been
        // started.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(playUrl, intent.getStringExtra(GameActivity.ARG_GAME_URL));
        Activity game = buildActivity(GameActivity.class, intent).setup().get();
        assertEquals(playUrl, shadowOf(webView(game.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void detailShowsGameAndLinksOpenLists() {
        View view = open(12);
        // Title, size, date and category are the first four TextViews in layout order.
        assertEquals(Arrays.asList("神庙逃亡", "7.4M", "2021-06-21", "动作冒险"), texts(view).subList(0, 4));
        assertEquals("神庙逃亡", String.valueOf(main.getSupportActionBar().getTitle()));
        assertEquals(Arrays.asList("热门", "单机", "新游"), texts(view.findViewById(R.id.tag_group)));
        assertEquals("https://h5.appserver.example/howto/12.html", shadowOf(webView(view)).getLastLoadedUrl());

        // The third tag's span opens the tag list, with type "tag" and the tag's id 8 as
        // arguments.
        span(((ViewGroup) view.findViewById(R.id.tag_group)).getChildAt(2)).onClick(view);
        Bundle args = nav(main).getCurrentBackStackEntry().getArguments();
        assertEquals(R.id.GameTagTypeListFragment, nav(main).getCurrentDestination().getId());
        assertEquals("tag", args.getString("ARG_TYPE"));
        assertEquals(8, args.getInt("ARG_ID"));

        nav(main).popBackStack();
        // Coming back rebuilds the view, so the category text is awaited before its span is
        // tapped.
        waitFor(() -> current(main) instanceof GameDetailFragment
                && ((TextView) current(main).requireView().findViewById(R.id.tv_category)).length() > 0);
        span(current(main).requireView().findViewById(R.id.tv_category)).onClick(view);
        args = nav(main).getCurrentBackStackEntry().getArguments();
        assertEquals("type", args.getString("ARG_TYPE"));
        assertEquals(2, args.getInt("ARG_ID"));
    }

    @Test
    public void unknownGameShowsServerMessage() {
        open(999);
        assertEquals("游戏不存在", snackbarText(main));
    }

    @Test
    public void adultCardStartsGame() {
        AppCache.setIdCard(app, cardAged(30));
        startAndExpectGame(open(3), "https://h5.appserver.example/play/3/index.html");
    }

    @Test
    public void minorPlaysOnlyInPlayTimeOrLogsOut() {
        String card = cardAged(10);
        // Gets the union id for a minor from the server and stores a card aged 10 for it there,
        // then caches both as a signed-in user.
        String uid = MApp.API.getService().GetUserInfo("token", "minor").blockingFirst()
                .response().body().getData().getUnionid();
        MApp.API.getService().UpdateUserIdCard(uid, "张三", card).blockingFirst();
        AppCache.setIdCard(app, card);
        AppCache.setUnionId(app, uid);
        ZoneId zone = ZoneId.of("Asia/Shanghai");
        // The server's clock is set to next Monday at 10:00 Shanghai time. At that time start must
        // show a notice and start nothing.
        LocalDateTime monday = LocalDateTime.now(zone).with(TemporalAdjusters.next(DayOfWeek.MONDAY)).withHour(10);
        server.clock = Clock.fixed(monday.atZone(zone).toInstant(), zone);
        View view = open(5);

        view.findViewById(R.id.btn_game_start).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains("温馨提示"));
        assertNull(shadowOf(main).peekNextStartedActivity());
        // The negative button clears both cached values, so the user is signed out.
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppCache.getIdCard(app));
        assertNull(AppCache.getUnionId(app));

        AppCache.setIdCard(app, card);
        AppCache.setUnionId(app, uid);
        // Four days after that Monday, on Friday at 20:30, the same minor may start game 5.
        server.clock = Clock.fixed(monday.plusDays(4).withHour(20).withMinute(30).atZone(zone).toInstant(), zone);
        startAndExpectGame(view, "https://h5.appserver.example/play/5/index.html");
    }

    @Test
    public void noCardLogsInWithQqAndOpensForm() {
        // With no card cached, start goes through login and reaches the form, carrying the game id
        // and the union id U1 that the server hands out.
        open(7).findViewById(R.id.btn_game_start).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.GameInputInfoFragment);
        Bundle args = nav(main).getCurrentBackStackEntry().getArguments();
        assertEquals(7, args.getInt(GameInputInfoFragment.ARG_ID));
        assertEquals("U1", args.getString(GameInputInfoFragment.ARG_UNIONID));
    }

    @Test
    public void serverCardThatFailsTheCheckOpensTheForm() {
        open(7).findViewById(R.id.btn_game_start).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.GameInputInfoFragment);
        String card = cardAged(30);
        // Swaps the 18th character for a different digit, so the card stored on the server fails
        // its final check.
        String wrongCheck = card.substring(0, 17) + (card.charAt(17) == '1' ? '2' : '1');
        MApp.API.getService().UpdateUserIdCard("U1", "张三", wrongCheck).blockingFirst();
        nav(main).popBackStack();
        // Waits for the detail view to be recreated and its title filled again before start is
        // pressed.
        waitFor(() -> current(main) instanceof GameDetailFragment && current(main).getView() != null
                && ((TextView) current(main).requireView().findViewById(R.id.tv_game_title)).length() > 0);

        current(main).requireView().findViewById(R.id.btn_game_start).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.GameInputInfoFragment);
        // The server's card fails the check, so start opens the form again and launches nothing.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void failedUserChecksHideTheLoadingOverlay() {
        // The user info call fails first. A Snackbar must show, and the overlay must be hidden
        // again.
        server.fail("getuserinfo", 500);
        View view = open(7);
        view.findViewById(R.id.btn_game_start).performClick();
        waitFor(() -> "网络开小差了~".equals(snackbarText(main)));
        assertEquals(View.GONE, view.findViewById(R.id.fl_loading).getVisibility());

        // Waits for the first Snackbar to leave so that the second message shows at once.
        awaitNoSnackbar(main);
        AppCache.setIdCard(app, cardAged(10));
        // A cached card aged 10 sends start to the play-time check, which now fails with 500.
        server.fail("canplaygame", 500);
        view.findViewById(R.id.btn_game_start).performClick();
        waitFor(() -> "网络开小差了~".equals(snackbarText(main)));
        assertEquals(View.GONE, view.findViewById(R.id.fl_loading).getVisibility());
    }

    private static void skip(View view) {
        ((GameDetailFragment.Funcs) shadowOf(webView(view)).getJavascriptInterface("funcs")).skip();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void jsSkipStartsWithoutCardOnlyFromTheGamesSite() {
        View view = open(10);
        // Loads a page from another host, so a skip made from it must not get past the card check.
        webView(view).loadUrl("https://other.example/page.html");
        skip(view);
        view.findViewById(R.id.btn_game_start).performClick();
        waitFor(() -> nav(main).getCurrentDestination().getId() == R.id.GameInputInfoFragment);
        assertNull(shadowOf(main).peekNextStartedActivity());

        // A fresh open leaves the game's how-to page from the game site loaded. A skip from there
        // lets start open the game without a card.
        View again = open(10);
        skip(again);
        startAndExpectGame(again, "https://h5.appserver.example/play/10/index.html");
    }
}
