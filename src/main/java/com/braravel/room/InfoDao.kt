/*
 * Declares a Room data-access interface over the setting_info, watch_video_info, favorite_info and
 * download_info tables, whose generated implementation looks rows up by id or genId, lists them by
 * type newest-first on eid, and inserts, updates and deletes them. The methods that do not return
 * Flow run synchronously on the caller's thread, and Room rejects them on the main thread unless
 * the database allows it. The inserts use REPLACE, so writing a row whose primary key already
 * exists overwrites that row.
 */
package com.braravel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravel.room.data.DownloadInfo
import com.braravel.room.data.FavoriteInfo
import com.braravel.room.data.SettingInfo
import com.braravel.room.data.WatchVideoInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface InfoDao {
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM setting_info WHERE id = :wallpaperId")
    fun getSettingById(wallpaperId: Long): SettingInfo?
    
    @Query("SELECT * FROM setting_info WHERE genId = :genId and scene =:scene")
    fun getSettingByGenIdAndScene(genId: String,scene: Int): SettingInfo?

    @Query("SELECT * FROM setting_info WHERE type= 1 and wheelState in (:wheelState) order by eid desc limit 30")
    fun getSettingsByWheelState(wheelState: List<Int>): List<SettingInfo>

    /**
     * Uses the same filter as getSettingsByWheelState but has no limit 30, so the count can exceed
     * that list's size, for example 45 against 30.
     */
    @Query("SELECT count(*) FROM setting_info WHERE type= 1 and wheelState in (:wheelState)")
    fun countSettingsByWheelState(wheelState: List<Int>): Int

    /**
     * Room re-runs this query and emits again whenever setting_info changes, each time with at
     * most the 30 highest eid rows.
     */
    @Query("SELECT * FROM setting_info WHERE type= 1 and wheelState in (:wheelState) order by eid desc limit 30")
    fun getSettingsByWheelStateFlow(wheelState: List<Int>): Flow<List<SettingInfo>>

    /**
     * Room returns an empty list rather than null when no row has this type.
     */
    @Query("SELECT * FROM setting_info WHERE type= :type order by eid desc")
    fun getSettingsByType(type: Int): List<SettingInfo>?
    
    @Query("SELECT * FROM watch_video_info WHERE genId = :genId")
    fun getWatchVideoByGenId(genId: String): WatchVideoInfo?

    @Query("SELECT * FROM watch_video_info WHERE type= :type order by eid desc")
    fun getWatchVideosByType(type: Int): List<WatchVideoInfo>?

    @Query("SELECT * FROM favorite_info WHERE id = :id")
    fun getFavoriteById(id: Long): FavoriteInfo?

    @Query("SELECT * FROM favorite_info WHERE genId = :genId")
    fun getFavoriteByGenId(genId: String): FavoriteInfo?

    @Query("SELECT * FROM favorite_info WHERE type= :type order by eid desc")
    fun getFavoritesByType(type: Int): List<FavoriteInfo>?
    
    @Query("SELECT * FROM download_info WHERE genId = :genId")
    fun getDownloadByGenId(genId: String): DownloadInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSetting(setting: SettingInfo)

    /**
     * Matches the row by primary key; if no row matches, nothing is written, and REPLACE only
     * applies when a constraint conflict occurs.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSetting(setting:SettingInfo)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(favorite: FavoriteInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWatchVideo(watchVideo: WatchVideoInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownload(download: DownloadInfo)

    /**
     * Removes the row whose primary key equals the given entity's key, and does nothing if none
     * exists.
     */
    @Delete
    fun deleteSetting(setting: SettingInfo)

    /**
     * Deletes each listed row by primary key in one call.
     */
    @Delete
    fun deleteSettings(settings: List<SettingInfo>)

    @Delete
    fun deleteFavorite(favorite: FavoriteInfo)

    @Delete
    fun deleteWatchVideo(watchVideo: WatchVideoInfo)

    @Delete
    fun deleteDownload(download: DownloadInfo)

    @Delete
    fun deleteDownloads(downloads: List<DownloadInfo>)

    /**
     * Same newest-first ordering as the other type queries, on download_info.
     */
    @Query("SELECT * FROM download_info WHERE type= :type order by eid desc")
    fun getDownloadsByType(type: Int): List<DownloadInfo>?
}
