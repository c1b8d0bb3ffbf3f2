package com.xm.live.wallpaper.pixel4d.objects;

/**
 * 설명      : 렌더링 설정: the active theme and the time between two frames.
 */
public class SettingsObject {
    /** About 60 frames a second. */
    private static final long FRAME_COST_MS = 16;
    private RenderObject renderObject;

    /** The list entry is not read by the preview; the render object is what it draws. */
    public void setActiveTheme(ThemesListObject theme, RenderObject renderObject) {
        this.renderObject = renderObject;
    }

    public RenderObject getRenderObject() {
        return renderObject;
    }

    /** Milliseconds between two frames, always above 0. */
    public long getFrameCost() {
        return FRAME_COST_MS;
    }
}
