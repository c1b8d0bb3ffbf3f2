/*
 * Binds the home list item layout to typed fields: a RelativeLayout root and ten child views
 * covering images, icons, titles, an ad area and a top mask. Both inflate overloads create the
 * layout and delegate to bind. bind resolves the children one by one in declaration order and
 * returns a binding only when all ten exist. Otherwise it throws, naming the first id that could
 * not be found.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.xm.ark.adcore.ad.view.RoundImageView;

public final class AdapterLazyHomeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Resolved from R.id.fl_ad_container. It is distinct from adLayout, which comes from
   * R.id.ll_ad_container.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final ImageView smallIcon4d;

  /**
   * Resolved from R.id.ll_ad_container and typed as a RelativeLayout, unlike the FrameLayout
   * adContainer.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RoundImageView loadingImage;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView maskTop;

  /**
   * Parameters follow the same order as the lookups in bind, and each arrives already
   * null-checked.
   */
  private AdapterLazyHomeListItemBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout adContainer, @NonNull RoundImageView itemImage,
      @NonNull ImageView smallIcon, @NonNull ImageView smallIcon4d,
      @NonNull RelativeLayout adLayout, @NonNull RoundImageView loadingImage,
      @NonNull TextView adText, @NonNull TextView titleText, @NonNull ImageView titleImage,
      @NonNull ImageView maskTop) {
    this.root = root;
    this.adContainer = adContainer;
    this.itemImage = itemImage;
    this.smallIcon = smallIcon;
    this.smallIcon4d = smallIcon4d;
    this.adLayout = adLayout;
    this.loadingImage = loadingImage;
    this.adText = adText;
    this.titleText = titleText;
    this.titleImage = titleImage;
    this.maskTop = maskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root the parent's layout params,
    // and bind always receives the item's own root.
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding bind(@NonNull View rootView) {
    // The first child id that cannot be found is reported in the exception.
    int id;
    // Lookups stop at the first miss, leaving id set to that child. For example, if both
    // iv_small_icon_4d and tv_title are absent, the exception names iv_small_icon_4d because it is
    // checked earlier.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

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

      id = R.id.ll_ad_container;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      // loadingImg and iv_item_img are both RoundImageView, so swapping either for a plain
      // ImageView in the layout breaks this typed assignment at runtime.
      id = R.id.loadingImg;
      RoundImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.tv_adtext;
      TextView adText = rootView.findViewById(id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_img;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView maskTop = rootView.findViewById(id);
      if (maskTop == null) {
        break missingId;
      }

      // No container alias exists here; the root is reached only through getRoot(), and the cast
      // requires a RelativeLayout.
      return new AdapterLazyHomeListItemBinding((RelativeLayout) rootView, adContainer, itemImage,
          smallIcon, smallIcon4d, adLayout, loadingImage, adText, titleText, titleImage, maskTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the full resource name of the missing child.
    throw new NullPointerException(StringDecryptor.decodeText("")
        .concat(missingId));
  }
}
