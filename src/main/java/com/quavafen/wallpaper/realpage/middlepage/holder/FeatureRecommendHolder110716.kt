package com.quavafen.wallpaper.realpage.middlepage.holder

import com.quavafen.wallpaper.databinding.AdapterLazyHomeListItemFeatureRecommend110716Binding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/** The feature row (style 110716): its records (daily, VIP, charge) in the three feature pictures. */
class FeatureRecommendHolder110716(val binding: AdapterLazyHomeListItemFeatureRecommend110716Binding) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) = showRecords(data.data as? List<*>, binding.daily, binding.vip, binding.charge)
}
