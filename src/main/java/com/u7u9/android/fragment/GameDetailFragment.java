/*
 * Shows the detail page of one game, chosen by the id in the fragment arguments, and decides
 * whether the player may start it. A swipe refresh (also run once on open) fetches the detail,
 * then fills the tag chips, header, category link and up to eight suggestions, and loads the
 * how-to-play page into an embedded web view whose height the page reports back through a
 * JavaScript bridge. The start button runs a gate: a page-granted skip flag, then a cached ID card
 * with an age check, or else QQ login, a user-info request and a server can-play check. mGameItem,
 * written by reload_game, is read by both the skip check and tryStartGame, so the detail must load
 * before a game can start.
 */
package com.u7u9.android.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.u7u9.android.GridSpaceItemDecoration;
import com.u7u9.android.R;
import com.u7u9.android.TagSpan;
import com.u7u9.android.TypeSpan;
import com.u7u9.android.activity.GameActivity;
import com.u7u9.android.adapter.HomeGameListAdapter;
import com.u7u9.android.app.AppCache;
import com.u7u9.android.app.MApp;
import com.u7u9.android.base.ActivityBase;
import com.u7u9.android.base.FragmentBase;
import com.u7u9.android.data.api.model.GameItem;
import com.u7u9.android.data.api.model.GetTagTypeRspData;
import com.u7u9.android.data.api.model.GetUserInfoRspData;
import com.u7u9.android.databinding.FragmentGameDetailBinding;
import com.u7u9.android.utils.IdCardUtil;
import com.u7u9.android.utils.Utils;
import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.core.AdClient;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Listens both for the start button and for taps on the suggestion grid, telling them apart by
 * view id.
 */
