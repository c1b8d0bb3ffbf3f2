/*
 * Shows an error panel that switches between a refresh button and a spinning loading image. Both
 * child references are found in onFinishInflate, so the view must be inflated from a layout with
 * btn_refresh and loading_view before any other method is called. showLoading hides the button and
 * starts the animation. showError reverses this and also makes the whole panel visible. hideView
 * stops the animation and hides the panel.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.R;

public class CommonErrorView extends FrameLayout {

    private TextView refreshButton;
    private ImageView loadingView;


    public CommonErrorView(Context context) {
        super(context);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshButton = findViewById(R.id.btn_refresh);
        loadingView = findViewById(R.id.loading_view);
    }

    public void setRefrshBtClickListner(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }

    public void showLoading() {
        // INVISIBLE keeps the button's space, so the layout does not shift when the loader
        // appears.
        refreshButton.setVisibility(INVISIBLE);
        loadingView.setVisibility(VISIBLE);
        // The animation is loaded anew on every call.
        Animation loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_loading_dialog_anim);
        loadingView.startAnimation(loadingAnim);

    }

    public void showError() {
        // Only showError makes the panel itself visible. showLoading leaves the container's
        // visibility as it was.
        setVisibility(VISIBLE);
        refreshButton.setVisibility(VISIBLE);
        loadingView.setVisibility(INVISIBLE);
        loadingView.clearAnimation();
    }

    public void stopLoading() {
        loadingView.clearAnimation();
    }

    public void hideView() {
        loadingView.clearAnimation();
        setVisibility(View.INVISIBLE);
    }
}
