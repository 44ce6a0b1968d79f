/*
 * Binds R.layout.fragment_test, which has no bound child views, so an instance carries only its
 * FrameLayout root.
 */
package com.u7u9.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.u7u9.android.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // With no child lookups in this method, this check is what makes a null root fail with a
    // NullPointerException naming rootView. Without it, the cast would let null through into the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is a FrameLayout is accepted; any other type makes the cast throw
    // ClassCastException.
    return new FragmentTestBinding((FrameLayout) rootView);
  }
}
