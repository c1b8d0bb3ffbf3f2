package unnamed

import com.obraren.tool.utils.QuotaUtils
import java.util.UUID

/** This install's device id: made once, then kept in the app's store. */
object DeviceIdProvider {
    private const val KEY = "device_id"

    @JvmStatic
    @Synchronized
    fun getDeviceId(): String {
        var id = QuotaUtils.getString(KEY, "")
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            QuotaUtils.putString(KEY, id)
        }
        return id
    }
}
