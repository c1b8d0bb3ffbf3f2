/*
 * Drives GyroscopeListener and AccelerometerListener with hand-built sensor events and checks the
 * y and z angles they report, including how the display rotation moves or negates an axis. Every
 * event goes through send, which advances one shared clock by 0.1 s, so each gyroscope event
 * covers a known interval. The accelerometer helper also sleeps in real time between readings,
 * because that listener's timing is not driven by the event timestamps alone.
 */
package com.xm.live.wallpaper.pixel4d.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class SensorListenersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Event timestamps are in nanoseconds. Each send adds 1e8 ns, which is 0.1 s.
     */
    private var time = 1_000_000_000L
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)

    /**
     * Sets the default display's rotation. The tests apply it by building a new listener or by
     * calling updateAxisMapping.
     */
    private fun rotate(rotation: Int) = shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotation)

    /** One event; a gyroscope event comes 0.1 s after the previous one. */
    private fun send(listener: MySensorEventListener, vararg values: Float) {
        time += 100_000_000L
        listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(time).setValues(values).build())
    }

    private fun assertAngles(y: Float, z: Float, angles: OrientationAngles) = assertAngles(y, z, angles.y to angles.z)

    private fun assertAngles(y: Float, z: Float, angles: Pair<Float, Float>) {
        assertEquals(y, angles.first, 0.01f)
        assertEquals(z, angles.second, 0.01f)
    }

    @Test
    fun gyroscopeAddsTurnsClampsReAnchorsAndFollowsRotation() {
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
        val gyro = GyroscopeListener(manager, context)
        gyro.registerSensors()
        repeat(3) { send(gyro, 1f, 0f, 0f) } // the first turn is the zero position
        // A rate of 1 rad/s held for 0.1 s turns 0.1 rad, about 5.73°. Of the three events, one
        // turn shows on y.
        assertAngles(5.73f, 0f, gyro.getAngles(false))
        assertAngles(5.73f, 0f, gyro.getAngles(false)) // reading again adds nothing
        repeat(10) { send(gyro, 1f, 0f, 0f) }
        // Ten more turns would reach about 63°, but y is clamped at exactly 38.
        assertEquals(38f, gyro.getAngles(false).y)
        // Turning back counts at once from the clamp: 38 − 5.73 = 32.27.
        send(gyro, -1f, 0f, 0f)
        assertAngles(32.27f, 0f, gyro.getAngles(false))

        // After rotating, remapping and registering again, y reads 0. Of the two turns sent, one
        // shows, as −5.73 on z: at rotation 1 the x rate drives z with its sign flipped.
        rotate(1)
        gyro.updateAxisMapping()
        gyro.registerSensors()
        repeat(2) { send(gyro, 1f, 0f, 0f) }
        assertAngles(0f, -5.73f, gyro.getAngles(false))
    }

    /**
     * Builds a fresh listener at the given rotation and checks that a flat reading, with all
     * gravity on z, gives zero angles. It then returns the angles after a 1 m/s² tilt on x and
     * after a second reading of 1.1.
     */
    private fun accelerometer(rotation: Int): List<Pair<Float, Float>> {
        rotate(rotation)
        val listener = AccelerometerListener(manager, context)
        send(listener, 0f, 0f, 9.8f)
        val flat = listener.getAngles(false)
        assertAngles(0f, 0f, flat)
        Thread.sleep(15) // a new reading counts only 10 ms after the last one counted
        send(listener, 1f, 0f, 9.8f)
        val first = listener.getAngles(false).let { it.y to it.z }
        send(listener, 1.1f, 0f, 9.8f) // within the dead band: smoothing goes on toward 1
        return listOf(first, listener.getAngles(false).let { it.y to it.z })
    }

    @Test
    fun accelerometerSmoothsAndSwapsAxesWithRotation() {
        val upright = accelerometer(0)
        // At rotation 0 the x tilt shows on z: 1.91 after the first tilted reading and 3.44 after
        // the next one.
        assertAngles(0f, 1.91f, upright[0])
        assertAngles(0f, 3.44f, upright[1])
        // At rotation 1 the same tilt shows on y instead. At rotation 2 it stays on z with the
        // sign flipped.
        assertAngles(1.91f, 0f, accelerometer(1)[0])
        assertAngles(0f, -1.91f, accelerometer(2)[0])
    }
}
