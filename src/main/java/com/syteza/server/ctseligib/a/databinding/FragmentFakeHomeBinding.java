/*
 * Binds the fragment_fake_home layout to fifteen typed child views under a BLConstraintLayout
 * root. They include views for dynamic and static tabs with their indicators and labels, a search
 * bar with icon and text, a logo, daily and vip images, a feature container and a
 * NoScrollViewPager. inflate creates the tree and passes it to bind. bind looks up all fifteen ids
 * in alphabetical id order and builds the binding only if none is missing; otherwise it throws
 * naming the first absent id.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.quavafen.wallpaper.view.NoScrollViewPager;

/**
 * Provides access to every view in the fragment_fake_home
 * layout.
 */
public final class FragmentFakeHomeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLView indicatorDynamic;

  @NonNull
  public final BLView indicatorStatic;

  /**
   * logo is typed only as View, so any view class under iv_logo passes the lookup without a cast.
   */
  @NonNull
  public final View logo;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout feature;

  @NonNull
  public final BLLinearLayout search;

  @NonNull
  public final BLLinearLayout tabDynamic;

  @NonNull
  public final BLLinearLayout tabStatic;

  @NonNull
  public final LinearLayout tabs;

  /**
   * daily comes from tv_daily and is typed ImageView. A view of another type under that id fails
   * with ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final ImageView daily;

  @NonNull
  public final TextView dynamicLabel;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView staticLabel;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private; bind is the only caller, and it passes each view only after its null check, so all
   * fifteen fields are non-null.
   */
  private FragmentFakeHomeBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLView indicatorDynamic, @NonNull BLView indicatorStatic, @NonNull View logo,
      @NonNull ImageView searchIcon, @NonNull LinearLayout feature, @NonNull BLLinearLayout search,
      @NonNull BLLinearLayout tabDynamic, @NonNull BLLinearLayout tabStatic,
      @NonNull LinearLayout tabs, @NonNull ImageView daily, @NonNull TextView dynamicLabel,
      @NonNull TextView searchText, @NonNull TextView staticLabel, @NonNull ImageView vip,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorDynamic = indicatorDynamic;
    this.indicatorStatic = indicatorStatic;
    this.logo = logo;
    this.searchIcon = searchIcon;
    this.feature = feature;
    this.search = search;
    this.tabDynamic = tabDynamic;
    this.tabStatic = tabStatic;
    this.tabs = tabs;
    this.daily = daily;
    this.dynamicLabel = dynamicLabel;
    this.searchText = searchText;
    this.staticLabel = staticLabel;
    this.vip = vip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root rather than the parent,
    // which bind needs for its cast. The parent still sets the root's layout params, and addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_fake_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of the block with id still set, skipping the return. For
    // example, if both ll_search and tv_search_text are absent, only ll_search is reported because
    // it is checked first.
    missingId: {
      id = R.id.indicator_dynamic;
      BLView indicatorDynamic = rootView.findViewById(id);
      if (indicatorDynamic == null) {
        break missingId;
      }

      id = R.id.indicator_static;
      BLView indicatorStatic = rootView.findViewById(id);
      if (indicatorStatic == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      View logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ll_feature;
      LinearLayout feature = rootView.findViewById(id);
      if (feature == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLLinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.ll_tab_dynamic;
      BLLinearLayout tabDynamic = rootView.findViewById(id);
      if (tabDynamic == null) {
        break missingId;
      }

      id = R.id.ll_tab_static;
      BLLinearLayout tabStatic = rootView.findViewById(id);
      if (tabStatic == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      ImageView daily = rootView.findViewById(id);
      if (daily == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView dynamicLabel = rootView.findViewById(id);
      if (dynamicLabel == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_static;
      TextView staticLabel = rootView.findViewById(id);
      if (staticLabel == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      ImageView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // viewpager is the last id checked, so a missing pager is reported only after all fourteen
      // earlier views were found.
      id = R.id.viewpager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a BLConstraintLayout; any other root type throws ClassCastException
      // here instead of the missing-view exception.
      return new FragmentFakeHomeBinding((BLConstraintLayout) rootView, indicatorDynamic,
          indicatorStatic, logo, searchIcon, feature, search, tabDynamic, tabStatic, tabs, daily,
          dynamicLabel, searchText, staticLabel, vip, viewPager);
    }
    // getResourceName gives the id's full package:id/entry name, used as the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
