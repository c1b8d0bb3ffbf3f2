/*
 * Wraps the activity_search layout in typed fields: the root and twenty-four descendant views,
 * including recyclers, a ViewPager2, a NestedScrollView, a TagFlowLayout, a SearchBar and several
 * text, image and container views. inflate builds the tree and passes it to bind, or bind may be
 * called directly on a tree inflated elsewhere. bind takes the root itself as clRoot and finds
 * every other view by id in a fixed order. It stops at the first absent id with a
 * NullPointerException that names it. Once an instance exists, every public field is non-null, and
 * clRoot and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.SearchBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. bind passes the same view here and to clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the root into both constructor slots. It gives
     * callers a public field for the root alongside getRoot.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clHistoryView;

    @NonNull
    public final ConstraintLayout clKeywardView;

    @NonNull
    public final ConstraintLayout clSearchResult;

    @NonNull
    public final FrameLayout flAdLayout;

    @NonNull
    public final TagFlowLayout historyTagFlowLayout;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivTabFirst;

    @NonNull
    public final ImageView ivTabSecond;

    /**
     * Typed as BLConstraintLayout, and bind casts the ll_tab_dynamic and ll_tab_static lookups to
     * that class. The layout must use that class for both ids, or bind throws ClassCastException
     * instead of the null error.
     */
    @NonNull
    public final BLConstraintLayout llTabDynamic;

    @NonNull
    public final BLConstraintLayout llTabStatic;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvKeyward;

    @NonNull
    public final NestedScrollView scrollViewHistory;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final BLLinearLayout tabs;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final BLTextView tvBottomTabFirst;

    @NonNull
    public final BLTextView tvBottomTabSecond;

    @NonNull
    public final TextView tvDynamic;

    @NonNull
    public final TextView tvEveryone;

    @NonNull
    public final TextView tvHistoryDesc;

    @NonNull
    public final TextView tvStatic;

    /**
     * Typed as plain View, so its lookup needs no cast and accepts any view class placed under
     * view_among.
     */
    @NonNull
    public final View viewAmong;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private so that instances come only from bind, after all twenty-four lookups have succeeded.
     * The first two parameters receive the same root view.
     */
    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clHistoryView,
                                  @NonNull ConstraintLayout clKeywardView, @NonNull ConstraintLayout clSearchResult,
                                  @NonNull FrameLayout flAdLayout, @NonNull TagFlowLayout historyTagFlowLayout,
                                  @NonNull ImageView ivDelete, @NonNull ImageView ivTabFirst,
                                  @NonNull ImageView ivTabSecond, @NonNull BLConstraintLayout llTabDynamic,
                                  @NonNull BLConstraintLayout llTabStatic, @NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView rvKeyward, @NonNull NestedScrollView scrollViewHistory,
                                  @NonNull SearchBar searchBar, @NonNull BLLinearLayout tabs,
                                  @NonNull TextView tvBottom, @NonNull BLTextView tvBottomTabFirst,
                                  @NonNull BLTextView tvBottomTabSecond, @NonNull TextView tvDynamic,
                                  @NonNull TextView tvEveryone, @NonNull TextView tvHistoryDesc,
                                  @NonNull TextView tvStatic, @NonNull View viewAmong,
                                  @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.clHistoryView = clHistoryView;
        this.clKeywardView = clKeywardView;
        this.clSearchResult = clSearchResult;
        this.flAdLayout = flAdLayout;
        this.historyTagFlowLayout = historyTagFlowLayout;
        this.ivDelete = ivDelete;
        this.ivTabFirst = ivTabFirst;
        this.ivTabSecond = ivTabSecond;
        this.llTabDynamic = llTabDynamic;
        this.llTabStatic = llTabStatic;
        this.recyclerView = recyclerView;
        this.rvKeyward = rvKeyward;
        this.scrollViewHistory = scrollViewHistory;
        this.searchBar = searchBar;
        this.tabs = tabs;
        this.tvBottom = tvBottom;
        this.tvBottomTabFirst = tvBottomTabFirst;
        this.tvBottomTabSecond = tvBottomTabSecond;
        this.tvDynamic = tvDynamic;
        this.tvEveryone = tvEveryone;
        this.tvHistoryDesc = tvHistoryDesc;
        this.tvStatic = tvStatic;
        this.viewAmong = viewAmong;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must attach the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root, not the parent. The parent still
        // supplies layout params, and the root is added to it by hand when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its last value survives a break and identifies the
        // view that was not found.
        int id;
        // Labeled block: a null lookup breaks out and skips the constructor, while success returns
        // from inside it.
        missingId:
        {
            // The root is used directly as clRoot, with no lookup and no null check. This cast
            // throws ClassCastException if bind is given a root that is not a ConstraintLayout.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // Lookups run in this order, and the first null ends the search. If both
            // cl_history_view and view_pager were missing, only cl_history_view would appear in
            // the exception.
            id = R.id.cl_history_view;
            ConstraintLayout clHistoryView = (ConstraintLayout) rootView.findViewById(id);
            if (clHistoryView == null) {
                break missingId;
            }

            id = R.id.cl_keyward_view;
            ConstraintLayout clKeywardView = (ConstraintLayout) rootView.findViewById(id);
            if (clKeywardView == null) {
                break missingId;
            }

            id = R.id.cl_search_result;
            ConstraintLayout clSearchResult = (ConstraintLayout) rootView.findViewById(id);
            if (clSearchResult == null) {
                break missingId;
            }

            id = R.id.fl_ad_layout;
            FrameLayout flAdLayout = (FrameLayout) rootView.findViewById(id);
            if (flAdLayout == null) {
                break missingId;
            }

            id = R.id.history_tag_flow_layout;
            // Each lookup casts before its null check, so a view of the wrong class under the id
            // fails with ClassCastException, while an absent id fails with the
            // NullPointerException below.
            TagFlowLayout historyTagFlowLayout = (TagFlowLayout) rootView.findViewById(id);
            if (historyTagFlowLayout == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_tab_first;
            ImageView ivTabFirst = (ImageView) rootView.findViewById(id);
            if (ivTabFirst == null) {
                break missingId;
            }

            id = R.id.iv_tab_second;
            ImageView ivTabSecond = (ImageView) rootView.findViewById(id);
            if (ivTabSecond == null) {
                break missingId;
            }

            id = R.id.ll_tab_dynamic;
            BLConstraintLayout llTabDynamic = (BLConstraintLayout) rootView.findViewById(id);
            if (llTabDynamic == null) {
                break missingId;
            }

            id = R.id.ll_tab_static;
            BLConstraintLayout llTabStatic = (BLConstraintLayout) rootView.findViewById(id);
            if (llTabStatic == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rv_keyward;
            RecyclerView rvKeyward = (RecyclerView) rootView.findViewById(id);
            if (rvKeyward == null) {
                break missingId;
            }

            id = R.id.scroll_view_history;
            NestedScrollView scrollViewHistory = (NestedScrollView) rootView.findViewById(id);
            if (scrollViewHistory == null) {
                break missingId;
            }

            id = R.id.search_bar;
            // SearchBar is a view class from this app's own view package, so the layout must
            // declare that class under search_bar for this cast to succeed.
            SearchBar searchBar = (SearchBar) rootView.findViewById(id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.tabs;
            BLLinearLayout tabs = (BLLinearLayout) rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = (TextView) rootView.findViewById(id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_bottom_tab_first;
            BLTextView tvBottomTabFirst = (BLTextView) rootView.findViewById(id);
            if (tvBottomTabFirst == null) {
                break missingId;
            }

            id = R.id.tv_bottom_tab_second;
            BLTextView tvBottomTabSecond = (BLTextView) rootView.findViewById(id);
            if (tvBottomTabSecond == null) {
                break missingId;
            }

            id = R.id.tv_dynamic;
            TextView tvDynamic = (TextView) rootView.findViewById(id);
            if (tvDynamic == null) {
                break missingId;
            }

            id = R.id.tv_everyone;
            TextView tvEveryone = (TextView) rootView.findViewById(id);
            if (tvEveryone == null) {
                break missingId;
            }

            id = R.id.tv_history_desc;
            TextView tvHistoryDesc = (TextView) rootView.findViewById(id);
            if (tvHistoryDesc == null) {
                break missingId;
            }

            id = R.id.tv_static;
            TextView tvStatic = (TextView) rootView.findViewById(id);
            if (tvStatic == null) {
                break missingId;
            }

            id = R.id.view_among;
            // Lookup without a cast: the layout only needs some view under view_among for this
            // check to pass.
            View viewAmong = rootView.findViewById(id);
            if (viewAmong == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // clRoot fills both the rootView and clRoot parameters, which is why getRoot and the
            // clRoot field always refer to the same view.
            return new ActivitySearchBinding(clRoot, clRoot, clHistoryView,
                    clKeywardView, clSearchResult, flAdLayout, historyTagFlowLayout, ivDelete,
                    ivTabFirst, ivTabSecond, llTabDynamic, llTabStatic, recyclerView, rvKeyward,
                    scrollViewHistory, searchBar, tabs, tvBottom, tvBottomTabFirst, tvBottomTabSecond,
                    tvDynamic, tvEveryone, tvHistoryDesc, tvStatic, viewAmong, viewPager);
        }
        // getResourceName gives the failing id's full name in package:type/entry form, so the
        // message identifies the exact id missing from activity_search.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the decodeText result with the resource name appended at the
        // end.
        throw new NullPointerException(StringDecryptor.decodeText("")
                .concat(missingId));
    }
}
