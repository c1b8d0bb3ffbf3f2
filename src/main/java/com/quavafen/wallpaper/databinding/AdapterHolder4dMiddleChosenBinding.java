/*
 * Binds the adapter_holder_4d_middle_chosen layout, whose only bound view is its LinearLayout
 * root. bind looks up no ids; it casts the root and stores it both as rootView and as
 * contentLayout.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class AdapterHolder4dMiddleChosenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself rather than a child, so views added here go directly under the root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private AdapterHolder4dMiddleChosenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolder4dMiddleChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolder4dMiddleChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the inflated root; parent, when given, only
    // shapes its layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_holder_4d_middle_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolder4dMiddleChosenBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check and the cast below are the only failure paths; a
    // null root throws with the decoded message and no resource name.
    if (rootView == null) {
      throw new NullPointerException(StringDecryptor.decodeText(""));
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new AdapterHolder4dMiddleChosenBinding((LinearLayout) rootView, contentLayout);
  }
}
