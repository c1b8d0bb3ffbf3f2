package com.tools.base.viewmodel

/** The server's membership answer. */
class HuaHuaVipMsg {
    var vip: Boolean = false
    var expireTime: Long = 0
}
