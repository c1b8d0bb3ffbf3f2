/*
 * Binds the views of the fragment_text2_img layout to typed final fields under a LinearLayout
 * root. The inflate overloads build the layout and pass its root to bind, which looks up eight ids
 * in order and calls the private constructor only when all are present; the first absent id ends
 * in a NullPointerException naming that id's resource.
 */
package com.quavafen.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.ai.R;

public final class FragmentText2ImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FrameLayout, so the btn_generate view in the layout must be a FrameLayout or
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout btnGenerate;

  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final RecyclerView rvResolution;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView vipBadge;

  /**
   * Private so a binding exists only after bind has found every view.
   */
  private FragmentText2ImgBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnGenerate,
      @NonNull EditText etPrompt, @NonNull RecyclerView rvKeyword, @NonNull RecyclerView
      rvResolution, @NonNull RecyclerView rvStyle, @NonNull TextView tvCount, @NonNull TextView
      tvVip, @NonNull TextView vipBadge) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.etPrompt = etPrompt;
    this.rvKeyword = rvKeyword;
    this.rvResolution = rvResolution;
    this.rvStyle = rvStyle;
    this.tvCount = tvCount;
    this.tvVip = tvVip;
    this.vipBadge = vipBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentText2ImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentText2ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; since the root is added by hand afterwards,
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_text2_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentText2ImgBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the throw below with id left at the failing lookup; for example a layout
    // lacking rv_keyword passes two lookups and then reports rv_keyword.
    missingId: {
      id = R.id.btn_generate;
      FrameLayout btnGenerate = rootView.findViewById(id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.et_prompt;
      EditText etPrompt = rootView.findViewById(id);
      if (etPrompt == null) {
        break missingId;
      }

      id = R.id.rv_keyword;
      RecyclerView rvKeyword = rootView.findViewById(id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.rv_resolution;
      RecyclerView rvResolution = rootView.findViewById(id);
      if (rvResolution == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = rootView.findViewById(id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      TextView vipBadge = rootView.findViewById(id);
      if (vipBadge == null) {
        break missingId;
      }

      // Only reached when all eight views exist; the root must be a LinearLayout for this cast to
      // succeed.
      return new FragmentText2ImgBinding((LinearLayout) rootView, btnGenerate, etPrompt, rvKeyword,
          rvResolution, rvStyle, tvCount, tvVip, vipBadge);
    }
    // The resource name makes the message readable instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
