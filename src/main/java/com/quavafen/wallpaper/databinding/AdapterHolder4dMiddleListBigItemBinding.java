/*
 * Holds typed references to the 25 child views of one list-item layout, found once by id so
 * callers skip repeated lookups. The static bind method searches the given root for each id in a
 * fixed order. It stops at the first id that is absent and throws with that id's resource name.
 * Only when every lookup succeeds does it call the private constructor, so every instance holds
 * non-null views, and getRoot returns the root that bind was given.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class AdapterHolder4dMiddleListBigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coverContainer;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * type1 through type8 come from R.id.type1 through R.id.type8 and are looked up in that order in
   * bind.
   */
  @NonNull
  public final ImageView type1;

  @NonNull
  public final ImageView type2;

  @NonNull
  public final ImageView type3;

  @NonNull
  public final ImageView type4;

  @NonNull
  public final ImageView type5;

  @NonNull
  public final ImageView type6;

  @NonNull
  public final ImageView type7;

  @NonNull
  public final ImageView type8;

  /**
   * Looked up after all eight type views, so a layout missing both type8 and action1 reports
   * type8.
   */
  @NonNull
  public final ImageView action1;

  @NonNull
  public final ImageView action2;

  @NonNull
  public final ImageView action3;

  @NonNull
  public final ImageView action4;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final TextView index1;

  @NonNull
  public final TextView index2;

  @NonNull
  public final TextView index3;

  private AdapterHolder4dMiddleListBigItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coverContainer, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView type1, @NonNull ImageView type2, @NonNull ImageView type3, @NonNull ImageView type4, @NonNull ImageView type5, @NonNull ImageView type6, @NonNull ImageView type7, @NonNull ImageView type8, @NonNull ImageView action1, @NonNull ImageView action2, @NonNull ImageView action3, @NonNull ImageView action4, @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2, @NonNull RelativeLayout layout3, @NonNull TextView index1, @NonNull TextView index2, @NonNull TextView index3) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.type5 = type5;
    this.type6 = type6;
    this.type7 = type7;
    this.type8 = type8;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.index1 = index1;
    this.index2 = index2;
    this.index3 = index3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, typed as LinearLayout, so callers can use it without
    // casting.
    return rootView;
  }

  @NonNull
  public static AdapterHolder4dMiddleListBigItemBinding bind(@NonNull View rootView) {
    // The first child id that cannot be found is reported in the exception.
    int id;
    // Labeled block: any lookup that returns null breaks out with id still set to the id that
    // failed, so no flag or second variable is needed to know which view was missing.
    missingId: {
      // id is updated before each lookup so that, at a break, it names the failing view. For
      // example, if image2 is absent, id equals R.id.image2 and the exception names that resource.
      id = R.id.cover_container;
      LinearLayout coverContainer = rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.type1;
      ImageView type1 = rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      ImageView type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      ImageView type3 = rootView.findViewById(id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type4;
      ImageView type4 = rootView.findViewById(id);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.type5;
      ImageView type5 = rootView.findViewById(id);
      if (type5 == null) {
        break missingId;
      }

      id = R.id.type6;
      ImageView type6 = rootView.findViewById(id);
      if (type6 == null) {
        break missingId;
      }

      id = R.id.type7;
      ImageView type7 = rootView.findViewById(id);
      if (type7 == null) {
        break missingId;
      }

      id = R.id.type8;
      ImageView type8 = rootView.findViewById(id);
      if (type8 == null) {
        break missingId;
      }

      id = R.id.action1;
      ImageView action1 = rootView.findViewById(id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action2;
      ImageView action2 = rootView.findViewById(id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action3;
      ImageView action3 = rootView.findViewById(id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action4;
      ImageView action4 = rootView.findViewById(id);
      if (action4 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.index1;
      TextView index1 = rootView.findViewById(id);
      if (index1 == null) {
        break missingId;
      }

      id = R.id.index2;
      TextView index2 = rootView.findViewById(id);
      if (index2 == null) {
        break missingId;
      }

      id = R.id.index3;
      TextView index3 = rootView.findViewById(id);
      if (index3 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view. The cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new AdapterHolder4dMiddleListBigItemBinding((LinearLayout) rootView, coverContainer, image1, image2, image3, type1, type2, type3, type4, type5, type6, type7, type8, action1, action2, action3, action4, title1, title2, title3, layout1, layout2, layout3, index1, index2, index3);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks any required id fails at bind time, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
