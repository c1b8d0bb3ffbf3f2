/*
 * Holds the selected wallpaper record in memory only, and keeps one string value in persistent
 * storage under a key that is decoded once at initialization.
 */
package unnamed

import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.obraren.tool.utils.QuotaUtils

/**
 * 壁纸记录存储工具类
 * 提供当前壁纸记录的存储和获取功能
 */
object WallpaperRecordStore {

    private var currentRecord: RecordsBean? = null
    private val cacheKey: String

    init {
        // Decoded once when the object is first used, so every save and read uses the same key.
        cacheKey = StringDecryptor.decodeText("")
    }

    /**
     * 设置当前选中的壁纸记录
     * 
     * @param record 当前选择壁纸记录
     */
    fun setCurrentRecord(record: RecordsBean) {
        currentRecord = record
    }

    /**
     * 保存字符串值，与特定值相同时不保存
     * 
     * @param value 要保存的值
     */
    fun saveValue(value: String) {
        // A value equal to this decoded comparison string is dropped, and any previously saved
        // value stays in place.
        if (value == StringDecryptor.decodeText("")) {
            return
        }
        QuotaUtils.putString(cacheKey, value)
    }

    /**
     * 获取保存的字符串值
     * 
     * @return 保存的值，未保存时为空字符串
     */
    fun getSavedValue(): String {
        return QuotaUtils.getString(cacheKey, "")
    }

    /**
     * 获取当前选中的壁纸记录
     * 
     * @return 当前壁纸记录，如果未设置则返回null
     */
    fun getCurrentRecord(): RecordsBean? {
        return currentRecord
    }
}
