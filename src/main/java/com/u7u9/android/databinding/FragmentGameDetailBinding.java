/*
 * Wraps the view tree of R.layout.fragment_game_detail as typed references to fifteen named
 * descendants plus the FrameLayout root. Both inflate overloads lead into bind. bind looks every
 * ID up under the root and builds an instance only when all fifteen are found; otherwise it throws
 * before any object exists. The fields are final and set once by the private constructor, so a
 * holder of an instance can use every view without null checks.
 */
package com.u7u9.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.u7u9.android.R;
import com.u7u9.android.TagGroup;

public final class FragmentGameDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGameStart;

  @NonNull
  public final FrameLayout flAd1;

  @NonNull
  public final FrameLayout flAd2;

  @NonNull
  public final FrameLayout flAd3;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CircularProgressIndicator pbLoading;

  @NonNull
  public final RecyclerView rvGameSuggest;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final FrameLayout webViewRoot;

  private FragmentGameDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnGameStart, @NonNull FrameLayout flAd1,
      @NonNull FrameLayout flAd2, @NonNull FrameLayout flAd3, @NonNull FrameLayout flLoading,
      @NonNull AppCompatImageView ivIcon, @NonNull CircularProgressIndicator pbLoading,
      @NonNull RecyclerView rvGameSuggest, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TagGroup tagGroup, @NonNull TextView tvCategory, @NonNull TextView tvDate,
      @NonNull TextView tvGameTitle, @NonNull TextView tvSize, @NonNull FrameLayout webViewRoot) {
    this.rootView = rootView;
    this.btnGameStart = btnGameStart;
    this.flAd1 = flAd1;
    this.flAd2 = flAd2;
    this.flAd3 = flAd3;
    this.flLoading = flLoading;
    this.ivIcon = ivIcon;
    this.pbLoading = pbLoading;
    this.rvGameSuggest = rvGameSuggest;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagGroup = tagGroup;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvGameTitle = tvGameTitle;
    this.tvSize = tvSize;
    this.webViewRoot = webViewRoot;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout and returns the same object that
   * was passed to bind, so callers get FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes from the XML are dropped. Use the three-argument form when the
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because false is fixed, and parent only supplies layout
    // parameters. Attaching through the explicit addView below means bind always receives the
    // inflated root; an inflater that attached itself would return parent instead.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID; nothing is partly built or returned.
   */
  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // IDs are checked in field order, so when several views are missing only the first in this
      // sequence is named, for example btn_game_start before fl_ad1. Each lookup is also cast to
      // the local's type, so a view with the right ID but the wrong class ends in
      // ClassCastException rather than the missing-view message.
      id = R.id.btn_game_start;
      MaterialButton btnGameStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGameStart == null) {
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

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      CircularProgressIndicator pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_game_suggest;
      RecyclerView rvGameSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvGameSuggest == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tag_group;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.web_view_root;
      FrameLayout webViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (webViewRoot == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded.
      return new FragmentGameDetailBinding((FrameLayout) rootView, btnGameStart, flAd1, flAd2, flAd3,
          flLoading, ivIcon, pbLoading, rvGameSuggest, swipeRefreshLayout, tagGroup, tvCategory,
          tvDate, tvGameTitle, tvSize, webViewRoot);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable ID name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
