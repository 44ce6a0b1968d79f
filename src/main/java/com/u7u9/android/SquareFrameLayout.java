/*
 * FrameLayout that keeps itself square. Every constructor calls the matching FrameLayout
 * constructor and then init. onMeasure passes the width spec as both specs, so the height follows
 * the width.
 */
package com.u7u9.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
        init();
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){

    }

    // Uses the width spec for both dimensions to keep the layout square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a width spec of EXACTLY 300px, the layout measures 300x300 whatever height
        // the parent offered, and children are measured against that same spec.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
