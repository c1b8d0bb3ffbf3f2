package unnamed;

import java.util.List;

/**
 * An animation over keyframes: {@link #setProgress} places it between 0 and 1 of the whole, and the
 * keyframe whose stretch holds that point gives the value.
 */
public abstract class BaseKeyframeAnimation<K> {
    private final List<Keyframe<K>> keyframes;
    private float progress;
    protected KeyframeValueCallback<K> valueCallback;

    BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(KeyframeValueCallback<K> valueCallback) {
        this.valueCallback = valueCallback;
    }

    /** The first keyframe that ends after the progress, else the last one. */
    Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (progress < keyframe.getEndProgress()) {
                return keyframe;
            }
        }
        return keyframes.get(keyframes.size() - 1);
    }

    /** How far the progress is through the current keyframe, from 0 to 1. */
    float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float start = keyframe.getStartProgress();
        float end = keyframe.getEndProgress();
        if (end <= start) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (progress - start) / (end - start)));
    }

    /** The linear keyframe progress, eased by the current keyframe's interpolator. */
    float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float linear = getLinearCurrentKeyframeProgress();
        return keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
    }

    abstract K getValue(Keyframe<K> keyframe, float keyframeProgress);
}
