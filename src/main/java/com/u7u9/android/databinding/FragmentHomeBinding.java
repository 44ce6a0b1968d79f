/*
 * Maps R.layout.fragment_home onto thirteen typed fields below a FrameLayout root: a MyBanner,
 * five FrameLayouts, a MyNinePagesPagination, four RecyclerViews, a LinePageIndicator and a
 * SwipeRefreshLayout. inflate builds the tree and hands it to bind. bind walks the IDs in a fixed
 * order, stops at the first one it cannot find and reports it by name; otherwise it passes every
 * view to the private constructor. An instance therefore exists only for a tree that contains all
 * thirteen views.
 */
package com.u7u9.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hhl.recyclerviewindicator.LinePageIndicator;
import com.u7u9.android.MyBanner;
import com.u7u9.android.R;
import com.u7u9.android.ppp3.MyNinePagesPagination;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final FrameLayout flAd1;

  @NonNull
  public final FrameLayout flAd2;

  @NonNull
  public final FrameLayout flAd3;

  @NonNull
  public final FrameLayout flAd4;

  @NonNull
  public final FrameLayout flAd5;

  @NonNull
  public final MyNinePagesPagination nine;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final RecyclerView rvGameHot;

  @NonNull
  public final RecyclerView rvGameLatest;

  @NonNull
  public final RecyclerView rvGameSuggest;

  @NonNull
  public final LinePageIndicator secondPageIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The argument order must match the call in bind. Five FrameLayouts and four RecyclerViews sit
   * next to each other, so swapping two of them would still compile and bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull MyBanner banner,
      @NonNull FrameLayout flAd1, @NonNull FrameLayout flAd2, @NonNull FrameLayout flAd3,
      @NonNull FrameLayout flAd4, @NonNull FrameLayout flAd5, @NonNull MyNinePagesPagination nine,
      @NonNull RecyclerView recyclerViewSecond, @NonNull RecyclerView rvGameHot,
      @NonNull RecyclerView rvGameLatest, @NonNull RecyclerView rvGameSuggest,
      @NonNull LinePageIndicator secondPageIndicator,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.flAd1 = flAd1;
    this.flAd2 = flAd2;
    this.flAd3 = flAd3;
    this.flAd4 = flAd4;
    this.flAd5 = flAd5;
    this.nine = nine;
    this.recyclerViewSecond = recyclerViewSecond;
    this.rvGameHot = rvGameHot;
    this.rvGameLatest = rvGameLatest;
    this.rvGameSuggest = rvGameSuggest;
    this.secondPageIndicator = secondPageIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Returns the root that bind received, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only shapes the layout parameters, and the inflated
    // root, not parent, goes on to bind.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.banner;
      MyBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // flAd1 is bound from R.id.fl_ad_1, while the other four use fl_adN with no underscore.
      // Renaming that ID in the layout means changing this lookup to match.
      id = R.id.fl_ad_1;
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

      id = R.id.fl_ad4;
      FrameLayout flAd4 = ViewBindings.findChildViewById(rootView, id);
      if (flAd4 == null) {
        break missingId;
      }

      id = R.id.fl_ad5;
      FrameLayout flAd5 = ViewBindings.findChildViewById(rootView, id);
      if (flAd5 == null) {
        break missingId;
      }

      id = R.id.nine;
      MyNinePagesPagination nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.recycler_view_second;
      RecyclerView recyclerViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecond == null) {
        break missingId;
      }

      id = R.id.rv_game_hot;
      RecyclerView rvGameHot = ViewBindings.findChildViewById(rootView, id);
      if (rvGameHot == null) {
        break missingId;
      }

      id = R.id.rv_game_latest;
      RecyclerView rvGameLatest = ViewBindings.findChildViewById(rootView, id);
      if (rvGameLatest == null) {
        break missingId;
      }

      id = R.id.rv_game_suggest;
      RecyclerView rvGameSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvGameSuggest == null) {
        break missingId;
      }

      id = R.id.second_page_indicator;
      LinePageIndicator secondPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondPageIndicator == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast then requires the layout root to
      // be a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, banner, flAd1, flAd2, flAd3, flAd4,
          flAd5, nine, recyclerViewSecond, rvGameHot, rvGameLatest, rvGameSuggest,
          secondPageIndicator, swipeRefreshLayout);
    }
    // For example, a layout without second_page_indicator gets here after the eleven earlier
    // lookups succeed, with id still set to R.id.second_page_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
