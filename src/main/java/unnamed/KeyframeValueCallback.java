package unnamed;

/** Supplies an animation's value in place of the keyframes' own; null leaves the keyframes' value. */
public interface KeyframeValueCallback<T> {
    T getValue(float startFrame, float endFrame, T startValue, T endValue,
            float keyframeProgress, float linearKeyframeProgress, float overallProgress);
}
