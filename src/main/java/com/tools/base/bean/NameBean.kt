/*
 * Bare holder pairing an integer id, which starts at 0, with a name that starts as null.
 */
package com.tools.base.bean

class NameBean {
    var id: Int = 0
    var name: String? = null
}
