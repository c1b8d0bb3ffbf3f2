/*
 * Binds the home list banner item layout, a RelativeLayout root holding a single Banner view.
 * inflate creates the layout and passes it to bind. bind returns the binding when the banner id
 * resolves and otherwise throws with that id's resource name.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.youth.banner.Banner;

public final class AdapterLazyHomeListItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Banner banner;

  private AdapterLazyHomeListItemBannerBinding(@NonNull RelativeLayout root,
      @NonNull Banner banner) {
    this.root = root;
    this.banner = banner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterLazyHomeListItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step so the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListItemBannerBinding bind(@NonNull View rootView) {
    // The first child id that cannot be found is reported in the exception.
    int id;
    // Only one child is checked, so any exception from this block always names R.id.banner.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a RelativeLayout fails here
      // with ClassCastException.
      return new AdapterLazyHomeListItemBannerBinding((RelativeLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decodeText("")
        .concat(missingId));
  }
}
