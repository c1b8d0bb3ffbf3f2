package com.tools.base.account.bean

/** The WeChat user the server holds for this device (the fields the WeChat login sent). */
class QueryUserInfo {
    var userId: String? = null
    var nickName: String? = null
    var headImg: String? = null
    var sex: String? = null
    var unionId: String? = null
    var openId: String? = null
}
