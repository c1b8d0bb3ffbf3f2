/*
 * Room row of watch_video_info; an eid of 0 is replaced by a generated key.
 */
package com.braravel.room.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "watch_video_info")
data class WatchVideoInfo(
    @PrimaryKey(autoGenerate = true) var eid: Long = 0,
    var genId: String = "",
    var type: Int = 0
)
