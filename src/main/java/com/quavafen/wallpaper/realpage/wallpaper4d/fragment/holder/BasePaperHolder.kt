package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.PaperItemListener
import java.util.ArrayList

/** A row of the 4D list: it binds several records at once and reports taps to [listener]. */
abstract class BasePaperHolder(view: View) : RecyclerView.ViewHolder(view) {
    var listener: PaperItemListener? = null

    /** The row's view type in its adapter. */
    fun itemType(): Int = itemViewType

    abstract fun bindData(data: ArrayList<AdapterData<*>>)

    abstract fun bindAdapterData(data: AdapterData<*>)
}
