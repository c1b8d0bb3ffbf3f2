/*
 * Room row of favorite_info; an eid of 0 makes Room assign the key on insert.
 */
package com.braravel.room.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_info")
data class FavoriteInfo(
    @PrimaryKey(autoGenerate = true) var eid: Long = 0,
    var id: Long = 0,
    var genId: String = "",
    var type: Int = 0
)
