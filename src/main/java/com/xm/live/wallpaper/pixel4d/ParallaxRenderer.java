/*
 * Draws a layered parallax picture with OpenGL ES 2 on the GL thread. onSurfaceCreated builds the
 * shader program, turns each layer of the SettingsObject's current RenderObject into a texture,
 * and then calls the theme callback. onDrawFrame turns the sensor listener's angles into a shift
 * and draws every texture over the same enlarged quad, each with its own share of that shift. The
 * theme is read only when a surface is created, so a changed theme appears after the next surface
 * creation.
 */
package com.xm.live.wallpaper.pixel4d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.xm.live.wallpaper.pixel4d.objects.RenderObject;
import com.xm.live.wallpaper.pixel4d.objects.SettingsObject;
import com.xm.live.wallpaper.pixel4d.sensors.MySensorEventListener;
import com.xm.live.wallpaper.pixel4d.sensors.OrientationAngles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 설명      : 4D 패럴랙스 렌더러 (OpenGL ES 2). Draws the active theme's layer images back to front as
 * textured quads; each layer is shifted by the sensor listener's angles, the front one the most.
 */
public class ParallaxRenderer implements GLSurfaceView.Renderer {

    /**
     * Called on the GL thread at the end of every onSurfaceCreated, once the textures exist, so it
     * can fire more than once.
     */
    public interface ThemeCallback {
        void onThemeApplied();
    }

    /**
     * uShift is added in clip space, which spans 2 across the screen, so a shift of 0.1 moves a
     * layer a twentieth of the screen width.
     */
    private static final String VERTEX_SHADER =
            "attribute vec2 aPosition; attribute vec2 aTexCoord; uniform vec2 uShift; varying vec2 vTexCoord;"
                    + "void main() { vTexCoord = aTexCoord; gl_Position = vec4(aPosition + uShift, 0.0, 1.0); }";
    private static final String FRAGMENT_SHADER =
            "precision mediump float; uniform sampler2D uTexture; varying vec2 vTexCoord;"
                    + "void main() { gl_FragColor = texture2D(uTexture, vTexCoord); }";
    /** How far past the screen edge the quads reach; the front layer at the largest angle moves this far. */
    private static final float OVERSCAN = 0.1f;
    /**
     * E is 1.1, so the quad reaches 0.1 past each edge; a shift of at most 0.1 never uncovers the
     * background.
     */
    private static final float E = 1.0f + OVERSCAN;
    /** x, y, u, v of a triangle strip. */
    private static final float[] QUAD = {-E, -E, 0, 1, E, -E, 1, 1, -E, E, 0, 0, E, E, 1, 0};

    private final SettingsObject settings;
    private final FloatBuffer quad;
    /**
     * volatile so a value set from another thread is seen by the GL thread; readers copy it to a
     * local first, so it cannot turn null between the check and the call.
     */
    private volatile ThemeCallback callback;
    private volatile MySensorEventListener sensorListener;
    private int program;
    /**
     * Starts empty, so a frame drawn before onSurfaceCreated draws nothing; a 0 entry marks a
     * layer that did not load.
     */
    private int[] textures = new int[0];

    public ParallaxRenderer(Context context, SettingsObject settings) {
        this.settings = settings;
        // 4 bytes per float, in a direct buffer in native order, which is what
        // glVertexAttribPointer reads from client memory.
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put leaves the position at the end, so it is reset to 0 for the first read.
        quad.put(QUAD).position(0);
    }

    public void setCallback(ThemeCallback callback) {
        this.callback = callback;
    }

    public void setSensorListener(MySensorEventListener sensorListener) {
        this.sensorListener = sensorListener;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        // Alpha blending lets the clear parts of front layers show the layers behind them.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // A new surface has a new context, so the textures are made again.
        RenderObject theme = settings.getRenderObject();
        // With no theme there are no textures, and frames show only the clear color.
        byte[][] layers = theme == null ? new byte[0][] : theme.getLayers();
        textures = new int[layers.length];
        for (int i = 0; i < layers.length; i++) {
            // Index order is kept, so layer 0 is drawn first and sits at the back.
            textures[i] = loadTexture(layers[i]);
        }
        ThemeCallback callback = this.callback;
        if (callback != null) {
            callback.onThemeApplied();
        }
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /** Returns 0, drawn as nothing, for a layer that is missing or does not decode. */
    private static int loadTexture(byte[] image) {
        // BitmapFactory returns null when the bytes are not a decodable image.
        Bitmap bitmap = image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
        if (bitmap == null) {
            return 0;
        }
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping keeps texels from the opposite edge out of the border, and in ES 2 it is also
        // needed for textures whose sides are not powers of two.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // After texImage2D the pixels live in GL, so the bitmap can be recycled at once.
        bitmap.recycle();
        return texture[0];
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The quad covers clip space whatever the aspect, so every layer stretches to the
        // surface's shape.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Y (pitch) moves the layers up and down, Z (roll) sideways; X is not used.
        float shiftX = 0;
        float shiftY = 0;
        MySensorEventListener listener = sensorListener;
        if (listener != null) {
            OrientationAngles angles = listener.getAngles(false);
            // A roll of 19 degrees gives 19 / 38 × 0.1 = 0.05; at the ±38 limit the shift is ±0.1,
            // the full overscan.
            shiftX = angles.getZ() / OrientationAngles.MAX_ANGLE * OVERSCAN;
            shiftY = angles.getY() / OrientationAngles.MAX_ANGLE * OVERSCAN;
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        int shift = GLES20.glGetUniformLocation(program, "uShift");
        quad.position(0);
        // A stride of 16 bytes is four floats per vertex; positions read x and y from float 0.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        // Starting at float 2 lets the same stride read u and v; v is 1 at the bottom and 0 at the
        // top because bitmap rows are uploaded top row first.
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Every layer samples texture unit 0, and its own texture is bound there before each draw.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        int[] textures = this.textures;
        for (int i = 0; i < textures.length; i++) {
            // Skipped layers still count in textures.length, so the other layers keep their depth.
            if (textures[i] == 0) {
                continue;
            }
            // Back layers move least and the front one most: with 4 layers, depth is 0.25, 0.5,
            // 0.75 and 1.
            float depth = (i + 1f) / textures.length;
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform2f(shift, shiftX * depth, shiftY * depth);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    /** Textures not deleted here go with the GL context when the view leaves its window. */
    public void releaseTextures() {
        // Swaps in an empty array before deleting, so a later frame binds nothing;
        // glDeleteTextures acts on the current context, so this must run on the GL thread, and it
        // ignores 0 entries.
        int[] textures = this.textures;
        this.textures = new int[0];
        if (textures.length > 0) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
        }
    }
}
