/*
 * Wraps the dialog_downloading layout, whose whole content is a single DownloadPercentView. Unlike
 * the other dialog bindings, bind searches for no children: it casts the given root and stores
 * that one object in both rootView and percentView. The inflate overloads create the view and pass
 * it to bind.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.DownloadPercentView;

public final class DialogDownloadingBinding implements ViewBinding {
  @NonNull
  private final DownloadPercentView rootView;

  @NonNull
  public final DownloadPercentView percentView;

  private DialogDownloadingBinding(@NonNull DownloadPercentView rootView,
      @NonNull DownloadPercentView percentView) {
    this.rootView = rootView;
    this.percentView = percentView;
  }

  @Override
  @NonNull
  public DownloadPercentView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies LayoutParams, and attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root is rejected with a NullPointerException whose message is the text from
      // StringDecryptor.decodeText, before any cast is tried.
      throw new NullPointerException(StringDecryptor.decodeText(""));
    }

    // No id lookup is made, so percentView is the root itself; the cast throws ClassCastException
    // if the root is not a DownloadPercentView.
    DownloadPercentView percentView = (DownloadPercentView) rootView;

    return new DialogDownloadingBinding((DownloadPercentView) rootView, percentView);
  }
}
