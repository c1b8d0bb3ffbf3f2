/*
 * Builds the ask dialog from the values given to setupDialog before it is shown. onCreate sets the
 * title and button text, shows the option rows that the style's bits select, presets each checkbox
 * from the stored choice and starts the banner ad. The button writes the choices from the visible
 * rows to the ask_options preferences, logs all three boxes and dismisses the dialog. onStop
 * destroys the ad worker, and isChosen reads a stored choice back for other pages.
 */
package com.quavafen.wallpaper.realpage.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.quavafen.wallpaper.databinding.DialogAskBinding
import com.quavafen.wallpaper.view.ErrorLogger
import com.tools.base.utils.EventLogger
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * Shown once a wallpaper is downloaded or set: a title, up to three options to opt into (the household row,
 * the wallpaper's sound, the charging sound; [setupDialog]'s style picks them as bits 1, 2 and 4), a banner
 * ad and a button that keeps the choices.
 */
class AdAskDialog(private val activity: Activity, private val scene: String, private val source: String) :
    Dialog(activity) {
    private lateinit var binding: DialogAskBinding
    private var style = 0
    private var adPosition = ""
    private var eventName = ""
    private var title = ""
    private var buttonText = ""
    /**
     * The banner's worker, kept so that onStop can destroy it.
     */
    private var worker: AdWorker? = null

    /** [style]: the option rows shown (bits 1, 2, 4); [adPosition]: the banner's ad; [eventName]: logged with the choices. */
    fun setupDialog(style: Int, adPosition: String, eventName: String, title: String, buttonText: String) {
        // These values are only stored here and onCreate reads them, so call this before the
        // dialog is first shown.
        this.style = style
        this.adPosition = adPosition
        this.eventName = eventName
        this.title = title
        this.buttonText = buttonText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = title
        // An empty text keeps the layout's own button label.
        if (buttonText.isNotEmpty()) binding.btn.text = buttonText
        // Row i pairs with OPTIONS[i] and with bit 1 shl i. For example, style 6 (binary 110)
        // shows the wallpaper-voice and charge-voice rows and hides the household row.
        val rows = listOf(binding.llHousehold to binding.cbHousehold, binding.llWallpaperVoice to binding.cbWallpaperVoice,
            binding.llChargeVoice to binding.cbChargeVoice)
        rows.forEachIndexed { i, (row, box) ->
            row.visibility = if (style and (1 shl i) != 0) View.VISIBLE else View.GONE
            box.isChecked = isChosen(context, OPTIONS[i])
        }
        binding.btn.setOnClickListener {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            // Only shown rows are saved, so a hidden option keeps whatever it already held.
            rows.forEachIndexed { i, (row, box) -> if (row.visibility == View.VISIBLE) prefs.putBoolean(OPTIONS[i], box.isChecked) }
            prefs.apply()
            // Logs every box, hidden ones too, as a list string such as [false, true, true].
            EventLogger.logEvent(eventName, rows.map { it.second.isChecked }.toString())
            dismiss()
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivClose1.setOnClickListener { dismiss() }
        loadBanner()
        ErrorLogger.logInfo("ask dialog $scene from $source")
    }

    private fun loadBanner() {
        val params = AdWorkerParams().apply { setBannerContainer(binding.flAdContainer) }
        val worker = AdWorker(activity, SceneAdRequest(adPosition), params)
        this.worker = worker
        worker.setAdEventListener(object : AdEventListener {
            // The banner fills flAdContainer, which was given in the worker's params; a failed
            // load hides the container instead.
            override fun onAdLoaded() = worker.show(activity)

            override fun onAdFailed(msg: String?) {
                binding.flAdContainer.visibility = View.GONE
            }
        })
        worker.load()
    }

    override fun onStop() {
        super.onStop()
        // Dialog calls onStop when it is dismissed, so closing the dialog frees the ad.
        worker?.destroy()
    }

    companion object {
        private const val PREFS = "ask_options"
        const val WALLPAPER_VOICE = "wallpaper_voice"
        /**
         * The order must match the rows and style bits in onCreate. An option never saved reads as
         * false.
         */
        private val OPTIONS = listOf("household", WALLPAPER_VOICE, "charge_voice")

        /** Whether the user opted into [option] in an ask dialog. */
        @JvmStatic
        fun isChosen(context: Context, option: String): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(option, false)
    }
}
