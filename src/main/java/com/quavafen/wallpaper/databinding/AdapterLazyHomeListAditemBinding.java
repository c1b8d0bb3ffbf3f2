/*
 * Binds the home list ad item layout to typed fields: a RoundConstraintLayout root, a frame for ad
 * content, an ad tag image, a close button and title and description texts. inflate creates the
 * layout and delegates to bind. bind resolves the five children in a fixed order and stops at the
 * first one missing, throwing with that id's name. Callers receive either a fully populated
 * binding or an exception, never a partial one.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.RoundConstraintLayout;

public final class AdapterLazyHomeListAditemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final FrameLayout advancedViewContainer;

  @NonNull
  public final ImageView adTag;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  /**
   * Every field is non-null by construction; root and container are the same view.
   */
  private AdapterLazyHomeListAditemBinding(@NonNull RoundConstraintLayout root,
      @NonNull FrameLayout advancedViewContainer, @NonNull ImageView adTag,
      @NonNull ImageView closeButton, @NonNull RoundConstraintLayout container,
      @NonNull TextView descText, @NonNull TextView titleText) {
    this.root = root;
    this.advancedViewContainer = advancedViewContainer;
    this.adTag = adTag;
    this.closeButton = closeButton;
    this.container = container;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterLazyHomeListAditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListAditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_aditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListAditemBinding bind(@NonNull View rootView) {
    // The first child id that cannot be found is reported in the exception.
    int id;
    // The lookups run in this order: advanced_view_container, ivAdtag, iv_close, tvDesc, tvTitle.
    // id is overwritten before each lookup, so after a break it names the failed one. For example,
    // if both ivAdtag and tvTitle are missing, the message names ivAdtag.
    missingId: {
      id = R.id.advanced_view_container;
      FrameLayout advancedViewContainer = rootView.findViewById(id);
      if (advancedViewContainer == null) {
        break missingId;
      }

      id = R.id.ivAdtag;
      ImageView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The container is taken from the root rather than found by id, so it cannot cause the
      // break. The cast requires the layout's root to be a RoundConstraintLayout.
      RoundConstraintLayout container = (RoundConstraintLayout) rootView;

      id = R.id.tvDesc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This point is reached only after all five lookups return non-null views.
      return new AdapterLazyHomeListAditemBinding((RoundConstraintLayout) rootView,
          advancedViewContainer, adTag, closeButton, container, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the resource name of the id that failed.
    throw new NullPointerException(StringDecryptor.decodeText("")
        .concat(missingId));
  }
}
