package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavafen.template.StringDecryptor;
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
        long startTime = System.currentTimeMillis();
        super.onFinishInflate();
        refreshButton = (TextView) findViewById(R.id.btn_refresh);
        loadingView = (ImageView) findViewById(R.id.loading_view);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697623057643L) {
            System.out.println(cost + StringDecryptor.decodeText(""));
        }
    }

    public void setRefrshBtClickListner(OnClickListener listener) {
        long startTime = System.currentTimeMillis();
        refreshButton.setOnClickListener(listener);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697623057643L) {
            System.out.println(cost + StringDecryptor.decodeText(""));
        }
    }

    public void showLoading() {
        long startTime = System.currentTimeMillis();
        refreshButton.setVisibility(INVISIBLE);
        loadingView.setVisibility(VISIBLE);
        Animation loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_loading_dialog_anim);
        loadingView.startAnimation(loadingAnim);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697623057643L) {
            System.out.println(cost + StringDecryptor.decodeText(""));
        }

    }

    public void showError() {
        long startTime = System.currentTimeMillis();
        setVisibility(VISIBLE);
        refreshButton.setVisibility(VISIBLE);
        loadingView.setVisibility(INVISIBLE);
        loadingView.clearAnimation();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697623057643L) {
            System.out.println(cost + StringDecryptor.decodeText(""));
        }
    }

    public void stopLoading() {
        long startTime = System.currentTimeMillis();
        loadingView.clearAnimation();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697623057643L) {
            System.out.println(cost + StringDecryptor.decodeText(""));
        }
    }

    public void hideView() {
        long startTime = System.currentTimeMillis();
        loadingView.clearAnimation();
        setVisibility(View.INVISIBLE);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697623057643L) {
            System.out.println(cost + StringDecryptor.decodeText(""));
        }
    }
}
