/*
 * Defines the contract for a wallpaper player. Its bind methods attach a dynamic, video, lazy
 * display or lazy dynamic view, most of them together with the index to play, or attach a record
 * with its details view. The pause, resume and release methods are the player's lifecycle hooks.
 */
package com.quavafen.wallpaper.realpage.details.control;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.quavafen.wallpaper.realpage.details.view.WallpaperDetailsView;
import com.quavafen.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;
import com.quavafen.wallpaper.view.DynamicWallpaperView;
import com.quavafen.wallpaper.view.LazyWallpaperDisplayView;

public interface WallpaperPlayer {
    void bindDynamicView(DynamicWallpaperView view,int currentPlayIndex);
    void bindVideoView(VideoPlayView view);
    void bindRecord(WallPaperSourceBean.RecordsBean record, WallpaperDetailsView detailsView);
    void bindLazyDisplay(LazyWallpaperDisplayView view,int currentPlayIndex);
    void bindLazyDynamic(LazyDynamicWallpaperView view,int currentPlayIndex);

    void pause();
    void resume();
    void release();
}
