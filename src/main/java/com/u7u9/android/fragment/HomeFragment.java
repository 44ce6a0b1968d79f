/*
 * Builds the home screen: a banner carousel, a paged category grid, recommended, new and hot game
 * grids, and five banner ad slots, and sends taps to the game-detail or tag/type-list
 * destinations. onViewCreated sets up every view with empty data and then fires
 * swipeRefreshListener, which sends an index request and an ad-config request side by side. The
 * index reply fills the banner, categories and three grids and stops the refresh spinner. The ad
 * reply rewrites the ad slot ids kept in MMKV and then loads the home banner ads from them.
 * onResume keeps opening the privacy policy screen until it has been accepted, and acceptance
 * starts the SDKs and refreshes again.
 */
package com.u7u9.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.tencent.mmkv.MMKV;
import com.u7u9.android.GridSpaceItemDecoration;
import com.u7u9.android.MyBanner;
import com.u7u9.android.R;
import com.u7u9.android.activity.PrivacyPolicyActivity;
import com.u7u9.android.adapter.HomeGameCategoryListAdapter;
import com.u7u9.android.adapter.HomeGameListAdapter;
import com.u7u9.android.adapter.HomeTagTypeListAdapter;
import com.u7u9.android.adapter.ImageTitleAdapter;
import com.u7u9.android.app.AppCache;
import com.u7u9.android.app.MApp;
import com.u7u9.android.base.ActivityBase;
import com.u7u9.android.base.FragmentBase;
import com.u7u9.android.data.api.model.GameItem;
import com.u7u9.android.data.api.model.GameTagTypeDetailItem;
import com.u7u9.android.data.api.model.GetAdsRsp;
import com.u7u9.android.data.api.model.GetAdsRspData;
import com.u7u9.android.data.api.model.GetIndexRsp;
import com.u7u9.android.data.api.model.GetIndexRspData;
import com.u7u9.android.databinding.FragmentHomeBinding;
import com.u7u9.android.ppp3.MyNinePagesPagination;
import com.u7u9.android.ppp3.RequestDataListener;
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
import java.util.function.Predicate;
import java.util.stream.Collectors;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Serves as the click listener for the three RecyclerView grids and for the banner; each handler
 * builds a navigation Bundle from the tapped item.
 */
public class HomeFragment extends FragmentBase implements BGAOnRVItemClickListener, OnBannerListener<GameTagTypeDetailItem> {

    /**
     * Valid only from onCreateView until onDestroyView, which sets it back to null; every view
     * access in this class goes through it.
     */
    private FragmentHomeBinding binding;
    private ImageTitleAdapter bannerAdapter = null;
    private HomeGameCategoryListAdapter homeGameCategoryListAdapter = null;
    /**
     * Created empty in the init_* methods during onViewCreated and refilled by the matching
     * reload_* method on each successful index reply.
     */
    private HomeGameListAdapter adapterSuggest = null;
    private HomeGameListAdapter adapterLatest = null;
    private HomeTagTypeListAdapter adapterHot = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Each view must get its layout manager and adapter before the first refresh, because the
     * reply callback writes straight into these adapters.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init_banner();
        init_home_category();
        init_suggest();
        init_latest();
        init_hot();

