/*
 * Binds the views of the activity_album layout to typed final fields under one FrameLayout root.
 * The fields cover image views, text views, a RecyclerView, a FrameLayout and several plain View
 * containers. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * seventeen ids in a fixed order and calls the private constructor only when every one is found.
 * The first missing id stops the lookups and is reported by its resource name in a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreviewBack;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final ImageView ivPreviewSelect;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * The four layout fields and viewLoading are typed plain View, so their ids may point at any
   * view class, and callers get only View methods without a further cast.
   */
  @NonNull
  public final View layoutAlbum;

  @NonNull
  public final View layoutPreview;

  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final View layoutVideo;

  /**
   * Declared as FrameLayout, so the fl_video_container view must be a FrameLayout or subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout flVideoContainer;

  /**
   * The RecyclerView comes from the layout bare; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPreviewConfirm;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final View viewLoading;

  /**
   * Private so instances come only from bind, after all seventeen lookups have succeeded;
   * arguments follow the field order.
   */
  private ActivityAlbumBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPreviewBack, @NonNull ImageView ivPreviewImage, @NonNull ImageView
      ivPreviewSelect, @NonNull ImageView ivVideoCover, @NonNull View layoutAlbum, @NonNull View
      layoutPreview, @NonNull View layoutTitleBar, @NonNull View layoutVideo, @NonNull FrameLayout
      flVideoContainer, @NonNull RecyclerView rvAlbum, @NonNull TextView tvAlbumName, @NonNull
      TextView tvConfirm, @NonNull TextView tvPreview, @NonNull TextView tvPreviewConfirm, @NonNull
      TextView tvPreviewTitle, @NonNull View viewLoading) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPreviewBack = ivPreviewBack;
    this.ivPreviewImage = ivPreviewImage;
    this.ivPreviewSelect = ivPreviewSelect;
    this.ivVideoCover = ivVideoCover;
    this.layoutAlbum = layoutAlbum;
    this.layoutPreview = layoutPreview;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutVideo = layoutVideo;
    this.flVideoContainer = flVideoContainer;
    this.rvAlbum = rvAlbum;
    this.tvAlbumName = tvAlbumName;
    this.tvConfirm = tvConfirm;
    this.tvPreview = tvPreview;
    this.tvPreviewConfirm = tvPreviewConfirm;
    this.tvPreviewTitle = tvPreviewTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unresolved and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; the root is added by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below with id still set; e.g. a layout that has
    // iv_back through iv_video_cover but no layout_album passes five lookups and then reports
    // layout_album.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview_back;
      ImageView ivPreviewBack = rootView.findViewById(id);
      if (ivPreviewBack == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = rootView.findViewById(id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.iv_preview_select;
      ImageView ivPreviewSelect = rootView.findViewById(id);
      if (ivPreviewSelect == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.layout_album;
      // A plain View lookup cannot fail on type, only when the id is absent.
      View layoutAlbum = rootView.findViewById(id);
      if (layoutAlbum == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      View layoutPreview = rootView.findViewById(id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_video;
      View layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = rootView.findViewById(id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_preview_confirm;
      TextView tvPreviewConfirm = rootView.findViewById(id);
      if (tvPreviewConfirm == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = rootView.findViewById(id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when every view was found; the root must be a FrameLayout for this cast, else
      // a ClassCastException is thrown.
      return new ActivityAlbumBinding((FrameLayout) rootView, ivBack, ivPreviewBack,
          ivPreviewImage, ivPreviewSelect, ivVideoCover, layoutAlbum, layoutPreview, layoutTitleBar,
          layoutVideo, flVideoContainer, rvAlbum, tvAlbumName, tvConfirm, tvPreview,
          tvPreviewConfirm, tvPreviewTitle, viewLoading);
    }
    // Converts the failing numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
