/*
 * Checks the tag/type list page against the same API the app calls. Each test opens home, then
 * reaches the list by tapping a hot entry or by navigating with ARG_TYPE, ARG_ID and ARG_TITLE.
 * Expected titles, game names, banner sizes and paging are fetched through MApp.API, so the
 * assertions follow whatever data the server holds. The tests cover paging forward and back,
 * opening a game and a nested list from a banner, and the Snackbar for an error answer and for a
 * request that gets no answer.
 */
package com.u7u9.android.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.u7u9.android.AppTestBase;
import com.u7u9.android.MyBanner;
import com.u7u9.android.R;
import com.u7u9.android.activity.MainActivity;
import com.u7u9.android.app.MApp;
import com.u7u9.android.data.api.model.GameItem;
import com.u7u9.android.data.api.model.GameTagTypeDetailItem;
import com.u7u9.android.data.api.model.GetTagTypeRspData;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Tag/type list page: what it asks and shows, paging, clicks and its ad slots. */
public class GameTagTypeListFragmentTest extends AppTestBase {
    /**
     * Set by openHome(); list() and the other helpers read the current fragment through it, so
     * openHome() must run first in each test.
     */
    private MainActivity main;

    private MainActivity openHome() {
        agreePrivacy();
        main = launch();
        // Home counts as ready once its first ad container has a child and the hot list has rows;
        // the first test then taps a hot row, so that row must exist.
        waitFor(() -> ((ViewGroup) current(main).requireView().findViewById(R.id.fl_ad_1)).getChildCount() > 0
                && ((RecyclerView) current(main).requireView().findViewById(R.id.rv_game_hot)).getChildCount() > 0);
        return main;
    }

    private View list() {
        return current(main).requireView();
    }

    private String page() {
        return ((TextView) list().findViewById(R.id.tv_page)).getText().toString();
    }

    /**
     * Fetches a list page synchronously through the app's own service, blocking until the first
     * emission; it expects a body that carries data.
     */
    private static GetTagTypeRspData answer(String action, int id, int page) {
        return MApp.API.getService().GetTagTypePage(action, id, page).blockingFirst().response().body().getData();
    }

    /**
     * The page shows at most a fixed number of entries, so expected names are cut the same way: 16
     * games per page and 8 recommended games.
     */
    private static List<String> names(List<GameItem> games, int max) {
        return games.stream().limit(max).map(GameItem::getName).collect(Collectors.toList());
    }

    /**
     * Passes only when the list fragment has a view and its page list holds exactly this many
     * rows; the row count also tells one page from the next (16 versus 3).
     */
    private void awaitList(int games) {
        waitFor(() -> current(main) instanceof GameTagTypeListFragment && current(main).getView() != null
                && ((RecyclerView) list().findViewById(R.id.rv_page)).getChildCount() == games);
    }

    private int visibility(int id) {
        return list().findViewById(id).getVisibility();
    }

