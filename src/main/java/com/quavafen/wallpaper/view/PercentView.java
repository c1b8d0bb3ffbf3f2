package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar showing a download's progress in percent (0..100).
 */
public class PercentView extends ProgressBar {

    public PercentView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
