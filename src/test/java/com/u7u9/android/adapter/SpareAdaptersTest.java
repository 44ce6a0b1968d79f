/*
 * Binds adapters that no screen uses yet, one row at a time, in a bare RecyclerView created on a
 * launched MainActivity. For each row a holder is created for its view type, bound, and its view
 * inspected. Two category adapters are checked for divider rows and titled rows, the home category
 * adapter for null entries, and the tag adapter for its text. Two generated view bindings are
 * inflated on their own to check their root types and how they attach to a parent.
 */
package com.u7u9.android.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.u7u9.android.AppTestBase;
import com.u7u9.android.R;
import com.u7u9.android.activity.MainActivity;
import com.u7u9.android.data.api.model.GameTagTypeDetailItem;
import com.u7u9.android.databinding.FragmentTestBinding;
import com.u7u9.android.databinding.LayoutFooterBinding;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The adapters and bindings no screen uses yet, bound on their own layouts in MainActivity. */
public class SpareAdaptersTest extends AppTestBase {
    /**
     * With the last argument true, this item binds as a bare View. ITEM, with false, binds a row
     * with a title.
     */
    private static final GameTagTypeDetailItem DIVIDER = new GameTagTypeDetailItem("", 0, "", "分组", true);
    private static final GameTagTypeDetailItem ITEM = new GameTagTypeDetailItem("type", 1, null, "休闲益智", false);

    @Test
    public void adaptersBindEachRowKind() {
        agreePrivacy();
        MainActivity main = launch();
        RecyclerView rv = new RecyclerView(main);
        rv.setLayoutManager(new LinearLayoutManager(main));

        // The same two items go through both adapters: one takes its list in the constructor, the
        // other through setData.
        GameCategoryListAdapter category = new GameCategoryListAdapter(main, Arrays.asList(DIVIDER, ITEM));
        assertDividerThenTitle(category, rv);
        GameTagTypeListAdapter tagType = new GameTagTypeListAdapter(rv);
        tagType.setData(Arrays.asList(DIVIDER, ITEM));
        assertDividerThenTitle(tagType, rv);

        HomeGameCategoryListAdapter home = new HomeGameCategoryListAdapter(rv);
        // A null entry gives a hidden cell. Binding the same holder again to a real item must make
        // it visible, so bind has to set visibility both ways.
        home.setData(Arrays.asList(null, ITEM));
        var cell = home.createViewHolder(rv, home.getItemViewType(0));
        home.bindViewHolder(cell, 0);
        assertEquals(View.GONE, cell.itemView.getVisibility());
        home.bindViewHolder(cell, 1);
        assertEquals(View.VISIBLE, cell.itemView.getVisibility());
        assertEquals("休闲益智", title(cell));

        TagsFlexboxAdapter tags = new TagsFlexboxAdapter(main, Collections.singletonList("热门"));
        // View type 0 is passed directly instead of coming from getItemViewType.
        var tag = tags.createViewHolder(rv, 0);
        tags.bindViewHolder(tag, 0);
        assertEquals("热门", title(tag));
    }

    @Test
    public void bindingsInflateTheirLayouts() {
        agreePrivacy();
        LayoutInflater inflater = launch().getLayoutInflater();
        assertEquals(FrameLayout.class, FragmentTestBinding.inflate(inflater).getRoot().getClass());
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // With attachToParent true, the root is added as the parent's only child, so it is child
        // 0.
        LayoutFooterBinding footer = LayoutFooterBinding.inflate(inflater, parent, true);
        assertEquals(LinearLayoutCompat.class, footer.getRoot().getClass());
        assertSame(footer.getRoot(), parent.getChildAt(0));
        assertSame(footer.tvUp, footer.getRoot().findViewById(R.id.tv_up));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void assertDividerThenTitle(RecyclerView.Adapter adapter, RecyclerView rv) {
        // A raw Adapter lets one helper drive both adapters whatever their holder type.
        // createViewHolder and bindViewHolder are the public RecyclerView calls that reach
        // onCreateViewHolder and onBindViewHolder.
        RecyclerView.ViewHolder divider = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        adapter.bindViewHolder(divider, 0);
        // The exact class View, not a subclass, shows that the divider row is a bare view with no
        // title.
        assertEquals(View.class, divider.itemView.getClass());
        RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertEquals("休闲益智", title(row));
    }

    private static String title(RecyclerView.ViewHolder holder) {
        return ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }
}
