/*
 * Binds the views of the activity_local_wallpaper layout to typed final fields under a FrameLayout
 * root. The inflate overloads create the layout and pass its root to bind. bind looks up ten ids
 * in order and builds the binding through the private constructor only when all are found;
 * otherwise the first missing id is reported by resource name in a NullPointerException.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class ActivityLocalWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three button fields are declared as TextView, so their ids must name a TextView or
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as ProgressBar, so the loading_view id must name one for the lookup's cast to hold.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView setAsButton;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final FrameLayout videoHolder;

  /**
   * Private so that a binding exists only after bind has found all ten views.
   */
  private ActivityLocalWallpaperBinding(@NonNull FrameLayout rootView, @NonNull TextView applyButton, @NonNull ImageView backView, @NonNull FrameLayout backgroundView, @NonNull FrameLayout imageContainer, @NonNull ImageView imageView, @NonNull ProgressBar loadingView, @NonNull TextView saveButton, @NonNull TextView setAsButton, @NonNull ImageView videoCover, @NonNull FrameLayout videoHolder) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backView = backView;
    this.backgroundView = backgroundView;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.saveButton = saveButton;
    this.setAsButton = setAsButton;
    this.videoCover = videoCover;
    this.videoHolder = videoHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied against any parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; adding the root by hand afterwards means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; e.g. a layout missing only video_holder passes nine
    // lookups and then reports video_holder.
    missingId: {
      id = R.id.apply_button;
      TextView applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.background_view;
      FrameLayout backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.set_as_button;
      TextView setAsButton = rootView.findViewById(id);
      if (setAsButton == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_holder;
      FrameLayout videoHolder = rootView.findViewById(id);
      if (videoHolder == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the root must be a FrameLayout for this cast.
      return new ActivityLocalWallpaperBinding((FrameLayout) rootView, applyButton, backView, backgroundView, imageContainer, imageView, loadingView, saveButton, setAsButton, videoCover, videoHolder);
    }
    // The resource name turns the bare integer id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
