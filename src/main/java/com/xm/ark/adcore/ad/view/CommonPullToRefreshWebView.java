package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavafen.template.StringDecryptor;
import com.xm.ark.R;

public class CommonPullToRefreshWebView extends SmartRefreshLayout {

    private ObservableWebView webView;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void findWebView() {
        long startTime = System.currentTimeMillis();
        webView = findViewById(R.id.swipe_target);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697623057644L) {
            System.out.println(cost + StringDecryptor.decodeText(""));
        }
    }

    public <T extends WebView> T getRefreshableView() {
        long startTime = System.currentTimeMillis();
        ObservableWebView observableWebView = webView;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697623057644L) {
            System.out.println(cost + StringDecryptor.decodeText(""));
        }
        return (T) observableWebView;
    }

    @Override
    public void onFinishInflate() {
        long startTime = System.currentTimeMillis();
        super.onFinishInflate();
        findWebView();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697623057644L) {
            System.out.println(cost + StringDecryptor.decodeText(""));
        }
    }

    public void enablePull() {
        long startTime = System.currentTimeMillis();
        setEnableRefresh(true);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697623057644L) {
            System.out.println(cost + StringDecryptor.decodeText(""));
        }
    }

}
