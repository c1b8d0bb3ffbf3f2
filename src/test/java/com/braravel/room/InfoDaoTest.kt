/*
 * Robolectric tests of the app's Room DAO and of the applySchedulers extension. The DAO test runs
 * on a worker thread and walks each table through insert, query, update and delete, checking the
 * expected ids and orders. The scheduler test checks which thread does the work and which one
 * receives the result.
 */
package com.braravel.room

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.braravel.room.data.DownloadInfo
import com.braravel.room.data.FavoriteInfo
import com.braravel.room.data.SettingInfo
import com.braravel.room.data.WatchVideoInfo
import io.reactivex.Observable
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoDaoTest {

    /** Room refuses queries on the main thread: run them on a worker, as the app does. */
    private fun <T> worker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun insertQueryUpdateDeleteAndCollect() = worker {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).infoDao()
        dao.insertSetting(SettingInfo(id = 7, genId = "g1", scene = 1, type = 1, wheelState = 0))
        dao.insertSetting(SettingInfo(id = 8, genId = "g1", scene = 2, type = 1, wheelState = 1))
        dao.insertSetting(SettingInfo(id = 9, genId = "g2", scene = 1, type = 2, wheelState = 1))
        val first = dao.getSettingById(7)!!
        assertEquals(8L, dao.getSettingByGenIdAndScene("g1", 2)!!.id)
        // in-lists keep type 1 only, newest first
        assertEquals(listOf(8L, 7L), dao.getSettingsByWheelState(listOf(0, 1)).map { it.id })
        // Only id 8 counts. Id 9 also has wheel state 1 but is type 2, so the count filters by
        // type 1 as the lists do.
        assertEquals(1, dao.countSettingsByWheelState(listOf(1)))
        // The flow's first emission is the current query result, read with runBlocking on this
        // worker.
        assertEquals(listOf(8L), runBlocking { dao.getSettingsByWheelStateFlow(listOf(1)).first() }.map { it.id })
        dao.updateSetting(first.copy(wheelState = 1))
        // Once id 7 moves to wheel state 1, both type-1 rows, 7 and 8, count.
        assertEquals(2, dao.countSettingsByWheelState(listOf(1)))
        dao.deleteSetting(first)
        assertNull(dao.getSettingById(7))
        // getSettingsByType(1) now returns only id 8, so deleting that list leaves type 2's id 9
        // untouched.
        dao.deleteSettings(dao.getSettingsByType(1)!!)
        assertEquals(listOf(9L), dao.getSettingsByType(2)!!.map { it.id })

        // No id is given, so the lookup and the deletion go through genId.
        dao.insertWatchVideo(WatchVideoInfo(genId = "w", type = 3))
        assertEquals(listOf("w"), dao.getWatchVideosByType(3)!!.map { it.genId })
        dao.deleteWatchVideo(dao.getWatchVideoByGenId("w")!!)
        assertNull(dao.getWatchVideoByGenId("w"))

        dao.insertFavorite(FavoriteInfo(id = 5, genId = "f", type = 1))
        assertEquals("f", dao.getFavoriteById(5)!!.genId)
        assertEquals(listOf(5L), dao.getFavoritesByType(1)!!.map { it.id })
        dao.deleteFavorite(dao.getFavoriteByGenId("f")!!)
        assertNull(dao.getFavoriteById(5))

        dao.insertDownload(DownloadInfo(genId = "d1", type = 1))
        dao.insertDownload(DownloadInfo(genId = "d2", type = 1))
        // The later insert comes first, the same newest-first order as the settings lists.
        assertEquals(listOf("d2", "d1"), dao.getDownloadsByType(1)!!.map { it.genId })
        dao.deleteDownload(dao.getDownloadByGenId("d1")!!)
        dao.deleteDownloads(dao.getDownloadsByType(1)!!)
        assertEquals(0, dao.getDownloadsByType(1)!!.size)
    }

    @Test
    fun applySchedulersWorksOffMainAndDeliversOnMainLooper() {
        // Robolectric runs the test on the main looper's thread, so this is the test thread as
        // well.
        val main = Looper.getMainLooper().thread
        var worked: Thread? = null
        var delivered: Thread? = null
        Observable.fromCallable { Thread.currentThread() }.applySchedulers()
            .subscribe { worked = it; delivered = Thread.currentThread() }
        val end = System.currentTimeMillis() + 5000
        // Delivery is posted to the main looper, which runs only when idled here. On timeout after
        // 5 s, delivered stays null and assertSame fails.
        while (delivered == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertSame(main, delivered)
        assertNotSame(main, worked)
    }
}
