package com.braravel.room.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A wallpaper's setting record; [eid] is the row's own key, newest rows have the highest. */
@Entity(tableName = "setting_info")
data class SettingInfo(
    @PrimaryKey(autoGenerate = true) var eid: Long = 0,
    var id: Long = 0,
    var genId: String = "",
    var scene: Int = 0,
    var type: Int = 0,
    var wheelState: Int = 0
)
