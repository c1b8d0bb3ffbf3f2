/*
 * Binds the adapter_holder_4d_middle_ad layout: a RelativeLayout root holding an ad container, a
 * rounded placeholder image and a position label. bind resolves three ids, reuses the root itself
 * as rootLayout, and throws, naming the first absent id. The inflate overloads only create the
 * layout and delegate to bind.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.xm.ark.adcore.ad.view.RoundImageView;

public final class AdapterHolder4dMiddleAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * The view under iv_place_holder must be the RoundImageView imported from the adcore package, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivPlaceHolder;

  /**
   * Same object as rootView: bind casts the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvPositionName;

  private AdapterHolder4dMiddleAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull RoundImageView ivPlaceHolder,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvPositionName) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivPlaceHolder = ivPlaceHolder;
    this.rootLayout = rootLayout;
    this.tvPositionName = tvPositionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolder4dMiddleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolder4dMiddleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, not parent; the optional
    // attach is done by addView, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_holder_4d_middle_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolder4dMiddleAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run as fl_ad_container, iv_place_holder, tv_position_name; id holds the last one
    // tried, which after a break is the absent one.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_place_holder;
      RoundImageView ivPlaceHolder = rootView.findViewById(id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      // Cannot take the missing-view path; a root that is not a RelativeLayout throws
      // ClassCastException here, before tv_position_name is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_position_name;
      TextView tvPositionName = rootView.findViewById(id);
      if (tvPositionName == null) {
        break missingId;
      }

      return new AdapterHolder4dMiddleAdBinding((RelativeLayout) rootView, flAdContainer,
          ivPlaceHolder, rootLayout, tvPositionName);
    }
    // Only reached by a break; the message is the decoded prefix plus the resource name, so a
    // missing placeholder reports the name of iv_place_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decodeText("")
        .concat(missingId));
  }
}
