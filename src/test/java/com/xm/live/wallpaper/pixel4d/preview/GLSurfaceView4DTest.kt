/*
 * Checks, under Robolectric's shadow sensor manager, which motion listener GLSurfaceView4D
 * registers for the sensors present, and that the view's frame timer appears after a theme is
 * applied and is cleared on release. It also checks how ThemeResourceBundle reads and stores layer
 * bytes and how WallpaperSettings picks the image suffix from the theme index. Each view test adds
 * its sensors through the shadow before building the view, because the listener is already
 * registered when the constructor returns.
 */
package com.xm.live.wallpaper.pixel4d.preview

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.xm.live.wallpaper.pixel4d.common.WallpaperSettings
import com.xm.live.wallpaper.pixel4d.objects.RenderObject
import com.xm.live.wallpaper.pixel4d.objects.ThemesListObject
import com.xm.live.wallpaper.pixel4d.sensors.AccelerometerListener
import com.xm.live.wallpaper.pixel4d.sensors.GyroscopeListener
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import unnamed.WallpaperResources.ThemeResourceBundle

@RunWith(RobolectricTestRunner::class)
class GLSurfaceView4DTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the application's sensor manager. Its listeners list shows what the view
     * registered, and sensors added to it stay for the whole test, so a later view still sees
     * them.
     */
    private val sensors = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    /**
     * Adds one shadow sensor per given type, then builds the view. The constructor therefore sees
     * these sensors plus any left from earlier calls in the same test.
     */
    private fun view(vararg types: Int): GLSurfaceView4D {
        types.forEach { sensors.addSensor(ShadowSensor.newInstance(it)) }
        return GLSurfaceView4D(context, ThemesListObject(), ThemeResourceBundle.create(RenderObject(), ThemesListObject()))
    }

    @Test
    fun prefersGyroscopeAndUnregistersOnRelease() {
        val view = view(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE)
        // With both sensors present, exactly one listener is registered, and it is the gyroscope
        // one.
        assertTrue(sensors.listeners.single() is GyroscopeListener)
        // After a theme is applied the frame timer is set. Release clears it again and unregisters
        // the sensor listener.
        view.onThemeApplied()
        assertNotNull(view.frameTimer)
        view.release()
        assertNull(view.frameTimer)
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun fallsBackToAccelerometerElseNoListener() {
        view(Sensor.TYPE_ACCELEROMETER).let { assertTrue(sensors.listeners.single() is AccelerometerListener); it.release() }
        // The accelerometer added for the first view would otherwise still be listed. Removing it
        // leaves the next view with no supported sensor, and then no listener is registered at
        // all.
        sensors.removeSensor(sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).single())
        view()
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun bundleReadsLayerFilesAndSettingsPickTheSuffix() {
        val file = File.createTempFile("layer", ".png").apply { writeBytes(byteArrayOf(1, 2)) }
        val bundle = ThemeResourceBundle.create(RenderObject(), ThemesListObject())
        // A path that does not exist reads as null rather than throwing.
        assertNull(ThemeResourceBundle.readFileBytes(file.path + ".missing"))
        bundle.setPrimaryLayer0(ThemeResourceBundle.readFileBytes(file.path))
        assertArrayEquals(byteArrayOf(1, 2), bundle.getPrimaryLayer(0))
        // An empty array counts as no layer. Layer 1 therefore reports absent, while layer 0,
        // holding two bytes, is present.
        bundle.setPrimaryLayer1(ByteArray(0))
        assertTrue(bundle.hasPrimaryLayer(0))
        assertFalse(bundle.hasPrimaryLayer(1))

        // themeIndex lives on WallpaperSettings and is shared by every test, so it is set back to
        // 0 at the end.
        WallpaperSettings.themeIndex = 6
        assertEquals("_big.webp", WallpaperSettings.getImageSuffix())
        WallpaperSettings.themeIndex = 7
        assertEquals("_big2.webp", WallpaperSettings.getImageSuffix())
        WallpaperSettings.themeIndex = 0
    }
}
