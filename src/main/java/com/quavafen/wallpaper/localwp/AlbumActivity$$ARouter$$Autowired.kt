/*
 * Copies three intent extras into an AlbumActivity's fields. inject must run after the activity
 * has its intent, and each field keeps its current value when its extra is absent.
 */
package com.quavafen.wallpaper.localwp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AlbumActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not an AlbumActivity throws here.
        val substitute = target as AlbumActivity
        substitute.mediaType = substitute.intent.getIntExtra("mediaType", substitute.mediaType)
        substitute.maxFileSize = substitute.intent.getLongExtra("maxFileSize", substitute.maxFileSize)
        substitute.pickLocalFile = substitute.intent.getBooleanExtra("pickLocalFile", substitute.pickLocalFile)
    }
}
