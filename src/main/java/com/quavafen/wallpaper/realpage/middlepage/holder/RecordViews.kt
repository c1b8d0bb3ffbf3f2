package com.quavafen.wallpaper.realpage.middlepage.holder

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obraren.tool.base.ext.onClick
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.tools.base.utils.placeholder

/** Shows [record]'s thumbnail in [view] (hidden when there is no record) and reports a tap on it as item [index]. */
internal fun BasePaperHolder.showRecord(view: ImageView, index: Int, record: RecordsBean?) {
    if (record == null) {
        view.visibility = View.GONE
        return
    }
    view.visibility = View.VISIBLE
    Glide.with(view).load(record.sourceUrlSmall).centerCrop()
        .placeholder(placeholder()).error(placeholder()).into(view)
    view.onClick { paperListener?.onItemClick(index, record) }
}

/** Shows a row's [records], one per view. */
internal fun BasePaperHolder.showRecords(records: List<*>?, vararg views: ImageView) {
    views.forEachIndexed { i, view -> showRecord(view, i, records?.getOrNull(i) as? RecordsBean) }
}
