package com.u7u9.android;

import android.content.Context;
import android.util.AttributeSet;

import com.u7u9.android.adapter.ImageTitleAdapter;
import com.u7u9.android.data.api.model.GameTagTypeDetailItem;
import com.youth.banner.Banner;

/**
 * Banner fixed to tag items and ImageTitleAdapter, so layouts can hold a typed banner.
 */
public class MyBanner extends Banner<GameTagTypeDetailItem, ImageTitleAdapter> {
    /**
     * All three constructors only pass through to Banner; the two- and three-argument ones let
     * layouts inflate it from XML.
     */
    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
