/*
 * Binds the home list feature recommend item layout: a ConstraintLayout root, three ImageViews for
 * the charge, daily and vip entries, and a BLLinearLayout feature group. inflate creates the
 * layout and passes it to bind. bind finds the four children in order and either returns a
 * complete binding or throws, naming the first id it could not resolve.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class AdapterLazyHomeListItemFeatureRecommend110716Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView charge;

  @NonNull
  public final ImageView daily;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final BLLinearLayout feature;

  /**
   * Receives views that bind has already resolved and checked for null; the root is stored only as
   * the ConstraintLayout returned by getRoot().
   */
  private AdapterLazyHomeListItemFeatureRecommend110716Binding(@NonNull ConstraintLayout root,
      @NonNull ImageView charge, @NonNull ImageView daily, @NonNull ImageView vip,
      @NonNull BLLinearLayout feature) {
    this.root = root;
    this.charge = charge;
    this.daily = daily;
    this.vip = vip;
    this.feature = feature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterLazyHomeListItemFeatureRecommend110716Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListItemFeatureRecommend110716Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; whether the view is added to it is
    // decided by attachToParent on the next line.
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_item_feature_recommend_110716, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListItemFeatureRecommend110716Binding bind(
      @NonNull View rootView) {
    // The first child id that cannot be found is reported in the exception.
    int id;
    // Checks run charge, daily, vip, then ll_feature. If only ll_feature is missing, the first
    // three succeed and id is left at R.id.ll_feature for the message.
    missingId: {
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

      id = R.id.ll_feature;
      // ll_feature is the one child found by id that is a BLLinearLayout rather than an ImageView,
      // so the layout must declare it with that type.
      BLLinearLayout feature = rootView.findViewById(id);
      if (feature == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast to ConstraintLayout, which
      // fails if the layout's root is of another type.
      return new AdapterLazyHomeListItemFeatureRecommend110716Binding((ConstraintLayout) rootView,
          charge, daily, vip, feature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decodeText("")
        .concat(missingId));
  }
}
