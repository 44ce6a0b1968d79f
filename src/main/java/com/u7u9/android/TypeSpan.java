/*
 * Clickable text span holding one GetTagTypeRspData.TypeInfo in a public field. Unlike TagSpan, it
 * keeps ClickableSpan's default link styling.
 */
package com.u7u9.android;

import android.text.style.ClickableSpan;
import android.view.View;

import com.u7u9.android.data.api.model.GetTagTypeRspData;

public class TypeSpan extends ClickableSpan {

    public GetTagTypeRspData.TypeInfo type = null;

    public TypeSpan(GetTagTypeRspData.TypeInfo type){
        this.type = type;
    }

    @Override
    public void onClick(View view) {

    }
}
