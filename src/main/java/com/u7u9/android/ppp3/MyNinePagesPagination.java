/*
 * Specializes the generic nine-page pagination view for GameTagTypeDetailItem elements, keeping
 * the constructor used when inflated from XML.
 */
package com.u7u9.android.ppp3;

import android.content.Context;
import android.util.AttributeSet;

import com.u7u9.android.data.api.model.GameTagTypeDetailItem;

public class MyNinePagesPagination extends NinePagesPagination<GameTagTypeDetailItem> {

    public MyNinePagesPagination(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
