/*
 * Binds the views of the fragment_img2_img layout to typed final fields, so the fragment can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up sixteen child ids in a fixed order and builds the one instance through the
 * private constructor only when every one is found. The first id not found stops the lookups and
 * becomes a NullPointerException carrying that id's resource name. Every field is set once in the
 * constructor and never changes, so a binding stays tied to the view tree it was made from.
 */
package com.quavafen.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.ai.R;

public final class FragmentImg2ImgBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivDeleteImage;

  /**
   * ivMinus and ivPlus are declared as TextView, so the views with these ids must be TextView or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivMinus;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final ImageView ivSelectedImage;

  @NonNull
  public final LinearLayout layoutAddImage;

  @NonNull
  public final LinearLayout layoutGenerate;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutVipTip;

  /**
   * The two RecyclerView fields come from the layout bare; nothing in this class sets an adapter
   * or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final SeekBar seekBarStrength;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvStrength;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvToggleSettings;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; arguments are
   * taken in the same order as the fields.
   */
  private FragmentImg2ImgBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull
      ImageView ivDeleteImage, @NonNull TextView ivMinus, @NonNull TextView ivPlus, @NonNull
      ImageView ivSelectedImage, @NonNull LinearLayout layoutAddImage, @NonNull LinearLayout
      layoutGenerate, @NonNull LinearLayout layoutSettings, @NonNull LinearLayout layoutVipTip,
      @NonNull RecyclerView rvSize, @NonNull RecyclerView rvStyle, @NonNull SeekBar seekBarStrength,
      @NonNull TextView tvGenerate, @NonNull TextView tvStrength, @NonNull TextView tvTextCount,
      @NonNull TextView tvToggleSettings) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivDeleteImage = ivDeleteImage;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivSelectedImage = ivSelectedImage;
    this.layoutAddImage = layoutAddImage;
    this.layoutGenerate = layoutGenerate;
    this.layoutSettings = layoutSettings;
    this.layoutVipTip = layoutVipTip;
    this.rvSize = rvSize;
    this.rvStyle = rvStyle;
    this.seekBarStrength = seekBarStrength;
    this.tvGenerate = tvGenerate;
    this.tvStrength = tvStrength;
    this.tvTextCount = tvTextCount;
    this.tvToggleSettings = tvToggleSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImg2ImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImg2ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; the
    // root is then added by hand, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_img2_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImg2ImgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, and id still holds
    // the id that failed; e.g. if et_input is found but iv_delete_image is not, lookups stop at
    // the second one and the message names iv_delete_image.
    missingId: {
      id = R.id.et_input;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type at this assignment.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_delete_image;
      ImageView ivDeleteImage = rootView.findViewById(id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      TextView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      TextView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_selected_image;
      ImageView ivSelectedImage = rootView.findViewById(id);
      if (ivSelectedImage == null) {
        break missingId;
      }

      id = R.id.layout_add_image;
      LinearLayout layoutAddImage = rootView.findViewById(id);
      if (layoutAddImage == null) {
        break missingId;
      }

      id = R.id.layout_generate;
      LinearLayout layoutGenerate = rootView.findViewById(id);
      if (layoutGenerate == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = rootView.findViewById(id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layout_vip_tip;
      LinearLayout layoutVipTip = rootView.findViewById(id);
      if (layoutVipTip == null) {
        break missingId;
      }

      id = R.id.rv_size;
      RecyclerView rvSize = rootView.findViewById(id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = rootView.findViewById(id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.seek_bar_strength;
      SeekBar seekBarStrength = rootView.findViewById(id);
      if (seekBarStrength == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = rootView.findViewById(id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = rootView.findViewById(id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = rootView.findViewById(id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_toggle_settings;
      TextView tvToggleSettings = rootView.findViewById(id);
      if (tvToggleSettings == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; this cast requires the root to be a
      // LinearLayout, else a ClassCastException is thrown.
      return new FragmentImg2ImgBinding((LinearLayout) rootView, etInput, ivDeleteImage, ivMinus,
          ivPlus, ivSelectedImage, layoutAddImage, layoutGenerate, layoutSettings, layoutVipTip,
          rvSize, rvStyle, seekBarStrength, tvGenerate, tvStrength, tvTextCount, tvToggleSettings);
    }
    // Turns the numeric id back into its full package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
