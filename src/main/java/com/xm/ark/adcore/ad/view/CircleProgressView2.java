/*
 * Draws a ring-shaped arc that grows clockwise from the top as progress rises from 0 to 1. Callers
 * set its color and stroke width through the two setters. Progress arrives through setProgress,
 * which stores the value and invalidates the view so that onDraw redraws the arc. The
 * ValueAnimator handed in is paused and resumed with window visibility but never started here. At
 * a progress of exactly 1 no arc is drawn.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.quavafen.template.StringDecryptor;

public class CircleProgressView2 extends View {

    private float progress = 0.0f;
    private final Paint paint = new Paint();

    /**
     * Half the stroke width, used to pull the arc bounds inward so the stroke is not clipped at
     * the edges; it stays 0 until setProcessWidth is called.
     */
    private float strokeHalfWidth;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CircleProgressView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        // At exactly 1 the ring disappears, because drawing transparent over the canvas leaves
        // nothing visible.
        if (progress == 1.0f) {
            canvas.drawColor(Color.TRANSPARENT);
            return;

        }
        // A start angle of -90 is twelve o'clock, and the sweep is 360 times progress, so 0.25
        // gives a 90 degree arc ending at three o'clock. With a 100px wide view and a stroke width
        // of 8, the oval spans 4 to 96.
        canvas.drawArc(strokeHalfWidth, strokeHalfWidth, getMeasuredWidth() - strokeHalfWidth,
                getMeasuredHeight() - strokeHalfWidth, -90, 360 * progress, false, paint);
    }

    /**
     * 监听窗口是否可见，
     * 可见：恢复动画
     * 不可见：暂停动画
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            // Resumes only an animator that is already paused, whether this view or other code
            // paused it.
            if (animator != null && animator.isPaused()) {
                animator.resume();
            }
            StringDecryptor.decodeText("");
            StringDecryptor.decodeText("");

        } else {
            // isStarted is also true during a start delay, so a delayed animator is paused as
            // well.
            if (animator != null && animator.isStarted()) {
                animator.pause();
            }
            StringDecryptor.decodeText("");
            StringDecryptor.decodeText("");
        }
    }

    /**
     * Only stored for pausing and resuming. The caller must start it and feed its values to
     * setProgress.
     */
    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    public void setProcessColor(@ColorInt int processColor) {
        if (paint == null) {
            return;
        }
        paint.setColor(processColor);
    }

    public void setProcessWidth(float width) {
        if (paint == null) {
            return;
        }
        paint.setStrokeWidth(width);
        strokeHalfWidth = paint.getStrokeWidth() / 2;
    }

    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        this.progress = progress;
        invalidate();
    }

}
