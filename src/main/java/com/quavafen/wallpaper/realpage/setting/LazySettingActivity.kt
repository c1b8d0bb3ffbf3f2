/*
 * inflateBinding builds the settings screen's binding, and initView makes the back arrow finish
 * this activity.
 */
package com.quavafen.wallpaper.realpage.setting

import android.view.LayoutInflater
import com.obraren.tool.base.activity.AbstractActivity
import com.quavafen.wallpaper.databinding.ActivitySettingRealBinding

/** The settings screen; its back button closes it. */
class LazySettingActivity : AbstractActivity<ActivitySettingRealBinding>() {
    override fun inflateBinding(inflater: LayoutInflater) = ActivitySettingRealBinding.inflate(inflater)

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
    }
}
