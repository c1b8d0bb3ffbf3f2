/*
 * Binds the daily-wallpaper row: its title (empty when null) and its cover through showRecord.
 */
package com.quavafen.wallpaper.realpage.middlepage.holder

import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.databinding.AdapterHolderMiddleDailyWallpaperBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/** The wallpaper of the day: its cover and title. */
class DailyWallpaperHolder(val binding: AdapterHolderMiddleDailyWallpaperBinding) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) {
        val record = data.data as RecordsBean
        binding.tvTitle.text = record.title.orEmpty()
        // A tap reports the row's adapter position as it was read at this bind.
        showRecord(binding.ivCover, adapterPosition, record)
    }
}
