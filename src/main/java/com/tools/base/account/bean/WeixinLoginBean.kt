package com.tools.base.account.bean

/** What the WeChat sign-in hands over for the login request. */
class WeixinLoginBean {
    var iconUrl: String? = null
    var name: String? = null
    var gender: String? = null
    var uid: String? = null
    var openid: String? = null
}
