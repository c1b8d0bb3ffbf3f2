package com.xm.live.wallpaper.pixel4d.sensors;

/**
 * 설명      : 센서에서 얻은 방향 각도 (도 단위, ±38도로 제한)
 */
public class OrientationAngles {
    /** Largest angle either way, in degrees; MySensorEventListener re-anchors its base at exactly this value. */
    public static final float MAX_ANGLE = 38.0f;
    private static final float DEG_TO_RAD = 0.017453f;

    private float x;
    private float y;
    private float z;

    /** Radians from the gyroscope, as degrees. */
    public void setGyroAngles(float x, float y, float z) {
        set(x / DEG_TO_RAD, y / DEG_TO_RAD, z / DEG_TO_RAD);
    }

    /** Accelerometer readings (m/s²) at 6 × DEG_TO_RAD per degree, the scale the listener re-anchors with. */
    public void setAccelerometerAngles(float x, float y, float z) {
        float scale = 6.0f * DEG_TO_RAD;
        set(x / scale, y / scale, z / scale);
    }

    private void set(float x, float y, float z) {
        this.x = clamp(x);
        this.y = clamp(y);
        this.z = clamp(z);
    }

    private static float clamp(float value) {
        return Math.max(-MAX_ANGLE, Math.min(MAX_ANGLE, value));
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
