package com.u7u9.android.ppp3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of grids in a ViewPager; asks the listener for pages (1-based) as the user swipes.
 */
public class NinePagesPagination<T> extends FrameLayout {
    private final ViewPager viewPager;
    private RequestDataListener<T> listener;
    private boolean everyRequest;
    private boolean pagingLoad;
    /**
     * This starts empty, so no page matches the last-page check before setList.
     */
    private List<List<T>> list = new ArrayList<>();

    public NinePagesPagination(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener == null) {
                    return;
                }
                if (everyRequest) {
                    // The position is 0-based and pages are 1-based, so index 0 requests page 1.
                    listener.request(position + 1);
                }
                // Reaching the last page loaded so far asks for the one after it.
                if (pagingLoad && position == list.size() - 1) {
                    // The page after the last one loaded is size + 1: with 3 pages, selecting
                    // index 2 requests page 4.
                    listener.request(position + 2);
                }
            }
        });
    }

    public void setListener(RequestDataListener<T> listener) {
        this.listener = listener;
    }

    /**
     * When true, every selected page is requested again from the listener.
     */
    public void setEveryRequest(boolean everyRequest) {
        this.everyRequest = everyRequest;
    }

    /**
     * When true, selecting the last page requests the next one so it can be appended.
     */
    public void setPagingLoad(boolean pagingLoad) {
        this.pagingLoad = pagingLoad;
    }

    /**
     * Shows exactly these pages, staying on the current page when it still exists.
     */
    public void setList(List<List<T>> pages) {
        int current = viewPager.getCurrentItem();
        list = pages;
        // Each call builds a new adapter with the listener set at that moment, so a later
        // setListener does not reach it.
        viewPager.setAdapter(new MyViewPagerAdapter<>(getContext(), pages, listener));
        // A new adapter starts on page 0, so 0 needs no call, and a page index that no longer
        // exists falls back to the first page.
        if (current > 0 && current < pages.size()) {
            viewPager.setCurrentItem(current, false);
        }
    }
}
