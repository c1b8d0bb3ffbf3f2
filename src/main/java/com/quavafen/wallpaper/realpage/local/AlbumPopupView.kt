package com.quavafen.wallpaper.realpage.local

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.quavafen.wallpaper.bean.WallPaperSourceBean

/** The album's folder list under its title bar: each folder with its count; a tap reports the position and closes. */
class AlbumPopupView(
    activity: Activity,
    groups: List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>,
    onSelect: (Int) -> Unit
) : PopupWindow(ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    init {
        val list = contentView as ListView
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, groups.map { "${it.key} (${it.value.size})" })
        list.setOnItemClickListener { _, _, position, _ ->
            onSelect(position)
            dismiss()
        }
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }
}
