/*
 * Holds typed references to the views of the view_display_charge_animation layout: the root
 * ConstraintLayout and sixteen child views found by id. Callers get an instance either from
 * inflate, which builds the view tree and passes it to bind, or by calling bind on a root that is
 * already inflated. bind looks up each child in a fixed order, stops at the first id that is
 * absent and reports it in a NullPointerException. The private constructor only stores what bind
 * found, so every field of a built instance is final and non-null.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class ViewDisplayChargeAnimationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxAnim;

  @NonNull
  public final CheckBox checkboxMute;

  @NonNull
  public final ConstraintLayout clDynamic;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivStatic;

  @NonNull
  public final BLLinearLayout llSetting;

  @NonNull
  public final LinearLayout llSwitchAnim;

  @NonNull
  public final LinearLayout llSwitchMute;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final BLTextView tvChange;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final BLTextView tvPercent;

  @NonNull
  public final TextView tvTime;

  /**
   * Looked up by the id view_video_item_video_parent, whose name differs from this field's name.
   */
  @NonNull
  public final FrameLayout videoParent;

  /**
   * Only stores the references. bind does all the null checks and is the only caller shown.
   */
  private ViewDisplayChargeAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxAnim, @NonNull CheckBox checkboxMute,
      @NonNull ConstraintLayout clDynamic, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoverImage, @NonNull ImageView ivSetting, @NonNull ImageView ivStatic,
      @NonNull BLLinearLayout llSetting, @NonNull LinearLayout llSwitchAnim,
      @NonNull LinearLayout llSwitchMute, @NonNull ImageView loadingView,
      @NonNull BLTextView tvChange, @NonNull TextView tvDate, @NonNull BLTextView tvPercent,
      @NonNull TextView tvTime, @NonNull FrameLayout videoParent) {
    this.rootView = rootView;
    this.checkboxAnim = checkboxAnim;
    this.checkboxMute = checkboxMute;
    this.clDynamic = clDynamic;
    this.ivClose = ivClose;
    this.ivCoverImage = ivCoverImage;
    this.ivSetting = ivSetting;
    this.ivStatic = ivStatic;
    this.llSetting = llSetting;
    this.llSwitchAnim = llSwitchAnim;
    this.llSwitchMute = llSwitchMute;
    this.loadingView = loadingView;
    this.tvChange = tvChange;
    this.tvDate = tvDate;
    this.tvPercent = tvPercent;
    this.tvTime = tvTime;
    this.videoParent = videoParent;
  }

  /**
   * Returns the same root object that was passed to bind, so the caller and this binding share one
   * view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisplayChargeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisplayChargeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent's type.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_display_charge_animation, parent, false);
    // A true attachToParent needs a non-null parent, because with null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisplayChargeAnimationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still names the view that was missing.
    int id;
    // Each break leaves this block and skips the return, falling through to the throw. The binding
    // is built only when all sixteen lookups succeed.
    missingId: {
      id = R.id.checkbox_anim;
      CheckBox checkboxAnim = rootView.findViewById(id);
      if (checkboxAnim == null) {
        break missingId;
      }

      id = R.id.checkbox_mute;
      CheckBox checkboxMute = rootView.findViewById(id);
      if (checkboxMute == null) {
        break missingId;
      }

      id = R.id.cl_dynamic;
      ConstraintLayout clDynamic = rootView.findViewById(id);
      if (clDynamic == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = rootView.findViewById(id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_static;
      ImageView ivStatic = rootView.findViewById(id);
      if (ivStatic == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      BLLinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_switch_anim;
      LinearLayout llSwitchAnim = rootView.findViewById(id);
      if (llSwitchAnim == null) {
        break missingId;
      }

      id = R.id.ll_switch_mute;
      LinearLayout llSwitchMute = rootView.findViewById(id);
      if (llSwitchMute == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_change;
      BLTextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      BLTextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_video_item_video_parent;
      FrameLayout videoParent = rootView.findViewById(id);
      if (videoParent == null) {
        break missingId;
      }

      // All sixteen children are known to be non-null here, which matches the @NonNull fields.
      return new ViewDisplayChargeAnimationBinding((ConstraintLayout) rootView, checkboxAnim,
          checkboxMute, clDynamic, ivClose, ivCoverImage, ivSetting, ivStatic, llSetting,
          llSwitchAnim, llSwitchMute, loadingView, tvChange, tvDate, tvPercent, tvTime,
          videoParent);
    }
    // Example: if checkbox_anim is found but checkbox_mute is not, id is R.id.checkbox_mute here,
    // and getResourceName returns a name of the form package:id/checkbox_mute.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decodeText result followed by the full resource name of the missing view.
    throw new NullPointerException(StringDecryptor.decodeText("")
        .concat(missingId));
  }
}
