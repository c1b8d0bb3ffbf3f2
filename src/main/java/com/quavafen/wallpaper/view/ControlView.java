package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container for the controls laid over a static wallpaper preview.
 */
public class ControlView extends FrameLayout {

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
