package com.tools.base.bean

/** The red packet offered at the bottom of the page. */
class RedPacketInfoBottom {
    var title: String? = null
    var amount: Double = 0.0
    var received: Boolean = false
}
