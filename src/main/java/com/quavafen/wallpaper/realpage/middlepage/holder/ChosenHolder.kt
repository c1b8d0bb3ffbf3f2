/*
 * Binds a chosen-collection row: the title (empty when null) and up to three wallpapers through
 * showRecords.
 */
package com.quavafen.wallpaper.realpage.middlepage.holder

import com.quavafen.wallpaper.bean.ChosenSummaryBean.ChosenBean
import com.quavafen.wallpaper.databinding.AdapterHolderMiddleChosenBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/** A chosen collection: its title and its first three wallpapers. */
class ChosenHolder(val binding: AdapterHolderMiddleChosenBinding) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) {
        val chosen = data.data as ChosenBean
        binding.tvTitle.text = chosen.title.orEmpty()
        // Extra records are ignored and missing ones hide their picture. A tap reports the
        // picture's place, 0 to 2.
        showRecords(chosen.wallpaperInfoDtos, binding.image1, binding.image2, binding.image3)
    }
}
