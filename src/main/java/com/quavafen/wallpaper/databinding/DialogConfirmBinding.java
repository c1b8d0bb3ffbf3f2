/*
 * Binds the views of the dialog_confirm layout, whose root is a RoundConstraintLayout, to typed
 * fields for the ad container, the close icon, a Lottie animation, the confirm text and the title.
 * The inflate overloads build the layout and forward its root to bind. bind resolves the six child
 * ids in order and builds the holder only if every one is present; otherwise it throws with the
 * missing id's resource name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.RoundConstraintLayout;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout dialog;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogConfirmBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout dialog, @NonNull FrameLayout dialogAdContainer,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.dialogAdContainer = dialogAdContainer;
    this.ivClose = ivClose;
    this.lottieView = lottieView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root joins the parent only through the
    // explicit addView, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id set to that view's id; for example, a
    // missing lottie_view leaves id as R.id.lottie_view, and tv_confirm and tv_title are never
    // searched.
    missingId: {
      id = R.id.dialog;
      RoundConstraintLayout dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = rootView.findViewById(id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view class, even when all six
      // children were found.
      return new DialogConfirmBinding((RoundConstraintLayout) rootView, dialog, dialogAdContainer,
          ivClose, lottieView, tvConfirm, tvTitle);
    }
    // getResourceName turns the failing id into its full resource name for the exception message,
    // which starts with the text from StringDecryptor.decodeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decodeText("").concat(missingId));
  }
}
