/*
 * Wraps the fake_item_chosen layout so callers reach its four child views through typed fields.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up each
 * child by id and either throws on the first one missing or returns a binding holding the root and
 * all four views. bind also works on a view inflated elsewhere.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.xm.ark.adcore.ad.view.RoundImageView;

public final class FakeItemChosenBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  private FakeItemChosenBinding(@NonNull BLConstraintLayout rootView, @NonNull FrameLayout flImage,
      @NonNull RoundImageView image, @NonNull TextView message, @NonNull TextView name) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.image = image;
    this.message = message;
    this.name = name;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeItemChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeItemChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because true would make inflate return the parent rather than
    // the layout root that bind needs. The parent still supplies the root's layout params, and the
    // view is added by hand afterwards when asked.
    View root = inflater.inflate(R.layout.fake_item_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeItemChosenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in this order, and the first null one jumps past the return to the throw below.
    // For example, a layout lacking iv_1 is reported by that id alone, even if tv_message is
    // missing too.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_1;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new FakeItemChosenBinding((BLConstraintLayout) rootView, flImage, image, message,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
