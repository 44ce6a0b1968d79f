package com.u7u9.android.activity;

import android.text.TextUtils;

import com.u7u9.android.R;

/**
 * Full-screen game screen: loads the game URL from ARG_GAME_URL in the web view.
 */
public class GameActivity extends WebViewActivity {
    public static final String ARG_GAME_URL = "ARG_GAME_URL";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected String getUrl() {
        // An absent or empty extra falls back to the URL from the base class.
        String url = getIntent().getStringExtra(ARG_GAME_URL);
        return TextUtils.isEmpty(url) ? super.getUrl() : url;
    }
}
