package unnamed

import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean

/** Hears the wallpaper rows of the middle page and the 4D list: a tapped record and the record a row selects. */
interface PaperItemListener {
    fun onItemClick(position: Int, item: RecordsBean)

    fun onItemSelected(position: Int, item: RecordsBean)
}
