package com.quavafen.wallpaper.realpage.middlepage.holder

import android.view.View
import unnamed.Paper

abstract class BasePaperHolder(view:View):BaseHolder(view) {
    var paper: Paper? = null

    open fun onDetached() {}
    open fun updatePaper(paper: Paper?) {
        this.paper = paper
    }
}
