/*
 * Exercises the login helpers against a local test backend: device login, loginWithWechat with its
 * device-login fallback, the user-info query, and AlipayAuth when the payment app is absent or
 * present. setUp initialises Utils with the Robolectric application and starts a fresh server, and
 * tearDown stops it. The helpers answer through IResponse callbacks, so each call is followed by
 * TestBackend.await on a flag that the callback sets.
 */
package unnamed

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import backend.BackendServer
import backend.TestBackend
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.Utils
import com.obraren.tool.auth.AuthStatus
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.QuotaUtils
import com.tools.base.account.bean.QueryUserInfo
import com.tools.base.account.bean.WeixinLoginBean
import com.xm.ark.adcore.core.AdUserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Holds one IResponse answer: the data on success, or the code and message on failure. It sets
     * done in both cases, so await stops whichever way the call ends.
     */
    private class Result<T> : IResponse<T> {
        var data: T? = null
        var failed: String? = null
        var done = false
        override fun onSuccess(data: T) { this.data = data; done = true }
        override fun onFailure(code: String?, msg: String?) { failed = "$code $msg"; done = true }
    }

    @Test
    fun deviceLoginSavesTheUserAndTakesTheMembershipFromTheServer() {
        // Membership is set to true first. The final assertion then shows the server's answer
        // replacing it, not a default false.
        LoginChecker.setMember(true)
        val result = Result<Any>()
        UserLoginHelper.loginByDeviceId(result)
        TestBackend.await { result.done }

        // The cached user id has the dev_ prefix. AdUserManager reports the same id, and it
        // appears inside the KEY_USER_INFO preference string.
        val userId = UserLoginHelper.getCachedUserInfo()!!.userId
        assertTrue(userId.startsWith("dev_"))
        assertEquals(userId, AdUserManager.getUserId())
        assertTrue(QuotaUtils.getString("KEY_USER_INFO", "").contains(userId))
        assertFalse("the server answers: not a member", LoginChecker.isLoggedIn())
    }

    @Test
    fun wechatLoginThenUserInfo_orTheDeviceLoginWhenBothSwitchesAllowIt() {
        // With the device-login switch on, loginWithWechat answers with a dev_ id even though the
        // bean is empty. With the switch off, the bean's openid is used, which gives wx_o1.
        QuotaUtils.putBoolean(DeviceLoginSwitch.KEY, true)
        val device = Result<JSONObject>()
        UserLoginHelper.loginWithWechat(WeixinLoginBean(), device)
        TestBackend.await { device.done }
        assertTrue(device.data!!.getString("userId").startsWith("dev_"))

        QuotaUtils.putBoolean(DeviceLoginSwitch.KEY, false)
        val wechat = Result<JSONObject>()
        UserLoginHelper.loginWithWechat(WeixinLoginBean().apply { name = "Ann"; openid = "o1" }, wechat)
        TestBackend.await { wechat.done }
        assertEquals("wx_o1", wechat.data!!.getString("userId"))

        // The nickname returned by the query is the name sent in the preceding login.
        var info: QueryUserInfo? = null
        UserLoginHelper.queryWeixinUserInfo(object : IResponse<QueryUserInfo> {
            override fun onSuccess(data: QueryUserInfo) { info = data }
            override fun onFailure(code: String?, msg: String?) {}
        })
        TestBackend.await { info != null }
        assertEquals("Ann", info!!.nickName)
    }

    @Test
    fun alipayNotInstalled() {
        // With nothing resolving the payment intent, login calls back before returning with status
        // -1, so no await is needed.
        var status: AuthStatus? = null
        AlipayAuth.login { status = it }
        assertEquals(AuthStatus(-1), status)
    }

    @Test
    fun alipayInstalledButNotAuthorised() {
        val app = Utils.getApp()
        // Registering an activity for the intent with an empty action and URI is enough for
        // isAlipayInstalled to report true.
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "pay"; name = "Pay" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("", Uri.parse("")), info)
        assertTrue(AlipayAuth.isAlipayInstalled(app))
        // The order-info path is hidden (""): point the base URL at the server's order endpoint.
        NetworkFactory.baseUrl = server.baseUrl() + ApiEndpoints.ALIPAY_ORDER_INFO
        // Here the callback comes later, from the network path, hence the await. It ends with
        // status -2.
        var status: AuthStatus? = null
        AlipayAuth.login { status = it }
        TestBackend.await { status != null }
        assertEquals(AuthStatus(-2), status)
    }
}
