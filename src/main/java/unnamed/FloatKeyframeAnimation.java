/*
 * Animates a Float value across keyframes, building on BaseKeyframeAnimation's keyframe lookup and
 * progress tracking. getCurrentValue and the getValue override both go through getFloatValue,
 * where a value callback may override the result before plain interpolation.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float> {

  public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  float getFloatValue(Keyframe<Float> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
     throw new IllegalStateException("Missing values for keyframe.");
    }
    // A callback that returns null does not override anything, and control falls through to
    // interpolating between the keyframe's start and end values.
    if (valueCallback != null) {
      Float value =
          valueCallback.getValue(
              keyframe.startFrame,
              keyframe.endFrame,
              keyframe.startValue,
              keyframe.endValue,
              keyframeProgress,
              getLinearCurrentKeyframeProgress(),
              getProgress());
      if (value != null) {
        return value;
      }
    }

    return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
  }

  public float getCurrentValue() {
    // The interpolated progress is used for the value, while the callback also receives the linear
    // and overall progress.
    return getFloatValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
  }

  @Override
  Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
    return getFloatValue(keyframe, keyframeProgress);
  }
}
