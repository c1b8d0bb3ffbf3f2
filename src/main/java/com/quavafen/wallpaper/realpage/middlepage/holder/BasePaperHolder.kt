/*
 * Holder base adding an item listener and a detach hook for subclasses.
 */
package com.quavafen.wallpaper.realpage.middlepage.holder

import android.view.View
import unnamed.PaperItemListener

abstract class BasePaperHolder(view:View):BaseHolder(view) {
    var paperListener: PaperItemListener? = null

    /**
     * Empty by default. AdHolder overrides it to stop ad loading.
     */
    open fun onDetached() {}
    open fun updatePaperListener(paperListener: PaperItemListener?) {
        this.paperListener = paperListener
    }
}
