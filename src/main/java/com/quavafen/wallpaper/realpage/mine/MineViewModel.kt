package com.quavafen.wallpaper.realpage.mine

import androidx.lifecycle.ViewModel
import com.tools.base.viewmodel.HuaHuaVipManager

/** The "mine" page's state: the membership, as the server answers it. */
class MineViewModel : ViewModel() {
    /** Asks the server again for the membership (after a purchase page, say); LoginChecker keeps the answer. */
    fun refresh() {
        HuaHuaVipManager.queryVipMsg(null)
    }
}
