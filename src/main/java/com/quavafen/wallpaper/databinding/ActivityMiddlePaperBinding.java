/*
 * Holds typed references to the views of the activity_middle_paper layout, so callers reach them
 * without repeated lookups. An instance comes from inflate, which builds the view tree and passes
 * it to bind, or from bind called directly on a tree inflated elsewhere. bind looks up each of the
 * eleven child views by id in a fixed order. It throws NullPointerException naming the first id it
 * cannot find, so a binding only exists when all of them are present. All fields are final and set
 * once in the private constructor.
 */
package com.quavafen.wallpaper.databinding;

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

import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.FakeStatusBar;

/**
 * 中间页binding
 */
public final class ActivityMiddlePaperBinding implements ViewBinding {
    /**
     * The layout's top-level view. It is private and reachable only through getRoot, unlike the
     * child views, which are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clButtons;

    @NonNull
    public final ConstraintLayout clTitleBar;

    @NonNull
    public final ConstraintLayout clTitleContainer;

    @NonNull
    public final FakeStatusBar fakeStatusBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final BLTextView tvChangePaper;

    @NonNull
    public final BLTextView tvSetPaper;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private ActivityMiddlePaperBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clTitleBar,
                                       @NonNull ConstraintLayout clTitleContainer, @NonNull FakeStatusBar fakeStatusBar,
                                       @NonNull ImageView ivBack, @NonNull ImageView ivHome,
                                       @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
                                       @NonNull BLTextView tvChangePaper, @NonNull BLTextView tvSetPaper,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clButtons = clButtons;
        this.clTitleBar = clTitleBar;
        this.clTitleContainer = clTitleContainer;
        this.fakeStatusBar = fakeStatusBar;
        this.ivBack = ivBack;
        this.ivHome = ivHome;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.tvChangePaper = tvChangePaper;
        this.tvSetPaper = tvSetPaper;
        this.tvTitle = tvTitle;
    }

    /**
     * Fulfils the ViewBinding contract by returning the same top-level view that bind received,
     * already typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMiddlePaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must attach the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMiddlePaperBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false even when attachToParent is true, so inflate returns the
        // layout root rather than the parent. The parent is still used to build the root's layout
        // params, and the root is added by hand just below.
        View root = inflater.inflate(R.layout.activity_middle_paper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMiddlePaperBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        // Labeled block: each failed lookup breaks out of it and falls through to the exception
        // code after it, while full success returns from inside.
        missingId:
        {
            id = R.id.cl_buttons;
            ConstraintLayout clButtons = (ConstraintLayout) rootView.findViewById(id);
            if (clButtons == null) {
                break missingId;
            }

            id = R.id.cl_title_bar;
            ConstraintLayout clTitleBar = (ConstraintLayout) rootView.findViewById(id);
            if (clTitleBar == null) {
                break missingId;
            }

            id = R.id.cl_title_container;
            ConstraintLayout clTitleContainer = (ConstraintLayout) rootView.findViewById(id);
            if (clTitleContainer == null) {
                break missingId;
            }

            id = R.id.fake_status_bar;
            FakeStatusBar fakeStatusBar = (FakeStatusBar) rootView.findViewById(id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_home;
            ImageView ivHome = (ImageView) rootView.findViewById(id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The smartRefresh field is filled from the id smart_fresh. Renaming that id in the
            // layout means changing this lookup to match.
            id = R.id.smart_fresh;
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.tv_change_paper;
            BLTextView tvChangePaper = (BLTextView) rootView.findViewById(id);
            if (tvChangePaper == null) {
                break missingId;
            }

            id = R.id.tv_set_paper;
            BLTextView tvSetPaper = (BLTextView) rootView.findViewById(id);
            if (tvSetPaper == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the view given to bind is not a
            // ConstraintLayout.
            return new ActivityMiddlePaperBinding((ConstraintLayout) rootView, clButtons, clTitleBar,
                    clTitleContainer, fakeStatusBar, ivBack, ivHome, recyclerView, smartRefresh,
                    tvChangePaper, tvSetPaper, tvTitle);
        }
        // getResourceName turns the failing numeric id into its full name in package:type/entry
        // form, so the error points at the exact view missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decodeText result with that resource name appended at the end.
        throw new NullPointerException(StringDecryptor.decodeText("")
                .concat(missingId));
    }
}
