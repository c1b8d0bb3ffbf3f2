package unnamed

import com.tools.base.bean.NameBean

/** The signed-in state the pages read. */
object LoginChecker {
    @JvmStatic
    var nameBeans: List<NameBean>? = null
}
