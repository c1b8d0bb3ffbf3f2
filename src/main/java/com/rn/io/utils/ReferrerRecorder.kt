package com.rn.io.utils

import com.obraren.tool.utils.QuotaUtils

/** Keeps the host of the app that last launched this one. */
object ReferrerRecorder {
    const val KEY = "last_referrer"

    @JvmStatic
    fun recordReferrer(host: String) {
        QuotaUtils.putString(KEY, host)
    }
}
