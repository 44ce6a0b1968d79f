package com.u7u9.android.utils;

import android.content.Context;

/**
 * Small view helpers shared by adapters and fragments.
 */
public class Utils {

    /**
     * Converts dp to pixels with the screen density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.75 gives 5.25,
        // so 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
