/*
 * Holds direct references to the views of the activity_setting_real layout, so callers reach each
 * checkbox, row and label through a field instead of repeated lookups. Both inflate overloads
 * create the layout and hand its root to bind. bind looks up every required id under that root and
 * calls the private constructor only after all of them are found, so an instance never has a null
 * field. If the layout lacks any of these ids, bind throws instead of returning a partial binding.
 * The root must be a ConstraintLayout, and that same object also serves as rootLayout.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class ActivitySettingRealBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind passes the cast root for both this
   * and rootLayout, so the two fields hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheckDefault;

  @NonNull
  public final CheckBox cbLocalPush;

  @NonNull
  public final CheckBox cbLockscreenVoice;

  @NonNull
  public final CheckBox cbWallpaperVoice;

  /**
   * Not found by id: bind casts the root view itself, so this field and getRoot always refer to
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlLocalPush;

  @NonNull
  public final RelativeLayout rlLockscreenVoice;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlWallpaperVoice;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvFeedbackConnect;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvQqNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private ActivitySettingRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheckDefault, @NonNull CheckBox cbLocalPush,
      @NonNull CheckBox cbLockscreenVoice, @NonNull CheckBox cbWallpaperVoice,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFunction, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlCache, @NonNull RelativeLayout rlDefault,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlLocalPush,
      @NonNull RelativeLayout rlLockscreenVoice, @NonNull RelativeLayout rlPay,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlWallpaperVoice,
      @NonNull TextView tvCache, @NonNull TextView tvFeedbackConnect, @NonNull TextView tvLogOut,
      @NonNull TextView tvQqNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheckDefault = cbCheckDefault;
    this.cbLocalPush = cbLocalPush;
    this.cbLockscreenVoice = cbLockscreenVoice;
    this.cbWallpaperVoice = cbWallpaperVoice;
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.llFunction = llFunction;
    this.rlAboutUs = rlAboutUs;
    this.rlCache = rlCache;
    this.rlDefault = rlDefault;
    this.rlFeedback = rlFeedback;
    this.rlLocalPush = rlLocalPush;
    this.rlLockscreenVoice = rlLockscreenVoice;
    this.rlPay = rlPay;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlWallpaperVoice = rlWallpaperVoice;
    this.tvCache = tvCache;
    this.tvFeedbackConnect = tvFeedbackConnect;
    this.tvLogOut = tvLogOut;
    this.tvQqNum = tvQqNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the concrete ConstraintLayout type rather than View, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container-derived layout params
   * and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivitySettingRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent instead of the
    // inflated root, and bind would then search the wrong view; parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_setting_real, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; with
    // false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach on the same root object, so the fields point at the
    // views now inside parent.
    return bind(root);
  }

  /**
   * Looks ids up in a fixed order and stops at the first absent one; for example, if
   * cb_check_default is found but cb_local_push is not, id is left at cb_local_push, the block is
   * exited and none of the later lookups run.
   */
  @NonNull
  public static ActivitySettingRealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup because, after the labeled block, it is the only record of
    // which view was absent; moving an assignment below its findViewById would report the previous
    // id.
    missingId: {
      id = R.id.cb_check_default;
      // findViewById checks the root itself and then its descendants, so the id may sit at any
      // depth under rootView.
      CheckBox cbCheckDefault = rootView.findViewById(id);
      if (cbCheckDefault == null) {
        break missingId;
      }

      id = R.id.cb_local_push;
      CheckBox cbLocalPush = rootView.findViewById(id);
      if (cbLocalPush == null) {
        break missingId;
      }

      id = R.id.cb_lockscreen_voice;
      CheckBox cbLockscreenVoice = rootView.findViewById(id);
      if (cbLockscreenVoice == null) {
        break missingId;
      }

      id = R.id.cb_wallpaper_voice;
      CheckBox cbWallpaperVoice = rootView.findViewById(id);
      if (cbWallpaperVoice == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = rootView.findViewById(id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_cache;
      RelativeLayout rlCache = rootView.findViewById(id);
      if (rlCache == null) {
        break missingId;
      }

      id = R.id.rl_default;
      RelativeLayout rlDefault = rootView.findViewById(id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_local_push;
      RelativeLayout rlLocalPush = rootView.findViewById(id);
      if (rlLocalPush == null) {
        break missingId;
      }

      id = R.id.rl_lockscreen_voice;
      RelativeLayout rlLockscreenVoice = rootView.findViewById(id);
      if (rlLockscreenVoice == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = rootView.findViewById(id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rl_privacyPolicy;
      RelativeLayout rlPrivacyPolicy = rootView.findViewById(id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_wallpaper_voice;
      RelativeLayout rlWallpaperVoice = rootView.findViewById(id);
      if (rlWallpaperVoice == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_feedback_connect;
      TextView tvFeedbackConnect = rootView.findViewById(id);
      if (tvFeedbackConnect == null) {
        break missingId;
      }

      id = R.id.tv_logOut;
      TextView tvLogOut = rootView.findViewById(id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_qq_num;
      TextView tvQqNum = rootView.findViewById(id);
      if (tvQqNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every @NonNull field receives a real
      // view.
      return new ActivitySettingRealBinding((ConstraintLayout) rootView, cbCheckDefault,
          cbLocalPush, cbLockscreenVoice, cbWallpaperVoice, rootLayout, ivBack, llFunction,
          rlAboutUs, rlCache, rlDefault, rlFeedback, rlLocalPush, rlLockscreenVoice, rlPay,
          rlPrivacyPolicy, rlWallpaperVoice, tvCache, tvFeedbackConnect, tvLogOut, tvQqNum,
          tvTitle);
    }
    // Runs only on the break path, since the block otherwise returns; it turns the numeric id left
    // by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix with the resource name appended; throwing keeps the
    // @NonNull return contract instead of returning null.
    throw new NullPointerException(StringDecryptor.decodeText("")
        .concat(missingId));
  }
}
