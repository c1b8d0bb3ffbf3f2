package unnamed;

import android.animation.TimeInterpolator;

/**
 * One stretch of a keyframe animation: from {@link #startValue} at {@link #startFrame} to
 * {@link #endValue} at {@link #endFrame}, of an animation {@code durationFrames} long, eased by
 * {@link #interpolator} (linear when null).
 */
public class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final TimeInterpolator interpolator;
    public final float startFrame;
    public final float endFrame;
    private final float durationFrames;

    public Keyframe(T startValue, T endValue, TimeInterpolator interpolator,
            float startFrame, float endFrame, float durationFrames) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.durationFrames = durationFrames;
    }

    /** Where this keyframe starts, as a fraction of the whole animation. */
    public float getStartProgress() {
        return startFrame / durationFrames;
    }

    /** Where this keyframe ends, as a fraction of the whole animation. */
    public float getEndProgress() {
        return endFrame / durationFrames;
    }
}
