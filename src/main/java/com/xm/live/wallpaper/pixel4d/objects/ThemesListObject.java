package com.xm.live.wallpaper.pixel4d.objects;

/**
 * 설명      : 테마 목록의 항목. The preview only hands it on with the theme's RenderObject.
 */
public class ThemesListObject {
}
