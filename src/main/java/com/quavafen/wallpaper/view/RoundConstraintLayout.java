/*
 * Clips all child drawing of a ConstraintLayout to a rounded rectangle covering the whole view.
 * The clip path is rebuilt on each size change and applied in dispatchDraw.
 */
package com.quavafen.wallpaper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout whose content is clipped to rounded corners.
 */
public class RoundConstraintLayout extends ConstraintLayout {

    private final Path clip = new Path();
    private final float radius;

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Corner radius of 12 dp converted to pixels; at density 3.0 it is 36 px.
        radius = 12 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Save and restoreToCount confine the clip to child drawing, leaving any later drawing of
        // this view unclipped.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
