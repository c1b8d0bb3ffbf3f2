/*
 * Binds the four child views of a FrameLayout-rooted item layout. bind looks up ad_layout,
 * position_text, loading_view and banner_container in that order and throws on the first one that
 * is missing. Otherwise it builds an instance whose fields are all non-null.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class AdapterHolderMiddleAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final FrameLayout bannerContainer;

  private AdapterHolderMiddleAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout, @NonNull TextView positionText, @NonNull ImageView loadingView, @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.positionText = positionText;
    this.loadingView = loadingView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolderMiddleAdBinding bind(@NonNull View rootView) {
    // The first child id that cannot be found is reported in the exception.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports: if ad_layout and loading_view are
      // both absent, ad_layout is named.
      id = R.id.ad_layout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout. A root of another type passes every lookup above
      // and then fails this cast.
      return new AdapterHolderMiddleAdBinding((FrameLayout) rootView, adLayout, positionText, loadingView, bannerContainer);
    }
    // Only reached through a break, so id holds the resource id of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
