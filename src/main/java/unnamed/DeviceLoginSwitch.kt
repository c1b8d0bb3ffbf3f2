package unnamed

import com.obraren.tool.utils.QuotaUtils

/** The stored switch that lets a WeChat login fall back to the device-id login; off by default. */
object DeviceLoginSwitch {
    const val KEY = "device_login_switch"

    @JvmStatic
    fun isEnabled(): Boolean = QuotaUtils.getBoolean(KEY, false)
}
