/*
 * Shows a square loading indicator of fixed size whose frame animation runs only while the view is
 * shown. The size comes from a dimension resource, and onMeasure imposes it whatever the parent
 * offers. Every visibility change is passed to the child image and to its AnimationDrawable
 * background, starting or stopping the frames.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xm.ark.R;

public class CommonPageLoading extends FrameLayout {
    private ImageView loadingView;
    /**
     * Read during construction; field initializers run after the super constructor, so the
     * resources are available here.
     */
    private int loadingWidth = getResources().getDimensionPixelOffset(R.dimen.sceneadsdk_progress_loading_bg_width);

    public CommonPageLoading(Context context) {
        this(context, null);
    }

    public CommonPageLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPageLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = findViewById(R.id.sceneadsdk_loading_view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The super call still measures the children, then the view's own size is forced to a
        // square.
        setMeasuredDimension(loadingWidth, loadingWidth);
    }

    @Override
    public void setVisibility(int visibility) {
        // Before inflation finishes, loadingView is null and only this view's own visibility
        // changes.
        if (loadingView != null) {
            // The cast assumes the background is an AnimationDrawable; a null background is
            // allowed.
            AnimationDrawable drawable = (AnimationDrawable) loadingView.getBackground();
            if (visibility == GONE || visibility == INVISIBLE) {
                loadingView.setVisibility(GONE);
                if (drawable != null && drawable.isRunning()) {
                    drawable.stop();
                }
            } else {
                // The frames are started before the image is made visible.
                if (drawable != null && !drawable.isRunning()) {
                    drawable.start();
                }
                loadingView.setVisibility(VISIBLE);
            }
        }
        super.setVisibility(visibility);
    }
}
