/*
 * Gives typed access to five child views of the fake_item_collection_new_detail layout, rooted at
 * a RelativeLayout. inflate creates the view tree under an optional parent and delegates to bind.
 * bind resolves each child id in turn and constructs the binding only when all five are present,
 * so every public field is non-null once an instance exists.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.xm.ark.adcore.ad.view.RoundImageView;

/**
 * Provides access to every view in the fake_item_collection_new_detail
 * layout.
 */
public final class FakeItemCollectionNewDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final ImageView smallIcon4d;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView maskTop;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private FakeItemCollectionNewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView itemImage, @NonNull ImageView smallIcon,
      @NonNull ImageView smallIcon4d, @NonNull TextView title, @NonNull ImageView maskTop) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.smallIcon = smallIcon;
    this.smallIcon4d = smallIcon4d;
    this.title = title;
    this.maskTop = maskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeItemCollectionNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeItemCollectionNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, not the parent;
    // attaching is then done by the explicit addView when requested.
    View root = inflater.inflate(R.layout.fake_item_collection_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeItemCollectionNewDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Field names differ from ids: itemImage comes from iv_item_img, and maskTop, an ImageView,
      // comes from view_mask_top.
      id = R.id.iv_item_img;
      RoundImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.iv_small_icon_4d;
      ImageView smallIcon4d = rootView.findViewById(id);
      if (smallIcon4d == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView maskTop = rootView.findViewById(id);
      if (maskTop == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is given a view of
      // another type, even when all five ids resolve.
      return new FakeItemCollectionNewDetailBinding((RelativeLayout) rootView, itemImage, smallIcon,
          smallIcon4d, title, maskTop);
    }
    // getResourceName yields the full package:type/entry form, so a missing tv_title is reported
    // with its package prefix followed by id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
