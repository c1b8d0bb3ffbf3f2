package unnamed

import com.tools.base.bean.NameBean

/** The signed-in state the pages read. */
object LoginChecker {
    @JvmStatic
    var nameBeans: List<NameBean>? = null

    /** The membership the server last answered for the signed-in user. */
    @Volatile
    private var member = false

    @JvmStatic
    fun isLoggedIn(): Boolean = member

    @JvmStatic
    fun setMember(member: Boolean) {
        this.member = member
    }
}
