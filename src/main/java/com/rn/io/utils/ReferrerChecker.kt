/*
 * Records a usage entry and then, on API 22 and above, takes the host part of the activity's
 * referrer and hands it to both TrackerManager and ReferrerRecorder.
 */
package com.rn.io.utils

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.StringDecryptor
import com.obraren.tool.utils.QuotaUtils
import kotlin.jvm.JvmStatic
import unnamed.TrackerManager

object ReferrerChecker {

    @JvmStatic
    fun checkReferrer(activity: AppCompatActivity) {
        QuotaUtils.recordUsage(StringDecryptor.decodeText(""), 0)
        
        // Activity.getReferrer exists only from API 22, LOLLIPOP_MR1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Returns early when the activity reports no referrer.
            val referrerUrl = activity.referrer ?: return
            val host = referrerUrl.authority
            StringDecryptor.decodeText("")
            StringDecryptor.decodeText("") + host
            // A null or empty authority skips both the tracking call and the recording call.
            if (host.isNullOrEmpty()) {
                return
            }
            TrackerManager.getInstance().trackReferrer(host)
            ReferrerRecorder.recordReferrer(host)
        }
    }

}