public class GameDetailFragment extends FragmentBase
        implements View.OnClickListener , BGAOnRVItemClickListener {

    /**
     * The same key is read in onCreate and written when a suggested game opens a new instance of
     * this fragment; NeedSubmitInfo writes the identical literal string.
     */
    public static final String ARG_ID = "ARG_GAME_ID";

    /**
     * Stays 0 when the fragment has no arguments, and reloadData then requests detail for id 0.
     */
    private int game_id;
    private HomeGameListAdapter adapterSuggest = null;
    private List<GetTagTypeRspData.TagInfo> mTags = null;
    /**
     * Null until the first successful detail load; while null, tryStartGame launches nothing and
     * the skip check compares against an empty URL.
     */
    private GameItem mGameItem;
    protected AgentWeb mAgentWeb;
    private Tencent mTencent;

    private FragmentGameDetailBinding binding;
    /**
     * Only Funcs.skip sets this, on the main thread, and nothing resets it, so it lasts for this
     * fragment instance and makes tryCheckUser start the game without the ID card checks.
     */
    private boolean skipAudit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an ARG_ID entry getInt returns 0.
        if (getArguments() != null) {
            game_id = getArguments().getInt(ARG_ID);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentGameDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The authority is the package name plus a suffix, so a package com.u7u9.android gives
        // com.u7u9.android.FileProvider.
        String fileprovider = getBaseActivity().getApplicationContext().getPackageName() + ".FileProvider";
        // Both calls run here, before any login call in tryCheckUser, so mTencent is non-null
        // whenever the start button can be pressed.
        Tencent.setIsPermissionGranted(true);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getBaseActivity().getApplicationContext(), fileprovider);

        // Both must run before the first refresh, because reloadData's callbacks write into
        // adapterSuggest and mAgentWeb.
        init_suggest();
        init_wv();

        binding.swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);
        // Posting defers the first load until the view is attached; onRefresh is called directly
        // because setRefreshing(true) only shows the spinner and does not invoke the listener.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
                swipeRefreshListener.onRefresh();
            }
        });

        binding.btnGameStart.setOnClickListener(this);

        try_load_ads_in_detail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAgentWeb is created in onViewCreated, so a resume before the view exists skips the web
        // lifecycle call.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onPause() {
        // The web view is paused before the fragment itself pauses.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            // The web view lives inside the binding's view tree, so it is destroyed with the view
            // rather than with the fragment.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Fills up to three banner slots, each with the placement id stored under the MMKV keys
     * DetailBanner1 to DetailBanner3; a missing or empty id leaves that slot unrequested. One
     * AdClient serves all three requests, and the callbacks only pass through to the adapter's
     * defaults.
     */
    private void try_load_ads_in_detail() {
        AdClient client = new AdClient(getBaseActivity());

        String sspId = MMKV.defaultMMKV().getString("DetailBanner1", null);
        if (!TextUtils.isEmpty(sspId)) {
            client.requestBannerAd(binding.flAd1, sspId,
                    new AdLoadAdapter() {
                        @Override
                        public void onError(int errorCode, String cause) {
                            super.onError(errorCode, cause);
                        }

                        @Override
                        public void onAdLoad(SSPAd bannerAd) {
                            super.onAdLoad(bannerAd);
                        }
                    });
        }

        sspId = MMKV.defaultMMKV().getString("DetailBanner2", null);
        if (!TextUtils.isEmpty(sspId)) {
            client.requestBannerAd(binding.flAd2, sspId,
                    new AdLoadAdapter() {
                        @Override
                        public void onError(int errorCode, String cause) {
                            super.onError(errorCode, cause);
                        }

                        @Override
                        public void onAdLoad(SSPAd bannerAd) {
                            super.onAdLoad(bannerAd);
                        }
                    });
        }

        sspId = MMKV.defaultMMKV().getString("DetailBanner3", null);
        if (!TextUtils.isEmpty(sspId)) {
            client.requestBannerAd(binding.flAd3, sspId,
                    new AdLoadAdapter() {
                        @Override
                        public void onError(int errorCode, String cause) {
                            super.onError(errorCode, cause);
                        }

                        @Override
                        public void onAdLoad(SSPAd bannerAd) {
                            super.onAdLoad(bannerAd);
                        }
                    });
        }
    }

    private void init_suggest() {
        // Four columns; since reload_suggest keeps at most eight games, the grid shows at most two
        // rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);

        binding.rvGameSuggest.setLayoutManager(layoutManager);
        // 10 dp is converted to pixels for the current screen density.
        int spacingInPixels = Utils.dip2px(getContext(), 10.0f);
        binding.rvGameSuggest.addItemDecoration(new GridSpaceItemDecoration(0, spacingInPixels, spacingInPixels));

        adapterSuggest = new HomeGameListAdapter(binding.rvGameSuggest);
        adapterSuggest.setOnRVItemClickListener(this);
        binding.rvGameSuggest.setAdapter(adapterSuggest);

    }

    /**
     * Created as a field initializer, so it exists before init_wv passes it to AgentWeb.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String scheme = request.getUrl().getScheme();
            // Web links stay inside the same web view and returning true stops the default
            // handling; other schemes fall through to AgentWeb, which asks before opening another
            // app. Because of this the shown page can move away from the how-to-play URL, which is
            // why the skip check reads the current URL.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.tag(GameDetailFragment.this.TAG).e("BaseWebActivity onPageStarted %s", url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each finished page, including the initial about:blank, asks the page to send its
            // body height through processHeight2; the name WebViewResizer must match the bridge
            // name registered in init_wv.
            super.onPageFinished(view, url);
            Timber.tag(GameDetailFragment.this.TAG).e("BaseWebActivity onPageFinished %s", url);
            //页面加载完成后，通过JS回传页面内容高度
            mAgentWeb.getWebCreator().getWebView()
                    .loadUrl("javascript:window.WebViewResizer.processHeight2(document.body.scrollHeight);");
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Timber.tag(GameDetailFragment.this.TAG).e("BaseWebActivity onReceivedTitle");
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Timber.tag(GameDetailFragment.this.TAG).e("BaseWebActivity onConsoleMessage %s", consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    };

    private void init_wv() {
        // Starting on about:blank creates the web view at once, so reload_game can load the
        // how-to-play URL into it later.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(binding.webViewRoot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件。如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .closeIndicator() //关闭进度条
                .setWebChromeClient(mWebChromeClient) //设置WebChromeClient
                .setWebViewClient(mWebViewClient) //设置WebViewClient
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb() //创建AgentWeb
                .ready()
                .go("about:blank");

        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(true);//支持File文件协议
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(true);//允许跨域请求
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowContentAccess(true);//支持使用ContentProvider访问本地
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        // Pages see these objects as window.WebViewResizer and window.funcs.
        webView.addJavascriptInterface(new WebViewResizer(), "WebViewResizer");
        webView.addJavascriptInterface(new Funcs(), "funcs");
        String oldUA = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(null);
        String theInitialUserAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(oldUA);
    }

    public String getUrl() {
        return "file:///android_asset/xx.html";
    }

    private void onSizeRecv(String px) {
    }

    /**
     * Converts the CSS height reported by the page into device pixels and fixes the web view to
     * that height. For example, 1200 at density 2.75 gives 3300 px; the cast truncates any
     * fraction. It touches views, so it must run on the main thread, which processHeight2 ensures.
     */
    private void onSizeRecv2(float densityHeight) {
        float scale = getResources().getDisplayMetrics().density;
        float pixelHeight = densityHeight * scale;

        ViewGroup.LayoutParams params = mAgentWeb.getWebCreator().getWebView().getLayoutParams();
        params.height = (int) pixelHeight;
        mAgentWeb.getWebCreator().getWebView().setLayoutParams(params);
        mAgentWeb.getWebCreator().getWebView().requestLayout();
    }

    public void loadHtml(String url) {
    }

    /**
     * JavaScript bridge methods are called on a WebView background thread, so each one hands its
     * work to the main thread before touching the fragment.
     */
    private class WebViewResizer {
        @JavascriptInterface
        public void processHeight(final String px) {
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onSizeRecv(px);
                }
            });
        }

        @JavascriptInterface
        public void processHeight2(final float px) {
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onSizeRecv2(px);
                }
            });
        }
    }


    /**
     * Public so its annotated method is callable from pages as window.funcs.skip().
     */
    public class Funcs {

        @JavascriptInterface
        public void skip() {
            Timber.tag(TAG).d("skip......");
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Only a page of the game's own how-to-play site may skip the checks, not one
                    // that a link led to.
                    Uri page = Uri.parse(String.valueOf(mAgentWeb.getWebCreator().getWebView().getUrl()));
                    // A null game or a null how-to-play URL parses to a URI with no authority, so
                    // the flag cannot be set before a detail with a usable URL has loaded. Scheme
                    // and authority (host, port and user info) must both match: any path on the
                    // how-to-play host qualifies, but the same host over another scheme or port
                    // does not.
                    Uri howto = Uri.parse(mGameItem == null ? "" : String.valueOf(mGameItem.getHowtoplayurl()));
                    if (!TextUtils.isEmpty(howto.getAuthority()) && TextUtils.equals(page.getScheme(), howto.getScheme())
                            && TextUtils.equals(page.getAuthority(), howto.getAuthority())) {
                        skipAudit = true;
                    }
                }
            });
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Only the suggestion grid is handled; a pick opens a fresh instance of this fragment for
        // that game through a self-navigation action.
        if (parent.getId() == R.id.rv_game_suggest) {
            GameItem item = adapterSuggest.getItem(position);
            Bundle args = new Bundle();
            args.putInt(ARG_ID, item.getId());
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_GameDetailFragment_to_GameDetailFragment, args);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_game_start) {

            // Disabled while the checks run; every branch of tryCheckUser and every login failure
            // callback enables it again.
            binding.btnGameStart.setEnabled(false);
            // The overlay stays until tryStartGame, the can-play response or a login failure hides
            // it.
            toggleLoading(true);
            tryCheckUser();
        }
    }

    private void toggleLoading(boolean beLoading) {
        if (beLoading) {
            binding.flLoading.setVisibility(View.VISIBLE);
        } else {
            binding.flLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The spinner is cleared as soon as the request is issued, not when it completes; the success
     * path clears it again.
     */
    SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Timber.tag(TAG).i("onRefresh called from SwipeRefreshLayout");
            reloadData();
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Fetches the detail for game_id and dispatches it on the main thread. The subscription is
     * bound to ON_STOP, so a reply that arrives after the fragment stops is dropped. Network or
     * HTTP failure shows a generic message, a server failure shows its message or its status and
     * error codes, and a successful HTTP reply with no body shows nothing.
     */
    private void reloadData() {
        MApp.API.getService()
                .GetGameDetail(game_id)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribe(result -> {
                    if (result.isError() || result.response() == null || !result.response().isSuccessful()) {
                        Snackbar.make(binding.rvGameSuggest, "网络开小差了~", Snackbar.LENGTH_LONG).show();
                    } else {
                        if (result.response().body() != null && result.response().body().isSuccess()) {
                            // Order matters: reload_game sets mGameItem and loads the how-to-play
                            // page that the skip check compares against.
                            reload_tags(result.response().body().getData().getTags());
                            reload_game(result.response().body().getData().getGame(), result.response().body().getData().getType());
                            reload_suggest(result.response().body().getData().getRecommendgame());
                            binding.swipeRefreshLayout.setRefreshing(false);
                        } else if (result.response().body() != null && !TextUtils.isEmpty(result.response().body().getMsg())) {
                            Snackbar.make(binding.rvGameSuggest, result.response().body().getMsg(), Snackbar.LENGTH_LONG).show();
                        } else if (result.response().body() != null) {
                            Snackbar.make(binding.rvGameSuggest, String.format("网络错误：status=%d,errcode=%d",
                                    result.response().body().getStatus(),
                                    result.response().body().getErrcode()), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Turns each tag into a SpannableString with one clickable span covering its whole text, so
     * tapping a chip opens the list for that tag. The list must be non-null, and it is kept in
     * mTags.
     */
    private void reload_tags(List<GetTagTypeRspData.TagInfo> tags) {
        mTags = tags;
        List<CharSequence> tags2 = new ArrayList<>();
        for (GetTagTypeRspData.TagInfo t : mTags) {
            CharSequence text = t.getTag_name();
            int len = text.length();
            SpannableString str = new SpannableString(text);
            TagSpan span = new TagSpan(t) {
                @Override
                public void onClick(View widget) {
                    onTagClick(tag);
                }
            };
            // The span runs from index 0 to the text length, so a name of 4 characters spans 0 to
            // 4.
            str.setSpan(span, 0, len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tags2.add(str);
        }
        binding.tagGroup.setTags(tags2);
    }

    /**
     * onTagClick and onTypeClick open the same list screen with the same argument keys; only
     * ARG_TYPE differs, "tag" or "type".
     */
    private void onTagClick(GetTagTypeRspData.TagInfo info) {
        Bundle args = new Bundle();
        args.putString("ARG_TYPE", "tag");
        args.putInt("ARG_ID", info.getId());
        args.putString("ARG_TITLE", info.getTag_name());
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_GameDetailFragment_to_GameTagTypeListFragment, args);
    }


    private void onTypeClick(GetTagTypeRspData.TypeInfo info) {
        Bundle args = new Bundle();
        args.putString("ARG_TYPE", "type");
        args.putInt("ARG_ID", info.getId());
        args.putString("ARG_TITLE", info.getType_name());
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_GameDetailFragment_to_GameTagTypeListFragment, args);
    }

    /**
     * Stores the game, then sets the action bar title, icon, name, size and date. It also adds the
     * category link and loads the how-to-play page.
     */
    private void reload_game(GameItem item, GetTagTypeRspData.TypeInfo type) {
        mGameItem = item;
        initTitle(item.getName());
        //设置图标
        Glide.with(binding.ivIcon)
                .load(item.getHead_img())
                .transform(new CircleCrop(), new RoundedCorners(Utils.dip2px(binding.ivIcon.getContext(), 2f)))
                .into(binding.ivIcon);
        //设置标题
        binding.tvGameTitle.setText(item.getName());
        //大小
        binding.tvSize.setText(item.getSize());
        //上线时间
        binding.tvDate.setText(item.getGame_date());

        // With no type the category view keeps its previous text.
        if (type != null) {
            CharSequence text = type.getType_name();
            int len = text.length();
            SpannableString str = new SpannableString(text);
            TypeSpan span = new TypeSpan(type) {
                @Override
                public void onClick(View widget) {
                    onTypeClick(type);
                }
            };
            str.setSpan(span, 0, len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvCategory.setText(str);
            // Taps on a span inside a TextView only reach the span when LinkMovementMethod is
            // installed.
            binding.tvCategory.setMovementMethod(LinkMovementMethod.getInstance());
        }

        //手机玩法
        mAgentWeb.getWebCreator().getWebView().loadUrl(item.getHowtoplayurl());
    }

    private void reload_suggest(List<GameItem> suggests) {
        // Keeps the first eight in server order, so eleven suggestions become eight and three stay
        // three; the list must be non-null.
        suggests = suggests.stream().limit(8).collect(Collectors.toList());
        adapterSuggest.setData(suggests);
    }

    /**
     * Sets the action bar title only when the activity, its action bar and a non-empty title all
     * exist; otherwise the title is left unchanged.
     */
    private void initTitle(String gameTitle) {
        ActivityBase activity = getBaseActivity();
        if (activity != null) {
            ActionBar actionbar = activity.getSupportActionBar();
            if (actionbar != null) {
                if (!TextUtils.isEmpty(gameTitle))
                    actionbar.setTitle(gameTitle);
            }
        }

        if (!TextUtils.isEmpty(gameTitle)) {

        }
    }


    /**
     * 根据出生日期判断是否已满18岁
     */
    public static boolean checkAdult(Date birth) {
        Calendar cal = Calendar.getInstance();
        // 得到目前的日期
        int nowYear = cal.get(Calendar.YEAR);
        // Adding 1 to both months only aids reading; the differences are unchanged.
        int nowMonth = cal.get(Calendar.MONTH) + 1;
        int nowDay = cal.get(Calendar.DATE);

        // The same Calendar is reused, so today's fields must be read before setTime overwrites
        // it.
        cal.setTime(birth);
        int birthYear = cal.get(Calendar.YEAR);
        int birthMonth = cal.get(Calendar.MONTH) + 1;
        int birthDay = cal.get(Calendar.DATE);

        int age = nowYear - birthYear;
        if (age > 18) {
            // 大于18岁
            return true;
        } else if (age < 18) {
            // 小于18岁
            return false;
        } else {
            // 等于18岁
            age = nowMonth - birthMonth;
            if (age > 0) {
                // 当前月份大于出生月份
                return true;
            } else if (age < 0) {
                // 当前月份小于出生月份
                return false;
            } else {
                // 当前月份等于出生月份
                age = nowDay - birthDay;
                // 当前日大于等于出生日
                if (age >= 0) {
                    return true;
                } else {
                    // 当前日小于出生日
                    return false;
                }
            }
        }
    }

    /**
     * Picks one of three routes: start at once when a page has granted the skip, check a cached
     * valid ID card, or identify the user through QQ. The button is re-enabled on every route, but
     * the loading overlay stays on the QQ route until a login or network callback hides it.
     */
    private void tryCheckUser() {
        if (skipAudit) {
            tryStartGame();
            binding.btnGameStart.setEnabled(true);
            return;
        }
        // A cached card counts only when it is non-empty and passes IdCardUtil.isIdcard.
        String cacheIdCard = AppCache.getIdCard(getBaseActivity());
        boolean bIdCard = !TextUtils.isEmpty(cacheIdCard)
                && IdCardUtil.isIdcard(cacheIdCard);
        if (!bIdCard) {
            binding.btnGameStart.setEnabled(true);
            if (!mTencent.isSessionValid()) {
                // The result reaches qqLoginListener, either from the SDK directly or through
                // onActivityResult.
                mTencent.login(getBaseActivity(), "all", qqLoginListener);
            } else {
                ActivityBase activityBase = getBaseActivity();
                if (activityBase != null) {
                    // With a valid session the stored token, expiry and open id are reused without
                    // a new login; the call is posted so it runs on the main thread.
                    activityBase.postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            onQQLoginCompleted(mTencent.getAccessToken(), mTencent.getExpiresIn(), mTencent.getOpenId());
                        }
                    });
                }
            }
        } else {
            binding.btnGameStart.setEnabled(true);
            // An adult starts at once; otherwise the server decides through the can-play request.
            if (checkAdult(IdCardUtil.getBirthDay(cacheIdCard))) {
                tryStartGame();
            } else {
                tipUnAdult();
            }
        }
    }

    /**
     * Hides the overlay and, only when the detail has loaded, starts GameActivity with the play
     * URL under ARG_GAME_URL; with no game loaded the tap ends with nothing started.
     */
    private void tryStartGame() {
        toggleLoading(false);
        if (mGameItem != null) {
            binding.btnGameStart.setEnabled(true);
            ActivityBase activity = getBaseActivity();
            if (activity != null) {
                Intent intent = new Intent(getContext(), GameActivity.class);
                intent.putExtra("ARG_GAME_URL", mGameItem.getPlayurl());
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Asks the server whether the cached union id may play now and passes the answer to
     * onCanPlayRsp. Any reply hides the overlay first. Failures are reported the same way as in
     * reloadData, but anchored to the root view.
     */
    private void tipUnAdult() {
        Timber.tag(TAG).d("tipUnAdult");
        String unionId = AppCache.getUnionId(getContext());
        MApp.API.getService()
                .CanPlayGame(unionId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribe(result -> {
                    toggleLoading(false);
                    if (result.isError() || result.response() == null || !result.response().isSuccessful()) {
                        Snackbar.make(binding.getRoot(), "网络开小差了~", Snackbar.LENGTH_LONG).show();
                    } else {
                        if (result.response().body() != null && result.response().body().isSuccess()) {
                            onCanPlayRsp(result.response().body().getData());
                        } else if (result.response().body() != null && !TextUtils.isEmpty(result.response().body().getMsg())) {
                            Snackbar.make(binding.getRoot(), result.response().body().getMsg(), Snackbar.LENGTH_LONG).show();
                        } else if (result.response().body() != null) {
                            Snackbar.make(binding.getRoot(), String.format("网络错误：status=%d,errcode=%d",
                                    result.response().body().getStatus(),
                                    result.response().body().getErrcode()), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Starts the game only when loginstatus is not 1 and iscanplay is 1; for example loginstatus 0
     * with iscanplay 1 starts, while loginstatus 1 with iscanplay 1 shows the notice. Null data
     * shows nothing.
     */
    private void onCanPlayRsp(GetUserInfoRspData data) {
        toggleLoading(false);
        if (data != null) {
            if (data.getLoginstatus() != 1 && data.getIscanplay() == 1) {
                tryStartGame();
            } else {
                new MaterialAlertDialogBuilder(getContext())
                        .setMessage("如果您登录的账号是未成年人（未满18岁）的身份信息将会受到以下影响： \n仅周五、周六、周日及法定节假日晚上8:00-9:00可以游戏。\n")
                        .setTitle("温馨提示")
                        .setPositiveButton("确定", null)
                        .setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears both cached values that tryCheckUser and tipUnAdult read,
                                // so the next start has no cached card.
                                AppCache.setIdCard(getContext(), null);
                                AppCache.setUnionId(getContext(), null);
                            }
                        }).show();
            }
        }
    }

    /**
     * Opens the info input screen with this game's id and the server's union id; the loading
     * overlay is not hidden here.
     */
    private void NeedSubmitInfo(String unionId) {
        Timber.tag(TAG).d("NeedSubmitInfo");
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_GAME_ID", game_id);
        bundle.putString("ARG_UNIONID", unionId);
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_GameDetailFragment_to_GameInputInfoFragment, bundle);
    }

    /**
     * Routes the user-info reply: loginstatus 2 goes to info input. Any other status caches the ID
     * card and union id, then sends an invalid card to info input, an adult to the game and anyone
     * else to the can-play check. Each step is posted to the main thread after this callback
     * returns, and null data leaves the overlay showing.
     */
    private void onGetUserLoginResult(GetUserInfoRspData data) {
        Timber.tag(TAG).d("onGetUserLoginResult");
        if (data != null) {
            if (data.getLoginstatus() == 2) {
                postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        NeedSubmitInfo(data.getUnionid());
                    }
                });
            } else {
                AppCache.setIdCard(getBaseActivity(), data.getIdcard());
                AppCache.setUnionId(getBaseActivity(), data.getUnionid());
                // The card is read back from the cache, so the check sees the value just stored.
                String cacheIdCard = AppCache.getIdCard(getBaseActivity());
                boolean bIdCard = IdCardUtil.isIdcard(cacheIdCard);
                if (!bIdCard) {
                    postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            NeedSubmitInfo(data.getUnionid());
                        }
                    });
                    return;
                }
                if (checkAdult(IdCardUtil.getBirthDay(cacheIdCard))) {
                    postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            tryStartGame();
                        }
                    });
                } else {
                    postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            tipUnAdult();
                        }
                    });
                }
            }
        }
    }

    /**
     * Every callback hands its work to the main thread through the activity; when the fragment has
     * no activity, the result is dropped and the overlay stays.
     */
    private com.tencent.tauth.IUiListener qqLoginListener = new com.tencent.tauth.IUiListener() {
        @Override
        public void onComplete(Object o) {
            Timber.tag(TAG).d("onComplete");
            // Expects a JSONObject holding access_token, expires_in and openid; a missing key
            // throws JSONException, which is printed, and nothing else happens.
            JSONObject jo = (JSONObject) o;

            try {
                final String accessToken = jo.getString("access_token");
                // Boxed to match the parameter type of onQQLoginCompleted.
                final Long expiresIn = jo.getLong("expires_in");
                final String openId = jo.getString("openid");

                ActivityBase activity = getBaseActivity();
                if (activity != null) {
                    activity.postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            onQQLoginCompleted(accessToken, expiresIn, openId);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Timber.tag(TAG).d("onError(c=%d,m=%s,d=%s)", uiError.errorCode, uiError.errorMessage, uiError.errorDetail);
            ActivityBase activity = getBaseActivity();
            if (activity != null) {
                activity.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onQQLoginError();
                    }
                });
            }
        }

        @Override
        public void onCancel() {
            Timber.tag(TAG).d("onCancel");
            ActivityBase activity = getBaseActivity();
            if (activity != null) {
                activity.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onQQLoginCancel();
                    }
                });
            }
        }

        @Override
        public void onWarning(int i) {
            Timber.tag(TAG).d("onWarning=%d", i);
            ActivityBase activity = getBaseActivity();
            if (activity != null) {
                activity.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onQQLoginWarning();
                    }
                });
            }
        }
    };

    /**
     * Exchanges the QQ access token and open id for this app's user info; expiresIn is accepted
     * but not sent. Success goes to onGetUserLoginResult, which decides the next step; every
     * failure branch hides the overlay and shows a message.
     */
    private void onQQLoginCompleted(String accessToken, Long expiresIn, String openId) {
        Timber.tag(TAG).d("onQQLoginCompleted");
        binding.swipeRefreshLayout.setRefreshing(false);
        MApp.API.getService()
                .GetUserInfo(accessToken, openId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribe(result -> {
                    if (result.isError() || result.response() == null || !result.response().isSuccessful()) {
                        toggleLoading(false);
                        Snackbar.make(binding.rvGameSuggest, "网络开小差了~", Snackbar.LENGTH_LONG).show();
                    } else {
                        if (result.response().body() != null && result.response().body().isSuccess()) {
                            onGetUserLoginResult(result.response().body().getData());
                        } else if (result.response().body() != null && !TextUtils.isEmpty(result.response().body().getMsg())) {
                            toggleLoading(false);
                            Snackbar.make(binding.rvGameSuggest, result.response().body().getMsg(), Snackbar.LENGTH_LONG).show();
                        } else if (result.response().body() != null) {
                            toggleLoading(false);
                            Snackbar.make(binding.rvGameSuggest, String.format("网络错误：status=%d,errcode=%d",
                                    result.response().body().getStatus(),
                                    result.response().body().getErrcode()), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * The error, cancel and warning outcomes all end the same way: the button works again and the
     * overlay disappears.
     */
    private void onQQLoginError() {
        Timber.tag(TAG).d("onQQLoginError");
        binding.btnGameStart.setEnabled(true);
        toggleLoading(false);
    }

    private void onQQLoginCancel() {
        Timber.tag(TAG).d("onQQLoginCancel");
        binding.btnGameStart.setEnabled(true);
        toggleLoading(false);
    }

    private void onQQLoginWarning() {
        Timber.tag(TAG).d("onQQLoginWarning");
        binding.btnGameStart.setEnabled(true);
        toggleLoading(false);
    }

    /**
     * Forwards every activity result to the QQ SDK with the login listener, so a login that
     * returned through an activity still reaches qqLoginListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.tag(TAG).d("onActivityResult:requestCode=%d,resultCode=%d",requestCode,resultCode);
        Tencent.onActivityResultData(requestCode,resultCode,data, qqLoginListener);
        // This request and result code pair is also passed to handleResultData with the same
        // listener.
        if(requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(data, qqLoginListener);
        }
    }

}
