/*
 * Tests the home page against the index data the app fetches: the expected content is read through
 * MApp.API and compared with the banner, the category pager, and the suggest, latest and hot
 * lists, each cut to its own limit. Other tests make the index request fail in several ways and
 * check the Snackbar text and that the refresh spinner stops. The remaining tests stop the
 * activity before the index answers, check which ad slot ids are stored and filled, and click each
 * kind of entry to check its destination and arguments. The fields main and home are set by open()
 * or awaitHome() and are read by every helper.
 */
package com.u7u9.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mmkv.MMKV;
import com.u7u9.android.AppTestBase;
import com.u7u9.android.MyBanner;
import com.u7u9.android.R;
import com.u7u9.android.activity.MainActivity;
import com.u7u9.android.app.MApp;
import com.u7u9.android.data.api.model.GameItem;
import com.u7u9.android.data.api.model.GameTagTypeDetailItem;
import com.u7u9.android.data.api.model.GetIndexRspData;
import com.u7u9.android.ppp3.WrapGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Home page: index data cut to its grids, error Snackbars, refresh, ad slots and navigation. */
public class HomeFragmentTest extends AppTestBase {
    private MainActivity main;
    /**
     * Reassigned by every awaitHome(), so helpers look at the current view rather than one left
     * behind by an earlier navigation.
     */
    private View home;

    private void open() {
        agreePrivacy();
        main = launch();
        awaitHome();
    }

    private void awaitHome() {
        // Ready means HomeFragment is current with a view and the hot list has rows, which the
        // tests take as the index data having been shown.
        waitFor(() -> current(main) instanceof HomeFragment && current(main).getView() != null
                && ((RecyclerView) current(main).getView().findViewById(R.id.rv_game_hot)).getChildCount() > 0);
        home = current(main).requireView();
    }

    private static GetIndexRspData index() {
        return MApp.API.getService().GetIndex().blockingFirst().response().body().getData();
    }

    private static List<String> games(List<GameItem> games, int max) {
        return games.stream().limit(max).map(GameItem::getName).collect(Collectors.toList());
    }

    private static List<String> items(List<GameTagTypeDetailItem> items, int max) {
        return items.stream().limit(max).map(GameTagTypeDetailItem::getText).collect(Collectors.toList());
    }

