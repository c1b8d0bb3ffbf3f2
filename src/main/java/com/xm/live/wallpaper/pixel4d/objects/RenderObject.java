package com.xm.live.wallpaper.pixel4d.objects;

/**
 * 설명      : 테마의 렌더링 데이터: its layer images (encoded, e.g. PNG or WebP), back to front.
 */
public class RenderObject {
    private final byte[][] layers;

    public RenderObject(byte[]... layers) {
        this.layers = layers;
    }

    public byte[][] getLayers() {
        return layers;
    }
}
