package com.xm.live.wallpaper.pixel4d.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.util.Arrays;

/**
 * 설명      : 자이로스코프 리스너. Each event's turn since the previous event becomes rotationMatrix,
 * which getAngles adds to its running total.
 */
public class GyroscopeListener extends MySensorEventListener {
    private static final float NS_TO_S = 1.0e-9f;
    private long timestamp;

    public GyroscopeListener(SensorManager sensorManager, Context context) {
        super(sensorManager, context, TYPE.GYRO);
        sensors.add(sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (timestamp != 0) {
            float wx = event.values[0];
            float wy = event.values[1];
            float wz = event.values[2];
            float omega = (float) Math.sqrt(wx * wx + wy * wy + wz * wz);
            if (omega > 0) {
                // The step turns by omega × dt about the rate axis: a unit quaternion (x, y, z, w).
                float half = omega * (event.timestamp - timestamp) * NS_TO_S / 2;
                float s = (float) Math.sin(half) / omega;
                synchronized (lock) {
                    quaternion[0] = wx * s;
                    quaternion[1] = wy * s;
                    quaternion[2] = wz * s;
                    quaternion[3] = (float) Math.cos(half);
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, quaternion);
                    getAngles(false);
                    // A zero matrix adds nothing, so the renderer's reads do not count this step again.
                    Arrays.fill(rotationMatrix, 0);
                }
            }
        }
        timestamp = event.timestamp;
    }
}
