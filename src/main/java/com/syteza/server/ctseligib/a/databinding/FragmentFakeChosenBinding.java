/*
 * Binds the fragment_fake_chosen layout: an image at iv_top, a RecyclerView at list and a
 * SmartRefreshLayout at smart_fresh, all under a ConstraintLayout root. inflate hands the new tree
 * to bind, which checks the three ids in that order and throws naming the first one missing.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Provides access to every view in the fragment_fake_chosen
 * layout.
 */
public final class FragmentFakeChosenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView top;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Private so that only bind, after its null checks, creates instances; each field is then final
   * and non-null.
   */
  private FragmentFakeChosenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView top,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.top = top;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root and not the parent; addView attaches
    // it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_fake_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeChosenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The refresh field is filled from smart_fresh. If that id is absent, the message names
      // smart_fresh, after iv_top and list have already been found.
      id = R.id.smart_fresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFakeChosenBinding((ConstraintLayout) rootView, top, list, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
