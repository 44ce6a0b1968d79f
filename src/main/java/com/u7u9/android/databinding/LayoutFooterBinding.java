/*
 * Binds R.layout.layout_footer, exposing its LinearLayoutCompat root and the single TextView tvUp.
 * inflate and bind follow the same lookup-then-construct path, so every instance has a non-null
 * tvUp.
 */
package com.u7u9.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.u7u9.android.R;

public final class LayoutFooterBinding implements ViewBinding {
  /**
   * Unlike the fragment bindings, the root here is a LinearLayoutCompat, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvUp;

  private LayoutFooterBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    // Declared without a value. The only path that leaves the labeled block by break runs after it
    // is assigned, so the code below sees the ID that failed.
    int id;
    missingId: {
      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of another type that contains tv_up fails with
      // ClassCastException, not with the missing-view message.
      return new LayoutFooterBinding((LinearLayoutCompat) rootView, tvUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
