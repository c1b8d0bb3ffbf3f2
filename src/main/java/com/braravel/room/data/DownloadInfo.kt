/*
 * Room row of download_info; an eid of 0 makes Room assign the key.
 */
package com.braravel.room.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_info")
data class DownloadInfo(
    @PrimaryKey(autoGenerate = true) var eid: Long = 0,
    var genId: String = "",
    var type: Int = 0
)
