package com.quavafen.wallpaper.realpage.middlepage.holder

import com.quavafen.wallpaper.databinding.AdapterLazyHomeListItemRecommend110731Binding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/** The feature row (style 110731): its records (daily, VIP, charge) in the three feature pictures. */
class FeatureRecommendHolder110731(val binding: AdapterLazyHomeListItemRecommend110731Binding) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) = showRecords(data.data as? List<*>, binding.daily, binding.vip, binding.charge)
}
