/*
 * Plays a video as a live wallpaper. The path comes from SharedPreferences written by
 * setVideoPath. Each engine builds a looping MediaPlayer on its surface when the surface appears,
 * and pauses it when hidden. On becoming visible it either resumes or, if the saved path changed,
 * starts over with the new file. Sound is on only when AdAskDialog's wallpaper voice choice is
 * set, read each time playback starts.
 */
package com.obraren.wallpapersdk.service

import android.content.Context
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.quavafen.wallpaper.realpage.dialog.AdAskDialog
import com.quavafen.wallpaper.view.ErrorLogger

/** The app's live wallpaper: plays the saved video, looping, on the wallpaper's surface. */
class VideoWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = VideoEngine()

    private inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        private var playing: String? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            play(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Comparing with the saved path lets a video chosen while the wallpaper was hidden
            // load on return; with the same path the paused player resumes.
            if (!visible) player?.pause()
            else if (playing != getVideoPath(this@VideoWallpaperService)) play(surfaceHolder)
            else player?.start()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // The player is released before the surface goes away, since it draws into that
            // surface.
            release()
            super.onSurfaceDestroyed(holder)
        }

        private fun play(holder: SurfaceHolder) {
            // Any earlier player is released first, so each engine holds at most one player.
            release()
            // With no saved video, the engine stays without a player and playing stays null.
            val path = getVideoPath(this@VideoWallpaperService) ?: return
            playing = path
            try {
                player = MediaPlayer().apply {
                    setSurface(holder.surface)
                    setDataSource(path)
                    isLooping = true
                    val volume = if (AdAskDialog.isChosen(this@VideoWallpaperService, AdAskDialog.WALLPAPER_VOICE)) 1f else 0f
                    setVolume(volume, volume)
                    // Playback starts only when the asynchronous prepare completes, so the main
                    // thread is not blocked.
                    setOnPreparedListener { it.start() }
                    prepareAsync()
                }
            } catch (e: Exception) {
                // player stays null here, because it is assigned only after apply returns.
                ErrorLogger.logError("live wallpaper $path: $e")
            }
        }

        private fun release() {
            player?.release()
            player = null
            playing = null
        }
    }

    companion object {
        private const val PREFS = "live_wallpaper"

        /** Saves the video the live wallpaper plays. */
        @JvmStatic
        fun setVideoPath(context: Context, path: String) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("video", path).apply()
        }

        @JvmStatic
        fun getVideoPath(context: Context): String? =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("video", null)
    }
}
