/*
 * Holds typed references into R.layout.fragment_game_tag_type_list: a MyBanner, two Buttons, three
 * FrameLayouts, two RecyclerViews, a SwipeRefreshLayout and four TextViews under a FrameLayout
 * root. Callers get an instance from either inflate overload, or from bind on a tree that is
 * already inflated, and every one of these paths ends in bind's lookup sequence. Once built, an
 * instance never changes, so its fields stay tied to the single view tree it was bound to.
 */
package com.u7u9.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.u7u9.android.MyBanner;
import com.u7u9.android.R;

public final class FragmentGameTagTypeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final Button btnPageNext;

  @NonNull
  public final Button btnPagePrev;

  @NonNull
  public final FrameLayout flAd1;

  @NonNull
  public final FrameLayout flAd2;

  @NonNull
  public final FrameLayout flAd3;

  @NonNull
  public final RecyclerView rvGameSuggest;

  @NonNull
  public final RecyclerView rvPage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPageAfter;

  @NonNull
  public final TextView tvPagePre;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field order here matches the argument order at the single call in bind. Reordering one
   * without the other still compiles, but it silently swaps views of the same type, such as flAd1
   * and flAd2, or tvPageAfter and tvPagePre.
   */
  private FragmentGameTagTypeListBinding(@NonNull FrameLayout rootView, @NonNull MyBanner banner,
      @NonNull Button btnPageNext, @NonNull Button btnPagePrev, @NonNull FrameLayout flAd1,
      @NonNull FrameLayout flAd2, @NonNull FrameLayout flAd3, @NonNull RecyclerView rvGameSuggest,
      @NonNull RecyclerView rvPage, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvPage, @NonNull TextView tvPageAfter, @NonNull TextView tvPagePre,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnPageNext = btnPageNext;
    this.btnPagePrev = btnPagePrev;
    this.flAd1 = flAd1;
    this.flAd2 = flAd2;
    this.flAd3 = flAd3;
    this.rvGameSuggest = rvGameSuggest;
    this.rvPage = rvPage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvPage = tvPage;
    this.tvPageAfter = tvPageAfter;
    this.tvPagePre = tvPagePre;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, typed as FrameLayout rather than View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameTagTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameTagTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build the root's layout parameters for that
    // container type; attaching is left to the lines that follow.
    View root = inflater.inflate(R.layout.fragment_game_tag_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the view is already in parent before bind runs, so a failed
    // bind leaves the inflated tree attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGameTagTypeListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups search the children of rootView and their subtrees, so an ID set on rootView
      // itself is not found. If rootView is not a ViewGroup, every lookup returns null and bind
      // reports banner as missing.
      id = R.id.banner;
      MyBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_page_next;
      Button btnPageNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPageNext == null) {
        break missingId;
      }

      id = R.id.btn_page_prev;
      Button btnPagePrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPagePrev == null) {
        break missingId;
      }

      id = R.id.fl_ad1;
      FrameLayout flAd1 = ViewBindings.findChildViewById(rootView, id);
      if (flAd1 == null) {
        break missingId;
      }

      id = R.id.fl_ad2;
      FrameLayout flAd2 = ViewBindings.findChildViewById(rootView, id);
      if (flAd2 == null) {
        break missingId;
      }

      id = R.id.fl_ad3;
      FrameLayout flAd3 = ViewBindings.findChildViewById(rootView, id);
      if (flAd3 == null) {
        break missingId;
      }

      id = R.id.rv_game_suggest;
      RecyclerView rvGameSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvGameSuggest == null) {
        break missingId;
      }

      id = R.id.rv_page;
      RecyclerView rvPage = ViewBindings.findChildViewById(rootView, id);
      if (rvPage == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_page_after;
      TextView tvPageAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvPageAfter == null) {
        break missingId;
      }

      id = R.id.tv_page_pre;
      TextView tvPagePre = ViewBindings.findChildViewById(rootView, id);
      if (tvPagePre == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after all thirteen lookups, so a root of the wrong type that holds every
      // child surfaces here as ClassCastException.
      return new FragmentGameTagTypeListBinding((FrameLayout) rootView, banner, btnPageNext,
          btnPagePrev, flAd1, flAd2, flAd3, rvGameSuggest, rvPage, swipeRefreshLayout, tvPage,
          tvPageAfter, tvPagePre, tvTitle);
    }
    // For example, if both tv_page_after and tv_page_pre are absent, the message names only
    // tv_page_after, because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
