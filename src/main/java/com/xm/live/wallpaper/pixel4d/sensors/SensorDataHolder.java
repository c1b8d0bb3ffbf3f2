package com.xm.live.wallpaper.pixel4d.sensors;

/** Made by each MySensorEventListener; it holds nothing that the listener reads. */
class SensorDataHolder {
}
