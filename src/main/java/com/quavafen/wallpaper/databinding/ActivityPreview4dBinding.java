/*
 * Gives typed access to the three child views of the activity_preview_4d layout: a RecyclerView, a
 * RoundConstraintLayout and a LottieAnimationView. inflate builds the tree and hands it to bind,
 * and bind can also wrap a tree inflated elsewhere. bind looks up each child by id in turn and
 * throws NullPointerException naming the first missing id, so an instance exists only when all
 * three views are found.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.RoundConstraintLayout;

public final class ActivityPreview4dBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView activityVideoRecyclerview;

    @NonNull
    public final RoundConstraintLayout clContainer;

    /**
     * Bound from the id lottie_view1, so this field's name and the layout id differ.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    private ActivityPreview4dBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RecyclerView activityVideoRecyclerview, @NonNull RoundConstraintLayout clContainer,
                                     @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.activityVideoRecyclerview = activityVideoRecyclerview;
        this.clContainer = clContainer;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreview4dBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreview4dBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the call returns the inflated root itself. When attachToParent
        // is set, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.activity_preview_4d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreview4dBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out of this block with id still set to the id that failed, which
        // the code after the block reports.
        missingId:
        {
            id = R.id.activity_video_recyclerview;
            RecyclerView activityVideoRecyclerview = (RecyclerView) rootView.findViewById(id);
            if (activityVideoRecyclerview == null) {
                break missingId;
            }

            id = R.id.cl_container;
            RoundConstraintLayout clContainer = (RoundConstraintLayout) rootView.findViewById(id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.lottie_view1;
            LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityPreview4dBinding((ConstraintLayout) rootView,
                    activityVideoRecyclerview, clContainer, lottieView);
        }
        // Converts the failing id into its full resource name, which ends the exception message
        // built from decodeText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decodeText("")
                .concat(missingId));
    }
}
