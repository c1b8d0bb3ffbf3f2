/*
 * Binds the lazy 4D label item layout to typed fields: a RelativeLayout root, a background view
 * and a TextView. Inflation always goes through bind, which checks each child id in turn. A
 * binding is returned only when both children exist; otherwise bind throws with the missing id's
 * resource name.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class AdapterLazy4dLabelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView text;

  /**
   * Takes views that bind has already resolved; root and container receive the same
   * RelativeLayout.
   */
  private AdapterLazy4dLabelItemBinding(@NonNull RelativeLayout root, @NonNull View background,
      @NonNull RelativeLayout container, @NonNull TextView text) {
    this.root = root;
    this.background = background;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterLazy4dLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazy4dLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_lazy_4d_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazy4dLabelItemBinding bind(@NonNull View rootView) {
    // The first child id that cannot be found is reported in the exception.
    int id;
    missingId: {
      // iv_bg is looked up as a plain View, so whatever widget type the layout uses for it passes
      // this check.
      id = R.id.iv_bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The root itself serves as the container, so no lookup or null check is needed for it. The
      // cast fails if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new AdapterLazy4dLabelItemBinding((RelativeLayout) rootView, background, container,
          text);
    }
    // If tv_text is absent, id still holds R.id.tv_text here, and getResourceName turns it into
    // the full resource name that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decodeText("")
        .concat(missingId));
  }
}
