/*
 * Checks that WallpaperRecordStore returns the very RecordsBean instance it was given, and that
 * saving an empty string after "[1]" leaves "[1]" as the saved value.
 */
package unnamed

import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WallpaperRecordStoreTest {
    @Test
    fun currentRecordAndSavedValue() {
        val record = RecordsBean()
        WallpaperRecordStore.setCurrentRecord(record)
        assertSame(record, WallpaperRecordStore.getCurrentRecord())

        WallpaperRecordStore.saveValue("[1]")
        WallpaperRecordStore.saveValue("")
        assertEquals("[1]", WallpaperRecordStore.getSavedValue())
    }
}
