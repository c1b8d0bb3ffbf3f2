/*
 * Covers CallIntentUtils.checkCallIntent's server-driven flag, ReferrerChecker's recording of the
 * app that launched an activity, and the web view warm-up. The call-intent test runs one sequence
 * in order. A member gets false, and so does a non-member with no reachable server. A server that
 * holds the flag gives true, and the next check still answers true after that server has stopped.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.alibaba.fastjson.JSON
import com.obraren.tool.bucket.AppConfig
import com.obraren.tool.bucket.BucketManager
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.utils.QuotaUtils
import com.obraren.tool.web.WebViewPreloader
import com.rn.io.utils.CallIntentUtils
import com.rn.io.utils.ReferrerChecker
import com.rn.io.utils.ReferrerRecorder
import com.xm.ark.adcore.core.ContextHolder
import backend.TestBackend
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChecksTest {
    /**
     * Starts the check and waits until its callback has set the flag, then returns it.
     */
    private fun check(): Boolean? {
        var flag: Boolean? = null
        CallIntentUtils.checkCallIntent { flag = it }
        TestBackend.await { flag != null }
        return flag
    }

    @Test
    fun securityFlagFromTheServer_cachedForAnHour_falseWithoutConfigOrWhenLoggedIn() {
        val app = RuntimeEnvironment.getApplication()
        ContextHolder.setContext(app)
        BucketManager.initialize(app, AppConfig.Builder().setChannel("1").build())
        // For a member the answer is false before any network setting is touched.
        LoginChecker.setMember(true)
        assertEquals(false, check())
        LoginChecker.setMember(false)
        // Points requests at a loopback port with no server, so no config arrives and the check
        // answers false.
        NetworkFactory.baseUrl = "http://127.0.0.1:1/"
        assertEquals("no server, no config", false, check())
        // Resets the private lastCallTime through reflection. Without this, the earlier check
        // would still count as recent, and the new server would not be asked.
        CallIntentUtils::class.java.getDeclaredField("lastCallTime").apply { isAccessible = true }.setLong(null, 0)

        // The flag's key is hidden (""): a server whose security config answers under that key.
        val data = JSON.parseObject(String(Files.readAllBytes(BackendServer.DEFAULT_DATA)))
        data["security"] = mapOf("" to true)
        val file = Files.createTempFile("backend", ".json")
        Files.write(file, data.toJSONString().toByteArray())
        // Port 0 lets the server take any free port, and baseUrl then reports where it listens.
        val server = BackendServer.start(0, file)
        NetworkFactory.baseUrl = server.baseUrl()
        assertEquals(true, check())
        server.stop()
        assertEquals("within the hour the cached answer stands", true, check())
        // Four check calls were made, and each answer is logged once under the StatisticsAgent
        // tag.
        assertEquals("each answer is reported", 4, ShadowLog.getLogsForTag("StatisticsAgent").size)
    }

    @Test
    fun referrerHostIsTrackedAndRecorded_noHostRecordsNothing() {
        // about:blank has no host, so nothing is stored under ReferrerRecorder.KEY.
        val noHost = Intent(Intent.ACTION_VIEW).putExtra(Intent.EXTRA_REFERRER, Uri.parse("about:blank"))
        ReferrerChecker.checkReferrer(Robolectric.buildActivity(AppCompatActivity::class.java, noHost).create().get())
        assertEquals("", QuotaUtils.getString(ReferrerRecorder.KEY, ""))

        // For an android-app referrer, the package name is stored as the host.
        val intent = Intent(Intent.ACTION_VIEW).putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.example.launcher"))
        val launched = Robolectric.buildActivity(AppCompatActivity::class.java, intent).create().get()
        ReferrerChecker.checkReferrer(launched)
        assertEquals("com.example.launcher", QuotaUtils.getString(ReferrerRecorder.KEY, ""))
    }

    @Test
    fun webViewServiceWarmUpPreloadsAWebView() {
        // warmUp leaves a web view in WebViewPreloader.preloaded.
        WebViewServiceProvider().warmUp(RuntimeEnvironment.getApplication())
        assertNotNull(WebViewPreloader.preloaded)
    }
}
