/*
 * Binds the fake_activity_local_wallpaper layout to typed fields: the root FrameLayout plus ten
 * child views, among them buttons, thumbnails, containers and a progress bar. inflate produces the
 * root and bind resolves the children. A caller therefore gets either a fully filled binding or an
 * exception that names the absent view.
 */
package com.syteza.server.ctseligib.a.databinding;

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

import com.syteza.server.ctseligib.a.R;

public final class FakeActivityLocalWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView setButton;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoThumb;

  private FakeActivityLocalWallpaperBinding(@NonNull FrameLayout rootView, @NonNull TextView applyButton, @NonNull ImageView backImage, @NonNull FrameLayout bottomBar, @NonNull FrameLayout imageContainer, @NonNull ImageView imageThumb, @NonNull ProgressBar loadingView, @NonNull TextView secondButton, @NonNull TextView setButton, @NonNull FrameLayout videoContainer, @NonNull ImageView videoThumb) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backImage = backImage;
    this.bottomBar = bottomBar;
    this.imageContainer = imageContainer;
    this.imageThumb = imageThumb;
    this.loadingView = loadingView;
    this.secondButton = secondButton;
    this.setButton = setButton;
    this.videoContainer = videoContainer;
    this.videoThumb = videoThumb;
  }

  /**
   * Returns the same view that bind received, now typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FakeActivityLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeActivityLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false so the returned view is
    // the layout root, which bind casts.
    View root = inflater.inflate(R.layout.fake_activity_local_wallpaper, parent, false);
    if (attachToParent) {
      // Attaching is explicit here, so with attachToParent true a null parent fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeActivityLocalWallpaperBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the message after the block can name the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in field order and the first absent id stops the chain; a layout lacking both
      // loading_view and video_thumb reports loading_view.
      id = R.id.apply_button;
      TextView applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      FrameLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      ImageView imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.second_button;
      TextView secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.set_button;
      TextView setButton = rootView.findViewById(id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_thumb;
      ImageView videoThumb = rootView.findViewById(id);
      if (videoThumb == null) {
        break missingId;
      }

      // All ten lookups returned non-null by this point; the root must still be a FrameLayout for
      // the cast to succeed.
      return new FakeActivityLocalWallpaperBinding((FrameLayout) rootView, applyButton, backImage, bottomBar, imageContainer, imageThumb, loadingView, secondButton, setButton, videoContainer, videoThumb);
    }
    // Reached only through a break; the exception text carries the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
