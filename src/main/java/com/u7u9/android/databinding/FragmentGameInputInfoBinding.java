/*
 * Binds R.layout.fragment_game_input_info, whose FrameLayout root must contain five views: a
 * MaterialButton, two TextInputEditText fields and two TextInputLayout wrappers. Both inflate
 * overloads route into bind, which returns an instance only if all five views are present.
 */
package com.u7u9.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.u7u9.android.R;

public final class FragmentGameInputInfoBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. The cast in bind requires the layout root to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etIdcard;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout tilIdCard;

  @NonNull
  public final TextInputLayout tilName;

  /**
   * Private, so instances come only from bind, after every lookup has already returned a non-null
   * view.
   */
  private FragmentGameInputInfoBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etIdcard,
      @NonNull TextInputEditText etName, @NonNull TextInputLayout tilIdCard,
      @NonNull TextInputLayout tilName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.tilIdCard = tilIdCard;
    this.tilName = tilName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is inflated without a container, so
    // no layout parameters are resolved for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards, instead of letting the inflater attach, keeps root pointing at the
    // inflated FrameLayout, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_game_input_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameInputInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Checks run in the order btn_submit, et_idcard, et_name, tilIdCard, tilName. The first
      // absent view is the one reported, and the views after it are never looked up.
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_idcard;
      TextInputEditText etIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tilIdCard;
      TextInputLayout tilIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tilIdCard == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      return new FragmentGameInputInfoBinding((FrameLayout) rootView, btnSubmit, etIdcard, etName,
          tilIdCard, tilName);
    }
    // Only reached through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
