/*
 * Wraps chips left to right into rows and starts a new row when the next chip would pass the inner
 * width. setTags builds one rounded TextView per text. onMeasure runs the wrap once to size the
 * group, and onLayout runs the same wrap again to place each chip, so both loops must keep the
 * same wrap test and spacing.
 */
package com.u7u9.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.u7u9.android.utils.Utils;

import java.util.List;

/**
 * Lays tag chips out in rows that wrap to the width; each tag's ClickableSpan runs when tapped.
 */
public class TagGroup extends ViewGroup {
    /**
     * These are the pixel gaps between chips in a row and between rows, converted once from 8 dp
     * and 6 dp at construction.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = Utils.dip2px(context, 8);
        verticalSpacing = Utils.dip2px(context, 6);
    }

    /**
     * Replaces the shown tags with one chip per text; spans in the text stay clickable.
     */
    public void setTags(List<CharSequence> tags) {
        // The old chips are cleared first, so each call replaces them rather than adding to them.
        // tags must not be null, and an empty list leaves the group measured at its padding only.
        removeAllViews();
        Context context = getContext();
        int padH = Utils.dip2px(context, 10);
        int padV = Utils.dip2px(context, 4);
        for (CharSequence tag : tags) {
            TextView tv = new TextView(context);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFEEF1F5);
            bg.setCornerRadius(Utils.dip2px(context, 12));
            tv.setBackground(bg);
            tv.setPadding(padH, padV, padH, padV);
            tv.setTextColor(0xFF333333);
            tv.setHighlightColor(Color.TRANSPARENT);
            tv.setSingleLine(true);
            tv.setText(tag);
            // A ClickableSpan in the tag only gets the tap through this movement method. The
            // transparent highlight set above hides the colour it would paint behind the span.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Under UNSPECIFIED there is no width limit, so every chip stays on one row.
        int maxRowWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A chip that does not fit after others starts the next row.
            if (x > 0 && x + w > maxRowWidth) {
                y += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            // widest is read before the spacing is added, so the trailing gap is not counted. For
            // example, with a 200 px inner width, 8 px spacing and three 80 px chips, the first
            // chip ends at 80, the second ends at 168 and leaves x at 176, and the third would end
            // at 256, so it wraps to a new row and widest stays 168.
            x += w;
            widest = Math.max(widest, x);
            x += horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        // The height is the rows finished in y, with their gaps, plus the last row. resolveSize
        // then applies an EXACTLY or AT_MOST limit from the parent.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Here x > left means a chip already sits on this row. A chip wider than the row is
            // therefore placed alone instead of being pushed below a blank gap, as in onMeasure.
            if (x > left && x + w > right) {
                y += rowHeight + verticalSpacing;
                x = left;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
