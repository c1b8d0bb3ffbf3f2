/*
 * Fills the routed fields of a LocalWallpaperActivity from its launching intent when the routing
 * library calls inject. The record is read as a serializable extra and can end up null, while the
 * page type keeps its current value when its extra is absent.
 */
package com.quavafen.wallpaper.realpage.local

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperSourceBean

class `LocalWallpaperActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if target is null or not a LocalWallpaperActivity.
    val activity = target as LocalWallpaperActivity
    activity.wallpaperRecord = activity.intent.getSerializableExtra(StringDecryptor.decodeText("")) as WallPaperSourceBean.RecordsBean?
    activity.pageType = activity.intent.getIntExtra(StringDecryptor.decodeText(""), activity.pageType)
  }
}
