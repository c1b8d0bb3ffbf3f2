/*
 * Queries MediaStore on the IO dispatcher for videos (mediaType 1) or for images (any other
 * value). It turns each row into a RecordsBean, groups the beans by the name of the file's folder
 * and posts the groups as a list.
 */
package com.quavafen.wallpaper.realpage.local

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The device's media of one type (1 videos, 2 images), newest first, grouped by folder (both album skins). */
class AlbumViewModel(application: Application) : AndroidViewModel(application) {
    val groupsLiveData = MutableLiveData<List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>>()

    fun loadGroups(mediaType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val video = mediaType == 1
            val uri = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // The column order fixes the cursor indexes used below: 0 is the path, 1 the name and
            // 2 the duration (videos only).
            val columns = mutableListOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)
            if (video) columns.add(MediaStore.Video.VideoColumns.DURATION)
            // Rows come newest first, so each folder's list is newest first. Because the map keeps
            // insertion order, folders are ordered by their newest file.
            val groups = LinkedHashMap<String, ArrayList<WallPaperSourceBean.RecordsBean>>()
            getApplication<Application>().contentResolver.query(
                uri, columns.toTypedArray(), null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(0) ?: continue
                    val bean = WallPaperSourceBean.RecordsBean()
                    bean.type = if (video) 2 else 1
                    bean.title = cursor.getString(1)
                    bean.sourceUrl = path
                    bean.sourceUrlSmall = path
                    if (video) bean.duration = cursor.getLong(2)
                    // Keyed by the folder's name only, so /a/Camera and /b/Camera share one group.
                    // A path without a parent goes under an empty key.
                    groups.getOrPut(File(path).parentFile?.name ?: "") { ArrayList() }.add(bean)
                }
            }
            // A null cursor posts an empty list.
            groupsLiveData.postValue(groups.entries.toList())
        }
    }
}
