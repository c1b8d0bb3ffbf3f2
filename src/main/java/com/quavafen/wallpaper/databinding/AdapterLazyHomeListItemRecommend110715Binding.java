/*
 * Same three lookups as the other recommend bindings, iv_charge, iv_daily and iv_vip into charge,
 * daily and vip, for a LinearLayout-rooted layout. Instances come only from bind, which throws
 * naming the first id it cannot find.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class AdapterLazyHomeListItemRecommend110715Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView charge;

  @NonNull
  public final ImageView daily;

  @NonNull
  public final ImageView vip;

  /**
   * Private constructor, called only by bind once all three views were found.
   */
  private AdapterLazyHomeListItemRecommend110715Binding(@NonNull LinearLayout rootView, @NonNull ImageView charge, @NonNull ImageView daily, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.charge = charge;
    this.daily = daily;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyHomeListItemRecommend110715Binding bind(@NonNull View rootView) {
    // The first child id that cannot be found is reported in the exception.
    int id;
    missingId: {
      // Order matters for the message: a layout missing iv_daily and iv_vip reports iv_daily.
      id = R.id.iv_charge;
      ImageView charge = rootView.findViewById(id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.iv_daily;
      ImageView daily = rootView.findViewById(id);
      if (daily == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      return new AdapterLazyHomeListItemRecommend110715Binding((LinearLayout) rootView, charge, daily, vip);
    }
    // Converts the stored id to its resource name so the exception shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
