/*
 * Shows one tag or type page of games with several parts. There is a banner and a four-column grid
 * of at most 16 games for the current page, with prev and next buttons. Below are a grid of at
 * most 8 recommended games and up to three banner ads. onViewCreated builds the adapters, then
 * posts a refresh; every load goes through reloadData with mCurrentPage. The response refills the
 * banner and both grids, and mCurrentPage is replaced by the page the server reports. The page
 * buttons change mCurrentPage and trigger the same refresh. Taps on banner or grid items open a
 * game's detail or another instance of this fragment.
 */
package com.u7u9.android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.tencent.mmkv.MMKV;
import com.u7u9.android.GridSpaceItemDecoration;
import com.u7u9.android.MyBanner;
import com.u7u9.android.R;
import com.u7u9.android.adapter.HomeGameListAdapter;
import com.u7u9.android.adapter.ImageTitleAdapter;
import com.u7u9.android.app.MApp;
import com.u7u9.android.base.ActivityBase;
import com.u7u9.android.base.FragmentBase;
import com.u7u9.android.data.api.model.GameItem;
import com.u7u9.android.data.api.model.GameTagTypeDetailItem;
import com.u7u9.android.data.api.model.GetTagTypeRspData;
import com.u7u9.android.databinding.FragmentGameTagTypeListBinding;
import com.u7u9.android.utils.Utils;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.core.AdClient;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class GameTagTypeListFragment extends FragmentBase implements BGAOnRVItemClickListener, View.OnClickListener, OnBannerListener<GameTagTypeDetailItem> {
    /**
     * Argument keys read in onCreate; OnBannerClick fills the same keys when it opens a nested
     * list.
     */
    public static final String ARG_TYPE = "ARG_TYPE";
    public static final String ARG_ID = "ARG_ID";
    public static final String ARG_TITLE = "ARG_TITLE";

    /**
     * Compared with "tag" and "type" in reloadData to choose the request action.
     */
    private String mType;
    private int mId;
    private String mTitle;

    private FragmentGameTagTypeListBinding binding;

    /**
     * Created once in onViewCreated; later loads only replace their data.
     */
    private ImageTitleAdapter bannerAdapter = null;
    private HomeGameListAdapter adapterSuggest = null;
    private HomeGameListAdapter adapterPage = null;

    /**
     * The page requested by the next load. It starts at 1, is stepped by the page buttons, and is
     * overwritten by the page number in each successful response.
     */
    private int mCurrentPage = 1;

    /**
     * A pull reloads the current page, not page 1. The request is asynchronous, so the
     * setRefreshing(false) here runs before any response arrives.
     */
    SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Timber.tag(TAG).i("onRefresh called from SwipeRefreshLayout");
            reloadData(mCurrentPage);
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    };
    public GameTagTypeListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mId = getArguments().getInt(ARG_ID);
            mTitle = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentGameTagTypeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initTitle();

        // The adapters must exist before the first load, because the response handler writes
        // straight into them.
        init_banner();
        init_page();
        init_suggest();

        binding.swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);
        // Posted to the view's queue, so the spinner is switched on and the first load starts
        // after the current setup pass. It goes through the same listener a pull uses.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
                swipeRefreshListener.onRefresh();
            }
        });

        // Both page buttons share onClick, which tells them apart by id.
        binding.btnPagePrev.setOnClickListener(this);
        binding.btnPageNext.setOnClickListener(this);
        // 加载广告
        try_load_ads_in_tag_type_list();
    }

    /**
     * Click listeners are cleared while binding is still set, and binding is then nulled because
     * the view is gone. Requests are bound to ON_STOP, which comes before this point, so their
     * handlers no longer run against a null binding.
     */
    @Override
    public void onDestroyView() {
        binding.btnPagePrev.setOnClickListener(null);
        binding.btnPageNext.setOnClickListener(null);
        super.onDestroyView();
        binding = null;
    }

    /**
     * Requests up to three banner ads, one per container, each with an ad id stored in MMKV under
     * its own key. A missing or empty id skips that slot, so its container gets no ad request.
     */
    private void try_load_ads_in_tag_type_list(){
        // 加载广告
        AdClient adClient = new AdClient(getBaseActivity());
        String id;
        id = MMKV.defaultMMKV().getString("OtherBanner1", null);
        if(!TextUtils.isEmpty(id))
            adClient.requestBannerAd(binding.flAd1, id, new AdLoadAdapter() {
                @Override
                public void onError(int i, String s) {
                    super.onError(i, s);
                }

                @Override
                public void onAdLoad(SSPAd sspAd) {
                    super.onAdLoad(sspAd);
                }
            });
        id = MMKV.defaultMMKV().getString("OtherBanner2", null);
        if(!TextUtils.isEmpty(id))
            adClient.requestBannerAd(binding.flAd2, id, new AdLoadAdapter() {
                @Override
                public void onError(int i, String s) {
                    super.onError(i, s);
                }

                @Override
                public void onAdLoad(SSPAd sspAd) {
                    super.onAdLoad(sspAd);
                }
            });
        id = MMKV.defaultMMKV().getString("OtherBanner3", null);
        if(!TextUtils.isEmpty(id))
            adClient.requestBannerAd(binding.flAd3, id, new AdLoadAdapter() {
                @Override
                public void onError(int i, String s) {
                    super.onError(i, s);
                }

                @Override
                public void onAdLoad(SSPAd sspAd) {
                    super.onAdLoad(sspAd);
                }
            });
    }


    /**
     * Applies the title both to the action bar, when the activity has one, and to the in-layout
     * title. A null or empty mTitle leaves both unchanged.
     */
    private void initTitle(){
        // 先设置标题
        ActivityBase activityBase = getBaseActivity();
        if(activityBase != null)
        {
            ActionBar actionBar = activityBase.getSupportActionBar();
            if (actionBar != null) {
                if (!TextUtils.isEmpty(mTitle)) {
                    actionBar.setTitle(mTitle);
                }
            }
        }
        if(!TextUtils.isEmpty(mTitle))
            binding.tvTitle.setText(mTitle);
    }

    private void init_banner(){
        List<GameTagTypeDetailItem> datas = new ArrayList<>();
        MyBanner mBanner = binding.banner;
        // Bound to the view lifecycle, which ends in onDestroyView, rather than to the fragment's.
        mBanner.addBannerLifecycleObserver(getViewLifecycleOwner());//添加生命周期观察者
        mBanner.setIndicator(new CircleIndicator(getContext()));
        // 设置样式2
        binding.banner.setIndicator(new RoundLinesIndicator(getContext()));
        // Indicator sizes are given in dp and converted to pixels: 30 dp selected width and 10 dp
        // height.
        binding.banner.setIndicatorSelectedWidth(BannerUtils.dp2px(30));
        binding.banner.setIndicatorHeight(BannerUtils.dp2px(10));

        // Starts empty; reloadBanner swaps in the server's list.
        bannerAdapter = new ImageTitleAdapter(datas);
        binding.banner.setAdapter(bannerAdapter, true);
        // Banner taps arrive at OnBannerClick with the tapped item.
        mBanner.setOnBannerListener(this);

    }

    /**
     * Four columns with 10 dp spacing. Clicks go to onRVItemClick, which picks this adapter by the
     * parent id.
     */
    private void init_suggest(){
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        // 设置布局管理器
        binding.rvGameSuggest.setLayoutManager(manager);
        // 设置Item间隔
        int spacing_px = Utils.dip2px(getContext(), 10);
        GridSpaceItemDecoration spaceItemDecoration = new GridSpaceItemDecoration(0, spacing_px, spacing_px);
        binding.rvGameSuggest.addItemDecoration(spaceItemDecoration);
        // 设置适配器
        adapterSuggest = new HomeGameListAdapter(binding.rvGameSuggest);
        adapterSuggest.setOnRVItemClickListener(this);
        binding.rvGameSuggest.setAdapter(adapterSuggest);
    }

    /**
     * Same four-column setup as the suggestion grid; the 16-item limit in reload_page fills four
     * rows.
     */
    private void init_page(){
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        // 设置布局管理器
        binding.rvPage.setLayoutManager(manager);
        // 设置Item间隔
        int spacing_px = Utils.dip2px(getContext(), 10);
        GridSpaceItemDecoration spaceItemDecoration = new GridSpaceItemDecoration(0, spacing_px, spacing_px);
        binding.rvPage.addItemDecoration(spaceItemDecoration);
        // 设置适配器
        adapterPage = new HomeGameListAdapter(binding.rvPage);
        adapterPage.setOnRVItemClickListener(this);
        binding.rvPage.setAdapter(adapterPage);
    }

    /**
     * Loads one page for mType and mId. The action is gettag for "tag", gettype for "type", and
     * gettag for any other value. On success the banner, the page grid and the suggestions are
     * refreshed in that order. Otherwise a Snackbar shows the server message, or its status and
     * error code, or a generic message when no successful HTTP response came back.
     */
    private void reloadData(int page){
        String action = "gettag";
        if(mType.equals("tag"))
            action = "gettag";
        else if(mType.equals("type"))
            action = "gettype";
        MApp.API.getService().GetTagTypePage(action, mId, page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribe(res -> {
                    // Clears the spinner on every outcome handled here, whatever the result.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    if (!res.isError() && res.response() != null && res.response().isSuccessful()) {
                        if (res.response().body() != null &&
                                res.response().body().isSuccess()) {
                            GetTagTypeRspData data = res.response().body().getData();
                            // 重新加载Banner
                            reloadBanner(data.getSwiper());
                            // 重新加载Page
                            reload_page(data.getGames(),
                                    data.getNowpage(),
                                    data.isHavenextpage());
                            // 重新加载Suggest
                            reload_suggest(data.getRecommendgame());
                        } else if (res.response().body() != null &&
                                !TextUtils.isEmpty(res.response().body().getMsg())) {
                            // 如果有服务器错误信息, 直接提示
                            Snackbar.make(binding.banner, res.response().body().getMsg(), Snackbar.LENGTH_LONG)
                                    .show();
                        }else if(res.response().body() != null){
                            // 服务器错误
                            Snackbar.make(binding.banner,
                                    String.format("网络错误：status=%d,errcode=%d",
                                            res.response().body().getStatus(),
                                            res.response().body().getErrcode()),
                                    Snackbar.LENGTH_LONG)
                                    .show();
                        }
                    }else {
                        // 服务器错误
                        Snackbar.make(binding.banner,
                                        "网络开小差了~",
                                        Snackbar.LENGTH_LONG)
                                .show();
                    }
                });
    }

    /**
     * Replaces the banner list with the server's swiper items.
     */
    private void reloadBanner(List<GameTagTypeDetailItem> items){
        bannerAdapter.setDatas(items);
    }

    /**
     * Example: a response with 20 games, nowpage 3 and havenextpage false shows the first 16
     * games. It sets mCurrentPage and the page label to 3, shows Prev and hides Next.
     */
    private void reload_page(List<GameItem> items, int currentPage, boolean isHaveNext){
        List<GameItem> games;
        // 防越界, 最多16条数据
        games = items.stream().limit(16).collect(Collectors.toList());
        // 设置当前页码
        mCurrentPage = currentPage;
        binding.tvPage.setText(String.format("%d", currentPage));
        // 设置数据
        adapterPage.setData(games);
        // 判断是否需要显示  上一页 和 下一页
        if(currentPage > 1) {
            binding.btnPagePrev.setVisibility(View.VISIBLE);
        }else
        {
            binding.btnPagePrev.setVisibility(View.GONE);
        }
        // Next follows the server's flag rather than a page count.
        if(isHaveNext) {
            binding.btnPageNext.setVisibility(View.VISIBLE);
        }else
        {
            binding.btnPageNext.setVisibility(View.GONE);
        }
    }

    /**
     * At most 8 recommendations, which is two rows of the four-column grid.
     */
    private void reload_suggest(List<GameItem> items){
        List<GameItem> games;
        // 防越界, 最多8条数据的推荐
        games = items.stream().limit(8).collect(Collectors.toList());
        // 设置数据
        adapterSuggest.setData(games);
    }

    /**
     * Dispatches on the banner item's type. "detai" opens the game detail with the item id. "tag"
     * or "type" opens a new list of this kind, with the item's type, id and text as the arguments
     * onCreate reads. Any other type does nothing.
     */
    @Override
    public void OnBannerClick(GameTagTypeDetailItem item, int position){
        if(item.getType().equals("detai"))
        {
            // 进入详情页
            Bundle payload = new Bundle();
            payload.putInt("ARG_GAME_ID", item.getId());
            NavHostFragment.findNavController(GameTagTypeListFragment.this)
                    .navigate(R.id.action_GameTagTypeListFragment_to_GameDetailFragment,
                            payload);
        }else if(item.getType().equals("tag") || item.getType().equals("type"))
        {
            // 进入二级列表页
            Bundle payload = new Bundle();
            payload.putString(GameTagTypeListFragment.ARG_TYPE, item.getType());
            payload.putInt(GameTagTypeListFragment.ARG_ID, item.getId());
            payload.putString(GameTagTypeListFragment.ARG_TITLE, item.getText());
            NavHostFragment.findNavController(GameTagTypeListFragment.this)
                    .navigate(R.id.action_GameTagTypeListFragment_to_GameTagTypeListFragment,
                            payload);
        }
    }

    /**
     * Both grids use this listener. The parent id decides which adapter holds the tapped item, and
     * either branch opens the game detail with that item's id.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        if(parent.getId() == R.id.rv_page)
        {
            GameItem item = adapterPage.getItem(position);
            // 进入详情页
            Bundle payload = new Bundle();
            payload.putInt("ARG_GAME_ID", item.getId());
            NavHostFragment.findNavController(GameTagTypeListFragment.this)
                    .navigate(R.id.action_GameTagTypeListFragment_to_GameDetailFragment,
                            payload);
        }else if(parent.getId() == R.id.rv_game_suggest)
        {
            GameItem item = adapterSuggest.getItem(position);
            // 进入详情页
            Bundle payload = new Bundle();
            payload.putInt("ARG_GAME_ID", item.getId());
            NavHostFragment.findNavController(GameTagTypeListFragment.this)
                    .navigate(R.id.action_GameTagTypeListFragment_to_GameDetailFragment,
                            payload);
        }
    }

    /**
     * The page buttons adjust mCurrentPage, then start the same posted refresh as the first load.
     * Example: on page 3, Prev requests page 2; on page 1, Prev keeps 1 and reloads it.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_page_prev)
        {
            if(mCurrentPage > 1)
                mCurrentPage-=1;
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshListener.onRefresh();
                }
            });
        }else if(view.getId() == R.id.btn_page_next)
        {
            // Incremented without an upper bound; Next is only visible when the last response
            // reported a further page.
            mCurrentPage+=1;
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshListener.onRefresh();
                }
            });
        }
    }

}
