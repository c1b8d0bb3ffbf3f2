/*
 * Binds the view_download_percent layout, whose root is a BLLinearLayout, to typed fields for one
 * PercentView and one TextView. inflate builds the tree and hands it to bind. bind finds both
 * children by id, first percent_view and then tv_content, and throws on the first one that is
 * absent.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.PercentView;

public final class ViewDownloadPercentBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final PercentView percentView;

  @NonNull
  public final TextView tvContent;

  private ViewDownloadPercentBinding(@NonNull BLLinearLayout rootView,
      @NonNull PercentView percentView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.percentView = percentView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, happens in the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_download_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadPercentBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.percent_view;
      PercentView percentView = rootView.findViewById(id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLLinearLayout, or it throws ClassCastException.
      return new ViewDownloadPercentBinding((BLLinearLayout) rootView, percentView, tvContent);
    }
    // Example: if percent_view is found and tv_content is not, the name resolved here ends in
    // id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decodeText("")
        .concat(missingId));
  }
}
