/*
 * ARouter provider contract that lets a module bind to the middle paper activity's view binding
 * and supply the resource ids it shows.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider
import com.quavafen.wallpaper.databinding.ActivityMiddlePaperBinding

interface MiddlePaperProvider : IProvider {

    /**
     * 绑定view
     */
    fun bindView(binding: ActivityMiddlePaperBinding)

    /**
     * 显示自己需要显示的资源id
     */
    fun getResIds() : IntArray

}
