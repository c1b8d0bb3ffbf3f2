/*
 * Holds the views of the fake_fragment_text2_img layout, rooted in a LinearLayout: a prompt
 * EditText, three RecyclerViews and three TextViews. The static inflate methods create the view
 * tree and delegate to bind. bind finds each view by id and builds the binding only when all seven
 * exist.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;

public final class FakeFragmentText2ImgBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView generateButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView keywordRecycler;

  @NonNull
  public final EditText promptInput;

  @NonNull
  public final RecyclerView resolutionRecycler;

  @NonNull
  public final RecyclerView styleRecycler;

  /**
   * Arguments arrive in the same order as the lookups in bind and are stored unchanged.
   */
  private FakeFragmentText2ImgBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull TextView generateButton, @NonNull TextView hintText, @NonNull RecyclerView
      keywordRecycler, @NonNull EditText promptInput, @NonNull RecyclerView resolutionRecycler,
      @NonNull RecyclerView styleRecycler) {
    this.rootView = rootView;
    this.countText = countText;
    this.generateButton = generateButton;
    this.hintText = hintText;
    this.keywordRecycler = keywordRecycler;
    this.promptInput = promptInput;
    this.resolutionRecycler = resolutionRecycler;
    this.styleRecycler = styleRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeFragmentText2ImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree not attached to any parent; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeFragmentText2ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.fake_fragment_text2_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeFragmentText2ImgBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that it names the failing one when control leaves the block
    // early.
    int id;
    missingId: {
      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.generate_button;
      TextView generateButton = rootView.findViewById(id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.keyword_recycler;
      RecyclerView keywordRecycler = rootView.findViewById(id);
      if (keywordRecycler == null) {
        break missingId;
      }

      id = R.id.prompt_input;
      EditText promptInput = rootView.findViewById(id);
      if (promptInput == null) {
        break missingId;
      }

      id = R.id.resolution_recycler;
      RecyclerView resolutionRecycler = rootView.findViewById(id);
      if (resolutionRecycler == null) {
        break missingId;
      }

      id = R.id.style_recycler;
      RecyclerView styleRecycler = rootView.findViewById(id);
      if (styleRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when all
      // seven views are present.
      return new FakeFragmentText2ImgBinding((LinearLayout) rootView, countText, generateButton,
          hintText, keywordRecycler, promptInput, resolutionRecycler, styleRecycler);
    }
    // With prompt_input missing, for example, this names prompt_input, and the two later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
