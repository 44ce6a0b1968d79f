/*
 * Makes a GridView report the full height of all its rows instead of scrolling, so it can sit
 * inside a ViewPager page or another scrolling parent.
 */
package com.u7u9.android.ppp3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class WrapGridView extends GridView {
    public WrapGridView(Context context) {
        super(context);
    }

    public WrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height;
        ViewGroup.LayoutParams lp = getLayoutParams();
        // WRAP_CONTENT or MATCH_PARENT becomes AT_MOST with a huge bound so every row is measured;
        // the shift keeps the size within MeasureSpec's size bits, and fixed heights pass through
        // unchanged.
        height = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT ||
                getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT ?
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, height);
    }
}
