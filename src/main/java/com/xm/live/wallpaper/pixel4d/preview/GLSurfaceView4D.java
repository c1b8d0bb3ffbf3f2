/*
 * Shows an OpenGL ES 2 parallax preview of a single theme, using a SettingsObject of its own
 * rather than the static one in WallpaperSettings. Frames are drawn only on request: a Timer calls
 * requestRender at the rate the settings give, and it starts only when the renderer reports
 * through onThemeApplied that a theme is ready. Pausing, detaching, turning invisible, a surface
 * change or release stops the timer. Motion input comes from a gyroscope listener, or an
 * accelerometer listener as fallback, which is registered and then handed to the renderer.
 */
package com.xm.live.wallpaper.pixel4d.preview;

import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import com.xm.live.wallpaper.pixel4d.AppInitializer;
import com.xm.live.wallpaper.pixel4d.ParallaxRenderer;
import com.xm.live.wallpaper.pixel4d.objects.SettingsObject;
import com.xm.live.wallpaper.pixel4d.objects.ThemesListObject;
import com.xm.live.wallpaper.pixel4d.sensors.AccelerometerListener;
import com.xm.live.wallpaper.pixel4d.sensors.GyroscopeListener;
import com.xm.live.wallpaper.pixel4d.sensors.MySensorEventListener;
import com.xm.live.wallpaper.pixel4d.sensors.SensorSupportChecker;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.WallpaperResources;

/**
 * 설명      : GLSurfaceView 4D 구현 클래스
 */
public class GLSurfaceView4D extends GLSurfaceView implements ParallaxRenderer.ThemeCallback {

    /**
     * Null while stopped.
     */
    Timer frameTimer;
    private final ParallaxRenderer renderer;
    private MySensorEventListener sensorListener;
    private SettingsObject settings;

    public GLSurfaceView4D(Context context, ThemesListObject themesListObject, WallpaperResources.ThemeResourceBundle bundle) {
        super(context);
        AppInitializer.init(context);
        this.sensorListener = null;
        // GLSurfaceView needs the client version set before setRenderer is called.
        this.setEGLContextClientVersion(2);
        settings = new SettingsObject();
        settings.setActiveTheme(bundle.themesList, bundle.renderObject);
        renderer = new ParallaxRenderer(context, settings);
        // The callback is set before the render thread starts, so the renderer can report the
        // applied theme back to this view.
        renderer.setCallback(this);
        setRenderer(renderer);
        // In this mode nothing redraws until requestRender is called, which is why the frame timer
        // drives rendering.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Called after the renderer exists, because the chosen listener is passed to it.
        resetSensorListener();
    }

    /**
     * Drops any old listener and clears the renderer's reference, then registers a new one.
     * Exceptions are swallowed, so a failed registerSensors leaves sensorListener set while the
     * renderer never receives it.
     */
    private void resetSensorListener() {
        if (sensorListener != null) {
            try {
                sensorListener.unregisterSensors();
                sensorListener = null;
            } catch (Exception e) {
            }
        }
        try {
            if (renderer != null) {
                renderer.setSensorListener(null);
            }
        } catch (Exception e) {
        }

        SensorSupportChecker checker = new SensorSupportChecker((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE));
        if (checker.isGyroscopeSupported()) {
            sensorListener = new GyroscopeListener((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE), getContext());
            if (sensorListener != null && renderer != null) {
                try {
                    sensorListener.registerSensors();
                    renderer.setSensorListener(sensorListener);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } else {
            // With neither sensor present, sensorListener stays null and the renderer keeps the
            // null set above, so the preview gets no motion input.
            if (!checker.isAccelerometerSupported()) {
                return;
            }
            sensorListener = new AccelerometerListener((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE), getContext());
            if (sensorListener != null && renderer != null) {
                try {
                    sensorListener.registerSensors();
                    renderer.setSensorListener(sensorListener);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    // state 1 stops the frame timer; any other value restarts it
    private void updateFrameTimer(int state) {
        // Cancelling first means repeated starts never leave two timers firing.
        if (frameTimer != null) {
            frameTimer.cancel();
            frameTimer = null;
        }
        if (state == 1) {
            return;
        }
        frameTimer = new Timer();
        // The delay is 0 and the period is getFrameCost() in milliseconds, so the first frame is
        // requested at once; a period of 16 gives about 62 requests per second, and a period of
        // zero or less makes scheduleAtFixedRate throw.
        frameTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                requestRender();
            }
        }, 0L, settings.getFrameCost());
    }

    @Override
    protected void onDetachedFromWindow() {
        updateFrameTimer(1);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void onPause() {
        // Stops render requests before the GL thread pauses.
        updateFrameTimer(1);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only the GL thread resumes here; the frame timer stays stopped.
        super.onResume();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Becoming visible again does not restart the timer; only onThemeApplied does.
        if (visibility == INVISIBLE || visibility == GONE) {
            updateFrameTimer(1);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Once stopped, the timer comes back only through onThemeApplied.
        updateFrameTimer(1);
        super.surfaceChanged(holder, format, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
    }

    /**
     * Stops the timer, frees the renderer's textures and unregisters the sensors.
     */
    public void release() {
        updateFrameTimer(1);
        if (renderer != null) {
            renderer.releaseTextures();
        }
        if (sensorListener != null) {
            try {
                sensorListener.unregisterSensors();
                sensorListener = null;
            } catch (Exception e) {
            }
        }
    }
    /**
     * The renderer calls this through ThemeCallback; any state other than 1 starts the timer.
     */
    @Override
    public void onThemeApplied() {
        updateFrameTimer(0);
    }
}
