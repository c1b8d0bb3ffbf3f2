/*
 * Exposes the fragment_local_wallpaper views, under a ConstraintLayout root, as final typed
 * fields: two tab labels, a settings image, three banner images and two RecyclerViews. Only the
 * three-argument inflate exists; it creates the tree and passes its root to bind. bind checks the
 * eight ids one after another and constructs the binding once all are found.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;

/**
 * Provides access to every view in the fragment_local_wallpaper layout.
 */
public final class FragmentLocalWallpaperBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires this root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabOne;

  @NonNull
  public final TextView tabTwo;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView ivBanner1;

  @NonNull
  public final ImageView ivBanner2;

  @NonNull
  public final ImageView ivBanner3;

  @NonNull
  public final RecyclerView rvGalleryOne;

  @NonNull
  public final RecyclerView rvGalleryTwo;

  /**
   * Reachable only from bind, so no field is ever set to null.
   */
  private FragmentLocalWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabOne,
      @NonNull TextView tabTwo, @NonNull ImageView btnSettings, @NonNull ImageView ivBanner1,
      @NonNull ImageView ivBanner2, @NonNull ImageView ivBanner3, @NonNull RecyclerView rvGalleryOne,
      @NonNull RecyclerView rvGalleryTwo) {
    this.rootView = rootView;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.btnSettings = btnSettings;
    this.ivBanner1 = ivBanner1;
    this.ivBanner2 = ivBanner2;
    this.ivBanner3 = ivBanner3;
    this.rvGalleryOne = rvGalleryOne;
    this.rvGalleryTwo = rvGalleryTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must always supply the attach flag; with no container, pass null and false.
   */
  @NonNull
  public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply, while
    // the return value stays the layout root.
    View root = inflater.inflate(R.layout.fragment_local_wallpaper, parent, false);
    if (attachToParent) {
      // Adds the root by hand; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated by other code, provided it holds all eight ids.
   */
  @NonNull
  public static FragmentLocalWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, with id still set to the failing id. A layout
    // without iv_banner_2 fails there, after tab_one through iv_banner_1 were found.
    missingId: {
      id = R.id.tab_one;
      TextView tabOne = rootView.findViewById(id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tab_two;
      TextView tabTwo = rootView.findViewById(id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.iv_banner_1;
      ImageView ivBanner1 = rootView.findViewById(id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = R.id.iv_banner_2;
      ImageView ivBanner2 = rootView.findViewById(id);
      if (ivBanner2 == null) {
        break missingId;
      }

      id = R.id.iv_banner_3;
      ImageView ivBanner3 = rootView.findViewById(id);
      if (ivBanner3 == null) {
        break missingId;
      }

      id = R.id.rv_gallery_one;
      RecyclerView rvGalleryOne = rootView.findViewById(id);
      if (rvGalleryOne == null) {
        break missingId;
      }

      id = R.id.rv_gallery_two;
      RecyclerView rvGalleryTwo = rootView.findViewById(id);
      if (rvGalleryTwo == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check and fails for any other root type.
      return new FragmentLocalWallpaperBinding((ConstraintLayout) rootView, tabOne, tabTwo,
          btnSettings, ivBanner1, ivBanner2, ivBanner3, rvGalleryOne, rvGalleryTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
