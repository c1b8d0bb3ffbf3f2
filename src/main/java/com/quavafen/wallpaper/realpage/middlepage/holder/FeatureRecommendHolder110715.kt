package com.quavafen.wallpaper.realpage.middlepage.holder

import com.quavafen.wallpaper.databinding.AdapterLazyHomeListItemRecommend110715Binding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/** The feature row (style 110715): its records (daily, VIP, charge) in the three feature pictures. */
class FeatureRecommendHolder110715(val binding: AdapterLazyHomeListItemRecommend110715Binding) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) = showRecords(data.data as? List<*>, binding.daily, binding.vip, binding.charge)
}