        binding.swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);
        // Posted so it runs once the layout is attached. setRefreshing(true) shows the spinner but
        // does not call the listener itself, so onRefresh is called by hand.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
                swipeRefreshListener.onRefresh();
            }
        });

        // Clears the action bar title when the host is an ActivityBase that has one; otherwise
        // nothing is changed.
        ActivityBase activityBase = getBaseActivity();
        if (activityBase != null) {
            ActionBar actionBar = activityBase.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The last stop cancelled a refresh that had not been answered, so it runs again, posted
        // because the lifecycle reports the start only after onStart.
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.post(() -> swipeRefreshListener.onRefresh());
        }
    }

    /**
     * Runs on every resume, so while the stored agreement flag is anything other than 1 the policy
     * screen opens again each time the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppCache.getPrivateAgree(getActivity()) != 1) {
            Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
            startActivityForResult(intent, 9865);
        }
    }

    /**
     * Only request code 9865 with RESULT_OK counts as acceptance; a cancel or any other code does
     * nothing here, and the next onResume asks again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9865 && resultCode == Activity.RESULT_OK) {
            // SDK start-up waits for the agreement and comes before the refresh, so the refresh
            // runs with the SDKs already set up.
            MApp.getInstance().initSdkAfterAgreePrivate();

            // Same manual trigger as in onViewCreated: show the spinner, then call the listener
            // directly.
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshListener.onRefresh();
                }
            });
        }
    }

    /**
     * Dropping the binding stops it from holding the destroyed view tree; code that runs later
     * must not touch binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The banner starts with an empty list that reloadBanner replaces. It is tied to the view
     * lifecycle owner, and its taps come back to OnBannerClick.
     */
    private void init_banner() {
        ArrayList<GameTagTypeDetailItem> banner_data = new ArrayList<>();
        MyBanner myBanner = binding.banner;
        myBanner.addBannerLifecycleObserver(getViewLifecycleOwner());
        myBanner.setIndicator(new CircleIndicator(getContext()));

        binding.banner.setIndicator(new RoundLinesIndicator(getContext()));

        // The selected indicator is 30dp wide and every indicator is 10dp high, both converted to
        // pixels for the current screen density.
        binding.banner.setIndicatorSelectedWidth(BannerUtils.dp2px(30));
        binding.banner.setIndicatorHeight(BannerUtils.dp2px(10));

        bannerAdapter = new ImageTitleAdapter(banner_data);
        binding.banner.setAdapter(bannerAdapter, true);

        myBanner.setOnBannerListener(this);
    }

    /**
     * Sets up the paged category grid with an empty page list; reloadHomeCategory later supplies
     * pages of up to ten items.
     */
    private void init_home_category() {
        MyNinePagesPagination nine = binding.nine;
        ArrayList<List<GameTagTypeDetailItem>> pages = new ArrayList<>();
        // Paging is local: the request callback is empty and all pages come from setList in
        // reloadHomeCategory.
        nine.setEveryRequest(false);
        nine.setPagingLoad(true);
        nine.setListener(new RequestDataListener<GameTagTypeDetailItem>() {
            @Override
            public void request(int page) {

            }

            // Standard view recycling: a new cell is inflated only when no convertView is offered,
            // and its ViewHolder rides on the view tag for later reuse.
            @Override
            public View getView(LayoutInflater inflater, int index, View convertView, ViewGroup parent, List<GameTagTypeDetailItem> data) {
                ViewHolder viewHolder = null;
                View view = null;
                if (convertView == null) {
                    view = inflater.inflate(R.layout.layout_home_category_grid_item, parent, false) ;
                    viewHolder = new ViewHolder();
                    viewHolder.textView = view.findViewById(R.id.tv_title);
                    viewHolder.iv = view.findViewById(R.id.iv_icon);
                    view.setTag(viewHolder);
                } else {
                    view = convertView;
                    viewHolder = (ViewHolder)convertView.getTag();
                }
                // index addresses data, the list passed in for this call, so each cell shows the
                // title and a Glide-loaded icon of its own item.
                viewHolder.textView.setText(data.get(index).getText());
                Glide.with(viewHolder.iv).load(data.get(index).getImgurl()).into(viewHolder.iv);

                viewHolder.textView.setVisibility(View.VISIBLE);

                return view;
            }

            // Category taps skip the RecyclerView path and go through OnHomeCategoryItemClick.
            @Override
            public void onItemClick(View v, int index, GameTagTypeDetailItem data) {
                OnHomeCategoryItemClick(data);

            }

            // Five columns, so a full page of ten items from reloadHomeCategory fills two rows.
            @Override
            public int gridViewColumn() {
                return 5;
            }
        });
        nine.setList(pages);
    }

    /**
     * Four columns; reload_suggest keeps at most eight games, so the grid shows at most two rows.
     */
    private void init_suggest() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        binding.rvGameSuggest.setLayoutManager(layoutManager);
        int margin = Utils.dip2px(getContext(), 10);
        binding.rvGameSuggest.addItemDecoration(new GridSpaceItemDecoration(0, margin, margin));
        adapterSuggest = new HomeGameListAdapter(binding.rvGameSuggest);
        adapterSuggest.setOnRVItemClickListener(this);
        binding.rvGameSuggest.setAdapter(adapterSuggest);
    }

    /**
     * Same four-column layout and 10dp spacing as the suggest grid, holding at most eight new
     * games.
     */
    private void init_latest() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        binding.rvGameLatest.setLayoutManager(layoutManager);
        int margin = Utils.dip2px(getContext(), 10);
        binding.rvGameLatest.addItemDecoration(new GridSpaceItemDecoration(0, margin, margin));
        adapterLatest = new HomeGameListAdapter(binding.rvGameLatest);
        adapterLatest.setOnRVItemClickListener(this);
        binding.rvGameLatest.setAdapter(adapterLatest);
    }

    /**
     * Three columns; reload_hot keeps at most nine items, so the grid shows at most three rows of
     * three.
     */
    private void init_hot() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rvGameHot.setLayoutManager(layoutManager);
        int margin = Utils.dip2px(getContext(), 10);
        binding.rvGameHot.addItemDecoration(new GridSpaceItemDecoration(0, margin, margin));
        adapterHot = new HomeTagTypeListAdapter(binding.rvGameHot);
        adapterHot.setOnRVItemClickListener(this);
        binding.rvGameHot.setAdapter(adapterHot);
    }

    /**
     * Requests the ad configuration on an IO thread and handles the reply on the main thread. The
     * subscription is tied to ON_STOP, so a reply arriving after stop is never handled.
     */
    private void init_ad_data() {
        MApp.API.getService().GetAds()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribe(result -> {
                    // Network, HTTP and business failures all return quietly here, so the ad ids
                    // stored from an earlier run stay as they were.
                    if (result.isError()) {
                        //net error
                        return;
                    }
                    Response<GetAdsRsp> response = result.response();
                    // http error
                    if (response == null || !response.isSuccessful()) {
                        return;
                    }
                    // Only a successful body reaches storage; the remaining branches just tell
                    // business errors apart from unknown ones.
                    if (response.body() != null && response.body().isSuccess()) {
                        init_ads_data_data(response.body().getData());
                    } else if (null == response.body() || !TextUtils.isEmpty(response.body().getMsg())) {
                        //业务错误
                    } else {
                        //未知错误
                    }
                });
    }

    /**
     * Stores one ad id per known slot name, so later reads with MMKV.defaultMMKV().getString(slot)
     * pick up the latest configuration.
     */
    private void init_ads_data_data(GetAdsRspData data) {
        // A missing payload or ad list returns before any key is removed, so the old configuration
        // stays in place.
        if(null == data || null == data.getAds()) return;
        // All thirteen slot keys are cleared first, so a slot that is missing or disabled in this
        // reply is left without an id instead of keeping an old one.
        MMKV.defaultMMKV().remove("AppOpen");
        MMKV.defaultMMKV().remove("IndexBanner1");
        MMKV.defaultMMKV().remove("IndexBanner2");
        MMKV.defaultMMKV().remove("IndexBanner3");
        MMKV.defaultMMKV().remove("IndexBanner4");
        MMKV.defaultMMKV().remove("IndexBanner5");
        MMKV.defaultMMKV().remove("OtherBanner1");
        MMKV.defaultMMKV().remove("OtherBanner2");
        MMKV.defaultMMKV().remove("OtherBanner3");
        MMKV.defaultMMKV().remove("DetailBanner1");
        MMKV.defaultMMKV().remove("DetailBanner2");
        MMKV.defaultMMKV().remove("DetailBanner3");
        MMKV.defaultMMKV().remove("PlayerFullScreen");

        for (GetAdsRspData.AdItem item : data.getAds()) {
            // An entry is skipped unless it is enabled and has both a position and an ad id.
            if(!item.isEnable() || TextUtils.isEmpty(item.getPos()) || TextUtils.isEmpty(item.getAdid())) continue;
            // Only the thirteen known slot names are stored, and any other position is ignored. If
            // two entries share a position, the later one overwrites the earlier.
            switch (item.getPos()) {
                case "IndexBanner1":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "IndexBanner2":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "IndexBanner3":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "IndexBanner4":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "IndexBanner5":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "OtherBanner1":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "OtherBanner2":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "OtherBanner3":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "DetailBanner1":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "DetailBanner2":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "DetailBanner3":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "PlayerFullScreen":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
                case "AppOpen":
                    MMKV.defaultMMKV().putString(item.getPos(), item.getAdid());
                    break;
            }
        }
        // Flushes the new values to storage before the ads are requested from them.
        MMKV.defaultMMKV().sync();

        // Ads are loaded only after the stored ids have been refreshed, so the home slots always
        // use this reply's configuration.
        try_load_ads_in_home();
    }

    /**
     * One AdClient fills up to five containers; slots IndexBanner1 to IndexBanner5 map in order to
     * flAd1 to flAd5.
     */
    private void try_load_ads_in_home() {
        //load ads
        AdClient adClient = new AdClient(getBaseActivity());

        // A missing or empty id leaves that container without a request, for example when the
        // reply had no enabled IndexBanner1 entry.
        String ad_id = MMKV.defaultMMKV().getString("IndexBanner1", null);
        if (!TextUtils.isEmpty(ad_id)) {
            adClient.requestBannerAd(
                    binding.flAd1,
                    ad_id, new AdLoadAdapter() {
                        // The load callbacks just defer to AdLoadAdapter's own handling and have
                        // no effect on the fragment.
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                        }

                        @Override
                        public void onAdLoad(SSPAd ad) {
                            super.onAdLoad(ad);
                        }
                    });
        }

        ad_id = MMKV.defaultMMKV().getString("IndexBanner2", null);
        if (!TextUtils.isEmpty(ad_id)) {
            adClient.requestBannerAd(
                    binding.flAd2,
                    ad_id, new AdLoadAdapter() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                        }

                        @Override
                        public void onAdLoad(SSPAd ad) {
                            super.onAdLoad(ad);
                        }
                    });
        }

        ad_id = MMKV.defaultMMKV().getString("IndexBanner3", null);
        if (!TextUtils.isEmpty(ad_id)) {
            adClient.requestBannerAd(
                    binding.flAd3,
                    ad_id, new AdLoadAdapter() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                        }

                        @Override
                        public void onAdLoad(SSPAd ad) {
                            super.onAdLoad(ad);
                        }
                    });
        }

        ad_id = MMKV.defaultMMKV().getString("IndexBanner4", null);
        if (!TextUtils.isEmpty(ad_id)) {
            adClient.requestBannerAd(
                    binding.flAd4,
                    ad_id, new AdLoadAdapter() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                        }

                        @Override
                        public void onAdLoad(SSPAd ad) {
                            super.onAdLoad(ad);
                        }
                    });
        }

        ad_id = MMKV.defaultMMKV().getString("IndexBanner5", null);
        if (!TextUtils.isEmpty(ad_id)) {
            adClient.requestBannerAd(
                    binding.flAd5,
                    ad_id, new AdLoadAdapter() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                        }

                        @Override
                        public void onAdLoad(SSPAd ad) {
                            super.onAdLoad(ad);
                        }
                    });
        }
    }

    /**
     * Shared by the pull gesture, the first load in onViewCreated, the re-run in onStart and the
     * refresh after the privacy policy is accepted.
     */
    SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Timber.tag(TAG).i("onRefresh called from SwipeRefreshLayout");

            // Runs two independent requests. Only the index reply turns the spinner off, so how
            // long it spins depends on the index request alone.
            reloadData();

            //load ads
            init_ad_data();
        }
    };

    /**
     * Fetches the home index on an IO thread, then updates views on the main thread. Disposal at
     * ON_STOP keeps the callback from running after stop, and it leaves the spinner on, which is
     * what onStart checks for.
     */
    private void reloadData() {
        MApp.API.getService().GetIndex()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribe(result -> {
                    // The spinner stops before the result is checked, so it clears on failure as
                    // well as on success.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    if (result.isError()) {
                        //net error
                        Snackbar.make(binding.banner, "网络开小差了~", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    Response<GetIndexRsp> response = result.response();
                    // http error
                    if (response == null || !response.isSuccessful()) {
                        Snackbar.make(binding.banner, "网络开小差了~", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    // On success the five sections are reloaded in a fixed order from one payload.
                    // A non-success body shows its message if it has one, or else its status and
                    // errcode numbers.
                    if (response.body() != null && response.body().isSuccess()) {
                        //update list
                        reloadBanner(response.body().getData().getSwiper());
                        reloadHomeCategory(response.body().getData().getCategory());
                        reload_suggest(response.body().getData().getRecommendgame());
                        reload_latest(response.body().getData().getNewgames());
                        reload_hot(response.body().getData().getHotlist());

                    } else if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                        //业务错误
                        Snackbar.make(binding.banner, response.body().getMsg(), Snackbar.LENGTH_LONG).show();
                    } else if (response.body() != null) {
                        //未知错误
                        Snackbar.make(binding.banner, String.format("网络错误：status=%d,errcode=%d", response.body().getStatus(), response.body().getErrcode()), Snackbar.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Hands the swiper list straight to the banner adapter with no filtering or limit.
     */
    private void reloadBanner(List<GameTagTypeDetailItem> list) {
        bannerAdapter.setDatas(list);
    }

    /**
     * Rebuilds the whole category page list on each reply, so pages left from an earlier reply
     * never survive.
     */
    private void reloadHomeCategory(List<GameTagTypeDetailItem> list) {
        MyNinePagesPagination nine = binding.nine;
        ArrayList<List<GameTagTypeDetailItem>> pages = new ArrayList<>();

        // Divider entries are removed before paging, so they take no grid cells.
        List<GameTagTypeDetailItem> tmp = list.stream().filter(new Predicate<GameTagTypeDetailItem>() {
            @Override
            public boolean test(GameTagTypeDetailItem gameTagTypeDetailItem) {
                //filter out the dividers, there is no need to show
                return !gameTagTypeDetailItem.isDivider();
            }
        }).collect(Collectors.toList());

        // Ceiling division. For example, 23 items gives 23 / 10 = 2 with remainder 3, so 3 pages
        // of 10, 10 and 3 items; 0 items gives no pages.
        int page = tmp.size() / 10;
        if (tmp.size() % 10 != 0) {
            page++;
        }

        for (int p = 0; p < page; p++) {
            List<GameTagTypeDetailItem> data = new ArrayList<>();
            // The bounds check stops the last page from reading past the end, so only that page
            // can hold fewer than ten items.
            for (int i = 0; i < 10; i++) {
                if (p * 10 + i < tmp.size()) {
                    data.add(tmp.get(p * 10 + i));
                }
            }
            pages.add(data);
        }

        nine.setList(pages);
    }

    /**
     * Keeps the first eight games in server order; a shorter list is used in full.
     */
    private void reload_suggest(List<GameItem> list) {
        List<GameItem> tmp = list.stream().limit(8).collect(Collectors.toList());
        adapterSuggest.setData(tmp);
    }

    private void reload_latest(List<GameItem> list) {
        List<GameItem> tmp = list.stream().limit(8).collect(Collectors.toList());
        adapterLatest.setData(tmp);
    }

    /**
     * Keeps the first nine hot items, matching the three-by-three grid.
     */
    private void reload_hot(List<GameTagTypeDetailItem> list) {
        List<GameTagTypeDetailItem> tmp = list.stream().limit(9).collect(Collectors.toList());
        adapterHot.setData(tmp);
    }

    /**
     * Sends the type "detai" to game detail by id, and "tag" or "type" to the list screen with
     * type, id and title. Any other type ignores the tap.
     */
    @Override
    public void OnBannerClick(GameTagTypeDetailItem data, int position) {
        if (data.getType().equals("detai")) {
            Bundle bundle = new Bundle();
            bundle.putInt("ARG_GAME_ID", data.getId());
            NavHostFragment.findNavController(HomeFragment.this).navigate(R.id.action_HomeFragment_to_GameDetailFragment, bundle);
        } else if (data.getType().equals("tag") || data.getType().equals("type")) {
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TYPE", data.getType());
            bundle.putInt("ARG_ID", data.getId());
            bundle.putString("ARG_TITLE", data.getText());
            NavHostFragment.findNavController(HomeFragment.this).navigate(R.id.action_HomeFragment_to_GameTagTypeListFragment, bundle);
        }
    }

    /**
     * Passes the item's own type, so the list screen receives whatever type the category entry
     * carries.
     */
    private void OnHomeCategoryItemClick(GameTagTypeDetailItem data) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TYPE", data.getType());
        bundle.putInt("ARG_ID", data.getId());
        bundle.putString("ARG_TITLE", data.getText());
        NavHostFragment.findNavController(HomeFragment.this).navigate(R.id.action_HomeFragment_to_GameTagTypeListFragment, bundle);
    }

    /**
     * The grid is identified by the parent view id, and position indexes that grid's adapter.
     * Suggest and latest open game detail, and hot opens the tag/type list.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        if (parent.getId() == R.id.recycler_view_second) {
            GameTagTypeDetailItem item = homeGameCategoryListAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TYPE", item.getType());
            bundle.putInt("ARG_ID", item.getId());
            bundle.putString("ARG_TITLE", item.getText());
            NavHostFragment.findNavController(HomeFragment.this).navigate(R.id.action_HomeFragment_to_GameTagTypeListFragment, bundle);
        } else if (parent.getId() == R.id.rv_game_suggest) {
            GameItem gameItem = adapterSuggest.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("ARG_GAME_ID", gameItem.getId());
            NavHostFragment.findNavController(HomeFragment.this).navigate(R.id.action_HomeFragment_to_GameDetailFragment, bundle);
        } else if (parent.getId() == R.id.rv_game_latest) {
            GameItem gameItem = adapterLatest.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("ARG_GAME_ID", gameItem.getId());
            NavHostFragment.findNavController(HomeFragment.this).navigate(R.id.action_HomeFragment_to_GameDetailFragment, bundle);
        } else if (parent.getId() == R.id.rv_game_hot) {
            GameTagTypeDetailItem item = adapterHot.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TYPE", item.getType());
            bundle.putInt("ARG_ID", item.getId());
            bundle.putString("ARG_TITLE", item.getText());
            NavHostFragment.findNavController(HomeFragment.this).navigate(R.id.action_HomeFragment_to_GameTagTypeListFragment, bundle);
        }
    }

    /**
     * Holds the title and icon views of one category cell, so a reused cell avoids findViewById
     * calls.
     */
    static class ViewHolder{
        private TextView textView;
        private ImageView iv;
    }
}
