package unnamed

import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import java.io.File

/** Hears how a wallpaper file download ended: the record and its file, or a failure. */
interface DownloadCallback {
    fun onSuccess(wallPaperSourceBean: RecordsBean?, file: File?)
    fun fail()
}
