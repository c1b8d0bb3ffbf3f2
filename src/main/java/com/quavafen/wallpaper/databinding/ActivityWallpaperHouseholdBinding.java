/*
 * Collects the views of the activity_wallpaper_household layout into final fields, including views
 * from the noober background library and a ViewPager2. The inflate overloads build the layout and
 * pass its root to bind. bind resolves thirteen ids in order and constructs the binding only when
 * all of them are present; otherwise it throws, naming the first absent id. The LinearLayout root
 * is exposed only through getRoot, with no separate field for it.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class ActivityWallpaperHouseholdBinding implements ViewBinding {
  /**
   * Must be a LinearLayout: bind casts the root to that type only when constructing, so a
   * different root type throws ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHousehold;

  @NonNull
  public final CheckBox cbWallpaperVoice;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLLinearLayout llAdd;

  @NonNull
  public final BLLinearLayout llHousehold;

  @NonNull
  public final BLLinearLayout llWallpaperVoice;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvAddBg;

  @NonNull
  public final BLTextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind calls it, once every lookup has returned a view.
   */
  private ActivityWallpaperHouseholdBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHousehold, @NonNull CheckBox cbWallpaperVoice,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull BLLinearLayout llAdd, @NonNull BLLinearLayout llHousehold,
      @NonNull BLLinearLayout llWallpaperVoice, @NonNull RelativeLayout rlEmpty,
      @NonNull TextView tvAddBg, @NonNull BLTextView tvTips, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cbHousehold = cbHousehold;
    this.cbWallpaperVoice = cbWallpaperVoice;
    this.flAdContainer = flAdContainer;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llAdd = llAdd;
    this.llHousehold = llHousehold;
    this.llWallpaperVoice = llWallpaperVoice;
    this.rlEmpty = rlEmpty;
    this.tvAddBg = tvAddBg;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperHouseholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than parent;
    // attaching is left to the explicit addView below, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_wallpaper_household, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperHouseholdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each id is set before its lookup so that, after a break, id names the view that was absent.
    missingId: {
      id = R.id.cb_household;
      CheckBox cbHousehold = rootView.findViewById(id);
      if (cbHousehold == null) {
        break missingId;
      }

      id = R.id.cb_wallpaper_voice;
      CheckBox cbWallpaperVoice = rootView.findViewById(id);
      if (cbWallpaperVoice == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add;
      // The found view is assigned to a BLLinearLayout, so a view of another class under ll_add
      // fails with ClassCastException rather than the missing-view exception.
      BLLinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_household;
      BLLinearLayout llHousehold = rootView.findViewById(id);
      if (llHousehold == null) {
        break missingId;
      }

      id = R.id.ll_wallpaper_voice;
      BLLinearLayout llWallpaperVoice = rootView.findViewById(id);
      if (llWallpaperVoice == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tv_add_bg;
      TextView tvAddBg = rootView.findViewById(id);
      if (tvAddBg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      BLTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout id is viewpage while the field is viewPager; renaming the id in the layout
      // without changing this line sends bind down the missing-view path.
      id = R.id.viewpage;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so only the thirteen ids above can trigger the
      // missing-view exception.
      return new ActivityWallpaperHouseholdBinding((LinearLayout) rootView, cbHousehold,
          cbWallpaperVoice, flAdContainer, ivAdd, ivBack, llAdd, llHousehold, llWallpaperVoice,
          rlEmpty, tvAddBg, tvTips, tvTitle, viewPager);
    }
    // Reached only through a break; getResourceName converts the failing numeric id into a
    // readable name, which is appended to the decoded prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decodeText("")
        .concat(missingId));
  }
}
