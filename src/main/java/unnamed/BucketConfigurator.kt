/*
 * Builds one AppConfig from decoded text values, fixed flags and the launch and main activity
 * classes, then passes it with the application to BucketManager.initialize. The config is built
 * inside initialize, so each call produces a fresh AppConfig rather than reusing a stored one.
 */
package unnamed

import android.app.Application
import com.quavafen.template.StringDecryptor
import com.quavafen.template.TemplateConfig
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import com.xm.ark.R
import com.obraren.tool.bucket.AppConfig
import com.obraren.tool.bucket.BucketManager

internal object BucketConfigurator {
    fun initialize(application: Application?) {
        BucketManager.initialize(application, buildConfig(application))
    }

    /**
     * Auto tracking is off, the batch size is 1 and caching is on. The timeout is
     * TemplateConfig.ITEM_LIMIT converted to a string. LaunchActivity fills the service, tracker
     * and first tracked-class slots, and MainActivity is the second tracked class.
     */
    private fun buildConfig(application: Application?) = AppConfig.Builder()
            .setAppKey(StringDecryptor.decodeText(""))
            .setAutoTrack(false)
            .setBatchSize(1)
            .setTimeoutMs(TemplateConfig.ITEM_LIMIT.toString())
            .setRetryCount(StringDecryptor.decodeText(""))
            .setModel(StringDecryptor.decodeText(""))
            .setManufacturer(StringDecryptor.decodeText(""))
            .setDistinctId(StringDecryptor.decodeText(""))
            .setProductIdPrefix(StringDecryptor.decodeText(""))
            .setSensorsUrl(StringDecryptor.decodeText(""))
            .setSensorsTestUrl("")
            .setAppVersion("")
            .setAppIcon(R.mipmap.ic_launcher)
            .setChannelName(StringDecryptor.decodeText(""))
            .setPackageName(StringDecryptor.decodeText(""))
            .setOsVersion("")
            .setUserId("")
            .setSessionId("")
            .setOaid("")
            .setUserAgent("")
            .setToken(StringDecryptor.decodeText(""))
            .setTrackedClasses(arrayListOf<Class<*>>(LaunchActivity::class.java, MainActivity::class.java))
            .setServiceClass(LaunchActivity::class.java)
            .setTrackerClass(LaunchActivity::class.java)
            .setReferrer(StringDecryptor.decodeText(""))
            .setCacheEnabled(true)
            .setProtocolVersion(StringDecryptor.decodeText(""))
            .build()
}
