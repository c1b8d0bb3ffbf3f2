package com.quavafen.wallpaper.localwp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperSourceBean

open class `LocalWallpaperActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LocalWallpaperActivity
        substitute.record = substitute.intent.getSerializableExtra(StringDecryptor.decodeText("")) as WallPaperSourceBean.RecordsBean?
        substitute.sourceType = substitute.intent.getIntExtra(StringDecryptor.decodeText(""), substitute.sourceType)
    }
}
