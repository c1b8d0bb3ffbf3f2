package com.quavafen.wallpaper.realpage.middlepage.holder

import android.view.View
import unnamed.PaperItemListener

abstract class BasePaperHolder(view:View):BaseHolder(view) {
    var paper: PaperItemListener? = null

    open fun onDetached() {}
    open fun updatePaper(paper: PaperItemListener?) {
        this.paper = paper
    }
}
