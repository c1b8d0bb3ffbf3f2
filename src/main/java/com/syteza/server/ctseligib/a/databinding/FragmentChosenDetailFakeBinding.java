/*
 * Binds the fragment_chosen_detail_fake layout to typed fields for nine child views, among them a
 * SmartRefreshLayout, a RecyclerView and the views of an empty state. inflate builds the view tree
 * and calls bind, which checks all nine ids in order before constructing the binding. A caller
 * therefore gets either every view non-null or an exception naming the first missing id.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The root is held privately and exposed only through getRoot, typed as ConstraintLayout so
 * callers need no cast.
 */
public final class FragmentChosenDetailFakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView title;

  private FragmentChosenDetailFakeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bg, @NonNull ImageView imageEmpty, @NonNull LinearLayout emptyLayout,
      @NonNull RelativeLayout toolbar, @NonNull RecyclerView content,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView emptyText, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.imageEmpty = imageEmpty;
    this.emptyLayout = emptyLayout;
    this.toolbar = toolbar;
    this.content = content;
    this.refresh = refresh;
    this.emptyText = emptyText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChosenDetailFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChosenDetailFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root even when a parent
    // is given. The parent only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.fragment_chosen_detail_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChosenDetailFakeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The ids are tried from iv_back through tv_title. A layout missing both ll_empty and tv_empty
    // reports only ll_empty, since it is checked first.
    missingId: {
      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView imageEmpty = rootView.findViewById(id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rv_content binds to the field content and smart_refresh to refresh. findViewById finds
      // each view anywhere below the root, not only among direct children.
      id = R.id.rv_content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast assumes a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new FragmentChosenDetailFakeBinding((ConstraintLayout) rootView, back, bg, imageEmpty,
          emptyLayout, toolbar, content, refresh, emptyText, title);
    }
    // id still holds the failed lookup here, and getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
