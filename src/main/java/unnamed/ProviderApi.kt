/*
 * Declares an ARouter provider whose login, state check and config fetch each report through a
 * listener callback.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.fastjson.JSONObject

interface KeyServiceShim : IProvider {
    fun login(context: Context, listener: () -> Unit)
    fun checkState(listener: (Boolean) -> Unit)
    fun fetchConfig(listener: (JSONObject?) -> Unit)
}
