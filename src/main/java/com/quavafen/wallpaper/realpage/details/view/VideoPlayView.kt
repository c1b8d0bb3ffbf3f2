package com.quavafen.wallpaper.realpage.details.view

import android.content.Context
import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.quavafen.wallpaper.bean.WallPaperSourceBean

/** Plays one local video, looping, with the framework MediaPlayer on a SurfaceView; reports its states to one listener. */
class VideoPlayView(context: Context) : FrameLayout(context), SurfaceHolder.Callback {

    interface OnVideoStateListener {
        /** Prepared; [duration] in ms. */
        fun onPrepared(duration: Int)
        /** Buffering began at [position] ms. */
        fun onBuffering(position: Int)
        /** Seeking to the start position that play was given. */
        fun onSeeking(position: Int)
        /** The first frame is drawn. */
        fun onFirstFrame(position: Int)
        /** Buffering ended: playing again at [position] ms. */
        fun onReady(position: Int)
        fun onStart()
        /** Paused or released. */
        fun onStop()
        fun onError(errCode: Int, errMsg: String)
    }

    private var listener: OnVideoStateListener? = null
    private var loadComplete: (() -> Unit)? = null
    private var surface: SurfaceHolder? = null
    private var player: MediaPlayer? = null
    private var prepared = false

    init {
        val view = SurfaceView(context)
        view.holder.addCallback(this)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnVideoStateListener(listener: OnVideoStateListener?) {
        this.listener = listener
    }

    /** Runs when the video is prepared (callers start it there). */
    fun setLoadCompleteListener(listener: () -> Unit) {
        loadComplete = listener
    }

    /** Loads the file at [bean]'s sourceUrl, to begin at [position] ms. */
    fun play(bean: WallPaperSourceBean.RecordsBean, position: Int) {
        player?.release()
        prepared = false
        val mp = MediaPlayer()
        player = mp
        mp.isLooping = true
        mp.setOnPreparedListener {
            prepared = true
            listener?.onPrepared(it.duration)
            if (position > 0) {
                listener?.onSeeking(position)
                it.seekTo(position)
            }
            loadComplete?.invoke()
        }
        mp.setOnInfoListener { p, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> listener?.onBuffering(p.currentPosition)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> listener?.onReady(p.currentPosition)
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> listener?.onFirstFrame(p.currentPosition)
            }
            false
        }
        mp.setOnErrorListener { _, what, extra ->
            listener?.onError(what, extra.toString())
            true
        }
        try {
            mp.setDataSource(bean.sourceUrl)
            surface?.let { mp.setDisplay(it) }
            mp.prepareAsync()
        } catch (e: Exception) {
            listener?.onError(-1, e.toString())
        }
    }

    fun start() {
        if (!prepared) return
        player?.start()
        listener?.onStart()
    }

    fun pause() {
        if (!prepared) return
        player?.pause()
        listener?.onStop()
    }

    fun resume() = start()

    fun release() {
        player?.release()
        player = null
        prepared = false
        listener?.onStop()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surface = holder
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surface = null
        player?.setDisplay(null)
    }
}
