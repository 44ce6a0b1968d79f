/*
 * Clickable text span holding one GetTagTypeRspData.TagInfo in a public field, so click handling
 * can tell which tag was tapped.
 */
package com.u7u9.android;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.u7u9.android.data.api.model.GetTagTypeRspData;

public class TagSpan extends ClickableSpan {

    public GetTagTypeRspData.TagInfo tag = null;

    public TagSpan(GetTagTypeRspData.TagInfo tag){
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        getUnderlying();
    }

    /**
     * The empty body skips ClickableSpan's default link color and underline.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {

    }
}
