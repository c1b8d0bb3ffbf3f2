/*
 * Fills AlbumActivity's routed fields from its launching intent when ARouter injects it.
 */
package com.quavafen.wallpaper.realpage.local

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AlbumActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be an AlbumActivity. Each extra defaults to the field's current value, so a
    // missing extra leaves its field unchanged.
    val activity = target as AlbumActivity
    activity.mediaType = activity.intent.getIntExtra("mediaType", activity.mediaType)
    activity.pickMode = activity.intent.getBooleanExtra("pickMode", activity.pickMode)
    activity.maxFileSize = activity.intent.getLongExtra("maxFileSize", activity.maxFileSize)
  }
}
