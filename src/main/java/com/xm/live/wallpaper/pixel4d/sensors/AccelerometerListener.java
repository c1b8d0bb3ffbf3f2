package com.xm.live.wallpaper.pixel4d.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * 설명      : 가속도계 리스너. The latest reading goes to orientation; getAngles filters and smooths it.
 */
public class AccelerometerListener extends MySensorEventListener {

    public AccelerometerListener(SensorManager sensorManager, Context context) {
        super(sensorManager, context, TYPE.ACCELEROMETER);
        sensors.add(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (lock) {
            System.arraycopy(event.values, 0, orientation, 0, 3);
        }
    }
}
