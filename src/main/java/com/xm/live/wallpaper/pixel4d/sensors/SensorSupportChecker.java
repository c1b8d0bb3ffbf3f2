/*
 * Reports whether the device has a default gyroscope or accelerometer; a null default sensor means
 * there is none. Each call asks SensorManager again rather than caching the answer.
 */
package com.xm.live.wallpaper.pixel4d.sensors;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * 설명      : 디바이스의 센서 지원 여부 확인
 */
public class SensorSupportChecker {
    private final SensorManager sensorManager;

    public SensorSupportChecker(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public boolean isGyroscopeSupported() {
        return sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null;
    }

    public boolean isAccelerometerSupported() {
        return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }
}