    /** The category pages in order, each as its cells' items. */
    private List<List<GameTagTypeDetailItem>> categoryPages() {
        // The pager is the first child of the nine container; each page's grid carries its page
        // index as its tag and is looked up that way.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.nine)).getChildAt(0);
        List<List<GameTagTypeDetailItem>> pages = new ArrayList<>();
        for (int p = 0; p < pager.getAdapter().getCount(); p++) {
            WrapGridView grid = pager.findViewWithTag(p);
            List<GameTagTypeDetailItem> page = new ArrayList<>();
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                page.add((GameTagTypeDetailItem) grid.getAdapter().getItem(i));
            }
            pages.add(page);
        }
        return pages;
    }

    /**
     * Simulates a pull-to-refresh. The listener is private in SwipeRefreshLayout, so it is read by
     * reflection and called directly after the spinner is turned on, as a drag would do.
     */
    private void pull() throws Exception {
        SwipeRefreshLayout refresh = home.findViewById(R.id.swipeRefreshLayout);
        // Depends on SwipeRefreshLayout's private field being named mListener; if it is not found,
        // getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    @Test
    public void showsIndexCutToItsGrids() {
        open();
        GetIndexRspData d = index();
        MyBanner banner = home.findViewById(R.id.banner);
        List<String> swiper = new ArrayList<>();
        for (int i = 0; i < banner.getRealCount(); i++) {
            swiper.add(((GameTagTypeDetailItem) banner.getAdapter().getData(i)).getText());
        }
        // A limit of 99 applies no cut in practice: every swiper item must appear in the banner,
        // in the same order.
        assertEquals(items(d.getSwiper(), 99), swiper);

        List<List<GameTagTypeDetailItem>> pages = categoryPages();
        // The non-divider category cells fill the pager as 10 on the first page and 2 on the
        // second; dividers are filtered out before the texts are compared below.
        assertEquals(Arrays.asList(10, 2), pages.stream().map(List::size).collect(Collectors.toList()));
        List<GameTagTypeDetailItem> cells = pages.stream().flatMap(List::stream).collect(Collectors.toList());
        assertEquals(items(d.getCategory().stream().filter(c -> !c.isDivider()).collect(Collectors.toList()), 99),
                items(cells, 99));

        assertEquals(games(d.getRecommendgame(), 8), texts(home.findViewById(R.id.rv_game_suggest)));
        assertEquals(games(d.getNewgames(), 8), texts(home.findViewById(R.id.rv_game_latest)));
        // The hot list shows at most 9 entries, and the suggest and latest lists at most 8 each.
        assertEquals(items(d.getHotlist(), 9), texts(home.findViewById(R.id.rv_game_hot)));
    }

    @Test
    public void errorsShowTheirSnackbarAndPullReloads() throws Exception {
        // The error answer is set before launch, so the very first index request receives it and
        // the banner stays empty.
        server.answer("getindex", 200, 1, "服务维护中");
        agreePrivacy();
        main = launch();
        waitFor(() -> "服务维护中".equals(snackbarText(main)));
        home = current(main).requireView();
        SwipeRefreshLayout refresh = home.findViewById(R.id.swipeRefreshLayout);
        assertFalse(refresh.isRefreshing());
        assertEquals(0, ((MyBanner) home.findViewById(R.id.banner)).getRealCount());

        // Before each step, the test waits for the previous Snackbar to go and resets the server,
        // so each text is read from a new Snackbar and only one failure rule is active at a time.
        awaitNoSnackbar(main);
        server.reset();
        server.fail("getindex", 500);
        pull();
        waitFor(() -> "网络开小差了~".equals(snackbarText(main)));
        awaitNoSnackbar(main);
        server.reset();
        // HTTP 503 with errcode 7 puts both codes into the message, while HTTP 500 with no body
        // and an unanswered request (status 0) both give the generic text.
        server.answer("getindex", 503, 7, "");
        pull();
        waitFor(() -> "网络错误：status=503,errcode=7".equals(snackbarText(main)));
        awaitNoSnackbar(main);
        server.reset();
        server.fail("getindex", 0);
        pull();
        waitFor(() -> "网络开小差了~".equals(snackbarText(main)));
        // The spinner that pull() turned on must also be turned off when a refresh fails.
        assertFalse(refresh.isRefreshing());

        server.reset();
        // With no failure rule left, the pull reloads the index and the banner fills with every
        // swiper item.
        pull();
        awaitHome();
        assertFalse(refresh.isRefreshing());
        assertEquals(index().getSwiper().size(), ((MyBanner) home.findViewById(R.id.banner)).getRealCount());
    }

    @Test
    public void refreshStoppedBeforeItsAnswerRunsAgainOnStart() {
        agreePrivacy();
        // While the test holds the server's monitor, any request handling that synchronizes on the
        // server is held back, so the activity is created, idled and stopped before the index can
        // be answered.
        ActivityController<MainActivity> controller;
        synchronized (server) { // the stand-in answers once the app has been stopped
            controller = buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop();
        }
        main = controller.get();
        // The restart must load again: the home fills and the spinner ends off, so a load
        // interrupted by the stop is not left spinning.
        controller.restart().resume();
        awaitHome();
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void storesEnabledAdSlotsAndFillsHomeContainers() {
        agreePrivacy();
        // A leftover value under IndexBanner5 must be removed when the fetched ad list is stored,
        // which the null check below confirms.
        MMKV.defaultMMKV().putString("IndexBanner5", "ssp-stale-5");
        main = launch();
        awaitHome();
        waitFor(() -> ((ViewGroup) home.findViewById(R.id.fl_ad_1)).getChildCount() > 0);
        MMKV mmkv = MMKV.defaultMMKV();
        // Only some slots get an id: IndexBanner1 and OtherBanner1 are stored, while IndexBanner3
        // and OtherBanner2 stay unset.
        assertEquals("ssp-index-1", mmkv.getString("IndexBanner1", null));
        assertEquals("ssp-other-1", mmkv.getString("OtherBanner1", null));
        assertNull(mmkv.getString("IndexBanner3", null));
        assertNull(mmkv.getString("OtherBanner2", null));
        assertNull(mmkv.getString("IndexBanner5", null));

        assertEquals(Arrays.asList("广告 ssp-index-1"), texts(home.findViewById(R.id.fl_ad_1)));
        assertEquals(Arrays.asList("广告 ssp-index-2"), texts(home.findViewById(R.id.fl_ad2)));
        // The containers for slots 3 to 5 get no ad view; the first container's id is fl_ad_1,
        // while the others have no underscore.
        for (int id : new int[] {R.id.fl_ad3, R.id.fl_ad4, R.id.fl_ad5}) {
            assertEquals(0, ((ViewGroup) home.findViewById(id)).getChildCount());
        }
    }

    /** Runs the click, checks where the app went with what arguments, and comes back home. */
    private void go(Runnable click, int destination, Object... args) {
        NavController nav = nav(main);
        click.run();
        waitFor(() -> nav.getCurrentDestination().getId() == destination);
        Bundle got = nav.getCurrentBackStackEntry().getArguments();
        // args alternates key and expected value, so it must have an even length; int values box
        // to Integer here, which equals what Bundle.get returns for an int argument.
        for (int i = 0; i < args.length; i += 2) {
            assertEquals(args[i + 1], got.get((String) args[i]));
        }
        // Popping back and waiting for home again refreshes the home field, so the next click
        // finds views in the current layout.
        nav.popBackStack();
        awaitHome();
    }

    private void clickBanner(int real) {
        MyBanner banner = home.findViewById(R.id.banner);
        banner.stop();
        // Adapter position real + 1 is treated as banner item real, with one page before item 0;
        // stop() keeps auto-play from moving the banner before the click.
        banner.setCurrentItem(real + 1, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // A view holder exists only once that page has been laid out, so the test waits for it
        // before clicking.
        waitFor(() -> pages.findViewHolderForAdapterPosition(real + 1) != null);
        pages.findViewHolderForAdapterPosition(real + 1).itemView.performClick();
    }

    private void clickRow(int list, int position) {
        RecyclerView rv = home.findViewById(list);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void clicksOpenDetailOrList() {
        open();
        GetIndexRspData d = index();
        int detail = R.id.GameDetailFragment;
        int list = R.id.GameTagTypeListFragment;

        GameTagTypeDetailItem b0 = d.getSwiper().get(0);
        GameTagTypeDetailItem b1 = d.getSwiper().get(1);
        // The test relies on this data order: banner 0 is a game (type "detai") and opens the
        // detail page, and banner 1 is a tag and opens a list.
        assertEquals(Arrays.asList("detai", "tag"), Arrays.asList(b0.getType(), b1.getType()));
        go(() -> clickBanner(0), detail, "ARG_GAME_ID", b0.getId());
        go(() -> clickBanner(1), list, "ARG_TYPE", "tag", "ARG_ID", b1.getId(), "ARG_TITLE", b1.getText());

        // skip(11) picks the 12th non-divider cell; after the 10 cells on page 0, that is the cell
        // at index 1 of grid page 1, the one clicked below.
        GameTagTypeDetailItem cell = d.getCategory().stream().filter(c -> !c.isDivider()).skip(11).findFirst().get();
        go(() -> {
            WrapGridView grid = ((ViewGroup) home.findViewById(R.id.nine)).findViewWithTag(1);
            // Passes position 1 and id 1 for the second cell of the grid tagged 1.
            grid.performItemClick(grid.getChildAt(1), 1, 1);
        }, list, "ARG_TYPE", cell.getType(), "ARG_ID", cell.getId(), "ARG_TITLE", cell.getText());

        go(() -> clickRow(R.id.rv_game_suggest, 2), detail, "ARG_GAME_ID", d.getRecommendgame().get(2).getId());
        go(() -> clickRow(R.id.rv_game_latest, 3), detail, "ARG_GAME_ID", d.getNewgames().get(3).getId());
        GameTagTypeDetailItem hot = d.getHotlist().get(1);
        // Hot entries carry a type and open a list, while the suggest and latest rows open a game.
        go(() -> clickRow(R.id.rv_game_hot, 1), list,
                "ARG_TYPE", hot.getType(), "ARG_ID", hot.getId(), "ARG_TITLE", hot.getText());
    }
}