    @Test
    public void tagListPagesThroughItsGames() {
        openHome();
        // Stored before the click so that the list page finds an id under OtherBanner3 and fills
        // its third ad slot, as asserted below.
        MMKV.defaultMMKV().putString("OtherBanner3", "ssp-other-3");
        RecyclerView hot = current(main).requireView().findViewById(R.id.rv_game_hot);
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first hot entry is the tag "热门", whose 19 games take two pages.
        GetTagTypeRspData first = answer("gettag", 1, 1);
        // At 16 games per page, the 19 games leave 3 for page 2, which is why awaitList(3) follows
        // the next click.
        GetTagTypeRspData second = answer("gettag", 1, 2);
        assertEquals("热门", first.getTaginfo().getTag_name());
        awaitList(16);

        assertEquals("热门", ((TextView) list().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("热门", main.getSupportActionBar().getTitle());
        assertEquals(first.getSwiper().size(), ((MyBanner) list().findViewById(R.id.banner)).getRealCount());
        assertEquals(names(first.getGames(), 16), texts(list().findViewById(R.id.rv_page)));
        assertEquals(names(first.getRecommendgame(), 8), texts(list().findViewById(R.id.rv_game_suggest)));
        // On page 1 the previous button is hidden and next is shown; page 2 is the last page, so
        // both buttons flip.
        assertEquals(Arrays.asList("1", View.GONE, View.VISIBLE),
                Arrays.asList(page(), visibility(R.id.btn_page_prev), visibility(R.id.btn_page_next)));
        assertEquals(Arrays.asList("广告 ssp-other-1"), texts(list().findViewById(R.id.fl_ad1)));
        // The second slot stays empty; HomeFragmentTest shows that OtherBanner2 is left unset
        // after home loads.
        assertEquals(0, ((ViewGroup) list().findViewById(R.id.fl_ad2)).getChildCount());
        assertEquals(Arrays.asList("广告 ssp-other-3"), texts(list().findViewById(R.id.fl_ad3)));

        list().findViewById(R.id.btn_page_next).performClick();
        awaitList(3);
        assertEquals(names(second.getGames(), 16), texts(list().findViewById(R.id.rv_page)));
        assertEquals(Arrays.asList("2", View.VISIBLE, View.GONE),
                Arrays.asList(page(), visibility(R.id.btn_page_prev), visibility(R.id.btn_page_next)));

        // Going back loads page 1 again, so the list returns to 16 rows and the buttons return to
        // their first-page state.
        list().findViewById(R.id.btn_page_prev).performClick();
        awaitList(16);
        assertEquals(Arrays.asList("1", View.GONE, View.VISIBLE),
                Arrays.asList(page(), visibility(R.id.btn_page_prev), visibility(R.id.btn_page_next)));
    }

    @Test
    public void typeListOpensDetailAndNestedList() {
        openHome();
        NavController nav = nav(main);
        Bundle args = new Bundle();
        args.putString(GameTagTypeListFragment.ARG_TYPE, "type");
        args.putInt(GameTagTypeListFragment.ARG_ID, 2);
        args.putString(GameTagTypeListFragment.ARG_TITLE, "动作冒险");
        // Navigates directly with arguments instead of tapping. Type 2 fits on one page, which is
        // why next is expected to be hidden and the row count equals the full game list.
        nav.navigate(R.id.action_HomeFragment_to_GameTagTypeListFragment, args);
        GetTagTypeRspData type = answer("gettype", 2, 1);
        awaitList(type.getGames().size());
        assertEquals(names(type.getGames(), 16), texts(list().findViewById(R.id.rv_page)));
        assertEquals(View.GONE, visibility(R.id.btn_page_next));

        ((RecyclerView) list().findViewById(R.id.rv_page)).findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.GameDetailFragment);
        // The detail page receives the tapped row's game id under ARG_GAME_ID, here the third row.
        assertEquals(type.getGames().get(2).getId(), nav.getCurrentBackStackEntry().getArguments().getInt("ARG_GAME_ID"));
        nav.popBackStack();
        // After popping back, waits for the list to show again before list() is used.
        awaitList(type.getGames().size());

        // The second banner is the tag "热门".
        GameTagTypeDetailItem tag = type.getSwiper().get(1);
        MyBanner banner = list().findViewById(R.id.banner);
        banner.stop();
        // stop() keeps auto-play from moving the banner. As in HomeFragmentTest.clickBanner,
        // adapter position 2 is taken as banner item 1, the second entry.
        banner.setCurrentItem(2, false);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and the
        // page's view holder is looked up there.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(2) != null);
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        awaitList(16);
        // The nested list is stacked on top of the first list instead of replacing it, and it gets
        // the banner item's type, id and text as arguments.
        assertEquals(R.id.GameTagTypeListFragment, nav.getPreviousBackStackEntry().getDestination().getId());
        Bundle nested = nav.getCurrentBackStackEntry().getArguments();
        assertEquals(Arrays.asList("tag", tag.getId(), tag.getText()),
                Arrays.asList(nested.getString("ARG_TYPE"), nested.getInt("ARG_ID"), nested.getString("ARG_TITLE")));
        assertEquals(tag.getText(), ((TextView) list().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void listErrorsShowTheirSnackbar() {
        openHome();
        // With errcode 1 in the answer, the page shows the answer's msg as the Snackbar text.
        server.answer("gettag", 200, 1, "分类已下线");
        Bundle args = new Bundle();
        args.putString(GameTagTypeListFragment.ARG_TYPE, "tag");
        args.putInt(GameTagTypeListFragment.ARG_ID, 1);
        nav(main).navigate(R.id.action_HomeFragment_to_GameTagTypeListFragment, args);
        waitFor(() -> "分类已下线".equals(snackbarText(main)));

        // Waiting for the first Snackbar to disappear keeps its text from being read as the second
        // one.
        awaitNoSnackbar(main);
        // With status 0 the request gets no answer; pressing next starts a new load, and that
        // failure shows the generic network message.
        server.fail("gettag", 0);
        list().findViewById(R.id.btn_page_next).performClick();
        waitFor(() -> "网络开小差了~".equals(snackbarText(main)));
    }
}
