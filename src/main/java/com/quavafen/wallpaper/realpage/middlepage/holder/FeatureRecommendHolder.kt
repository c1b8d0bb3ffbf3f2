package com.quavafen.wallpaper.realpage.middlepage.holder

import com.quavafen.wallpaper.databinding.AdapterLazyHomeListItemFeatureRecommendBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/** The feature row: its records (daily, VIP, charge) in the three feature pictures. */
class FeatureRecommendHolder(val binding: AdapterLazyHomeListItemFeatureRecommendBinding) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) = showRecords(data.data as? List<*>, binding.daily, binding.vip, binding.charge)
}
