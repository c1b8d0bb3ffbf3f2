/*
 * Holds direct references to the views of the dialog_ask layout, so callers can reach the button,
 * the three checkbox rows, the close icons, the title and the ad container without repeated
 * lookups. Both inflate overloads build the tree from R.layout.dialog_ask and pass its root to
 * bind. bind looks up each child by id in a fixed order and then either builds the holder or
 * throws, naming the first id it could not find. All fields are final and set once by the private
 * constructor, so an instance exists only when all thirteen child views were found.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the layout root through
 * getRoot.
 */
public final class DialogAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btn;

  @NonNull
  public final CheckBox cbChargeVoice;

  @NonNull
  public final CheckBox cbHousehold;

  @NonNull
  public final CheckBox cbWallpaperVoice;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ipIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final BLLinearLayout llChargeVoice;

  @NonNull
  public final BLLinearLayout llHousehold;

  @NonNull
  public final BLLinearLayout llWallpaperVoice;

  @NonNull
  public final TextView tvTitle;

  private DialogAskBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btn,
      @NonNull CheckBox cbChargeVoice, @NonNull CheckBox cbHousehold,
      @NonNull CheckBox cbWallpaperVoice, @NonNull BLConstraintLayout clContent,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ipIcon, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose1, @NonNull BLLinearLayout llChargeVoice,
      @NonNull BLLinearLayout llHousehold, @NonNull BLLinearLayout llWallpaperVoice,
      @NonNull TextView tvTitle) {
    // Only bind calls this, and only after every lookup returned non-null, which is what backs the
    // @NonNull markers on the public fields.
    this.rootView = rootView;
    this.btn = btn;
    this.cbChargeVoice = cbChargeVoice;
    this.cbHousehold = cbHousehold;
    this.cbWallpaperVoice = cbWallpaperVoice;
    this.clContent = clContent;
    this.flAdContainer = flAdContainer;
    this.ipIcon = ipIcon;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.llChargeVoice = llChargeVoice;
    this.llHousehold = llHousehold;
    this.llWallpaperVoice = llWallpaperVoice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until the
    // caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build the root's
    // LayoutParams and inflate returns the layout root rather than the parent; attaching is done
    // by hand below. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives all thirteen checks one exit: a failed lookup breaks out with id
    // still holding the id just tried, which skips the return. For example, if iv_close1 is
    // absent, the checks for btn through iv_close pass, id is left as R.id.iv_close1, and the code
    // after the block reports that name.
    missingId: {
      id = R.id.btn;
      BLTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cb_charge_voice;
      CheckBox cbChargeVoice = rootView.findViewById(id);
      if (cbChargeVoice == null) {
        break missingId;
      }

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

      id = R.id.cl_content;
      BLConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.ip_icon;
      ImageView ipIcon = rootView.findViewById(id);
      if (ipIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      ImageView ivClose1 = rootView.findViewById(id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.ll_charge_voice;
      BLLinearLayout llChargeVoice = rootView.findViewById(id);
      if (llChargeVoice == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogAskBinding((ConstraintLayout) rootView, btn, cbChargeVoice, cbHousehold,
          cbWallpaperVoice, clContent, flAdContainer, ipIcon, ivClose, ivClose1, llChargeVoice,
          llHousehold, llWallpaperVoice, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the failure
    // points at a readable layout id; it throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text from StringDecryptor.decodeText followed by that name, and the
    // exception reaches whoever called bind or inflate.
    throw new NullPointerException(StringDecryptor.decodeText("").concat(missingId));
  }
}
