/*
 * setItemHeight sizes the cover, and bind fills in the title (empty when null) and the cover. A
 * tap reports the row's adapter position.
 */
package com.quavafen.wallpaper.realpage.middlepage.holder

import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.databinding.AdapterHolderMiddleListItemBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/** A wallpaper of the list: its cover at the page's item height and its title. */
class ListItemHolder(val binding: AdapterHolderMiddleListItemBinding) : BasePaperHolder(binding.root) {

    fun setItemHeight(height: Int) {
        val layoutParams = binding.ivCover.layoutParams
        layoutParams.height = height
        // Assigning the params back makes the view lay out again; editing them in place alone
        // would not.
        binding.ivCover.layoutParams = layoutParams
    }

    override fun bind(data: AdapterData<*>) {
        val record = data.data as RecordsBean
        binding.tvTitle.text = record.title.orEmpty()
        showRecord(binding.ivCover, adapterPosition, record)
    }
}
