/*
 * Binds one label item layout to typed fields: the root BLLinearLayout, an icon ImageView and a
 * TextView. Both inflate overloads create the layout and hand its root to bind. bind looks up each
 * child by id and builds the binding only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class AdapterLabelItem110714Binding implements ViewBinding {
  @NonNull
  private final BLLinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BLLinearLayout container;

  @NonNull
  public final TextView text;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private AdapterLabelItem110714Binding(@NonNull BLLinearLayout root, @NonNull ImageView icon,
      @NonNull BLLinearLayout container, @NonNull TextView text) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterLabelItem110714Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLabelItem110714Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Attaching is done separately, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_label_item_110714, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLabelItem110714Binding bind(@NonNull View rootView) {
    // The first child id that cannot be found is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The container field is the root view itself, so container and getRoot() return the same
      // object. The cast throws ClassCastException if the layout's root is not a BLLinearLayout.
      BLLinearLayout container = (BLLinearLayout) rootView;

      id = R.id.tv_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new AdapterLabelItem110714Binding((BLLinearLayout) rootView, icon, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decodeText("")
        .concat(missingId));
  }
}
