package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quavafen.wallpaper.databinding.ViewDownloadPercentBinding;

/**
 * Body of the downloading dialog: the percent bar with its caption (view_download_percent).
 */
public class DownloadPercentView extends FrameLayout {

    public DownloadPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewDownloadPercentBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
