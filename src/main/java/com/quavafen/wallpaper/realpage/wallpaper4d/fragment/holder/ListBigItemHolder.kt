/*
 * Binds one row that shows three wallpaper records side by side, taking the first three entries of
 * the adapter data list. For each slot, bindData loads the small cover through Glide, toggles the
 * type badges, sets the title and click handlers, and in debug builds shows the slot number.
 * Clicks and the initial selection are reported through the inherited listener with slot positions
 * 0 to 2. The cover container height is set separately through setCoverHeight before or after
 * binding.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.tools.base.utils.placeholder
import com.obraren.tool.base.ext.dpToPx
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.utils.DebugConfig
import java.util.ArrayList

/**
 * paperId is stored but not read anywhere in this holder.
 */
class ListBigItemHolder constructor(
    val binding: AdapterHolder4dMiddleListBigItemBinding,
    val paperId: Int
) : BasePaperHolder(binding.root) {
    
    fun setCoverHeight(coverHeight: Int) {
        // The params are written back because assigning layoutParams makes the view request a new
        // layout, while mutating the height alone does not.
        val layoutParams = binding.coverContainer.layoutParams
        layoutParams.height = coverHeight
        binding.coverContainer.layoutParams = layoutParams
    }
    
    /**
     * 加载图片
     */
    private fun RecordsBean.loadImage(ivCover: ImageView) {
        // The first override sizes the decode to the row's current size, which is 0 by 0 if the
        // row has not been laid out yet.
        val builder = Glide.with(itemView)
            .load(sourceUrlSmall)
            .centerCrop()
            .placeholder(placeholder())
            .error(placeholder())
            .override(binding.root.width, binding.root.height)
        val options = RequestOptions()
        // The quality of 80 applies when Glide encodes a transformed bitmap into its disk cache.
        options.encodeQuality(80)
        var request = builder
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
        // Below Android O, this later override replaces the row size with a fixed 164 by 260 dp.
        // The memory cache is also bypassed on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            request = request.override(164f.dpToPx(), 260f.dpToPx())
                .skipMemoryCache(true)
        }
        request.into(ivCover)
    }
    
    /**
     * 根据类型切换标识的显示
     */
    private fun updateTypeVisibility(
        item: RecordsBean,
        btnAction: ImageView,
        typeAction: ImageView,
        typeAction2: ImageView
    ) {
        // Type 1 shows the action button and type 10 shows the second badge. Any other type hides
        // both, and typeAction is never changed here.
        if (item.type == 1) {
            btnAction.visibility = View.VISIBLE
            typeAction2.visibility = View.GONE
        } else if (item.type == 10) {
            btnAction.visibility = View.GONE
            typeAction2.visibility = View.VISIBLE
        } else {
            btnAction.visibility = View.GONE
            typeAction2.visibility = View.GONE
        }
    }
    
    /**
     * 绑定标题和点击事件
     */
    private fun bindTitleAndClick(
        item: RecordsBean,
        tvTitle: TextView,
        button: ImageView,
        position: Int,
        root: RelativeLayout
    ) {
        // A null title becomes an empty string, so text from a recycled row does not remain.
        tvTitle.text = item.title.orEmpty()
        button.onClick {
            if (itemType() != 2 && itemType() != 1) {
                itemType()
            }
            // The position passed on is the slot index within this row (0, 1 or 2), not the
            // adapter position.
            listener?.onItemClick(position, item)
        }
        root.onClick {
            listener?.onItemClick(position, item)
        }
    }
    
    /**
     * 显示序号
     */
    private fun showIndex(position: Int, tvIndex: TextView) {
        // When not in debug mode the index view's visibility is left unchanged.
        if (DebugConfig.isDebug()) {
            tvIndex.visibility = View.VISIBLE
            tvIndex.text = "$position"
        }
    }
    
    override fun bindData(data: ArrayList<AdapterData<*>>) {
        // Only an empty list returns early. Indexes 1 and 2 are read without a size check, so
        // callers must supply at least three entries, each holding a RecordsBean.
        if (data.size == 0) return
        val item1 = data[0].data as RecordsBean
        val item2 = data[1].let { it.data as RecordsBean }
        val item3 = data[2].let { it.data as RecordsBean }
        
        // 第一个item
        val coverOne = binding.image1
        item1.loadImage(coverOne)
        
        val imageTypeOne = binding.type1
        val imageTypeTwo = binding.type2
        val imageTypeThree = binding.type3
        updateTypeVisibility(item1, imageTypeOne, imageTypeTwo, imageTypeThree)
        
        val tvTitleOne = binding.title1
        val buttonOnePlay = binding.action1
        val root1 = binding.layout1
        bindTitleAndClick(item1, tvTitleOne, buttonOnePlay, 0, root1)
        
        val tvIndex1 = binding.index1
        showIndex(0, tvIndex1)
        
        // Only the first slot is reported as selected, once per bind, and this happens after its
        // click handlers are attached.
        listener?.onItemSelected(0, item1)
        
        // 第二个item
        val coverTwo = binding.image2
        item2.loadImage(coverTwo)
        
        val buttonTwoPlay = binding.action2
        val imageTypeFour = binding.type4
        val imageTypeFive = binding.type5
        // The second slot passes action2 as the button whose visibility depends on type. action3
        // then receives the click handler.
        updateTypeVisibility(item2, buttonTwoPlay, imageTypeFour, imageTypeFive)
        
        val tvTitleTwo = binding.title2
        val buttonTwo = binding.action3
        val root2 = binding.layout2
        bindTitleAndClick(item2, tvTitleTwo, buttonTwo, 1, root2)
        
        val tvIndex2 = binding.index2
        showIndex(1, tvIndex2)
        
        // 第三个item
        val coverThree = binding.image3
        item3.loadImage(coverThree)
        
        val imageTypeSix = binding.type6
        val imageTypeSeven = binding.type7
        val imageTypeEight = binding.type8
        updateTypeVisibility(item3, imageTypeSix, imageTypeSeven, imageTypeEight)
        
        val tvTitleThree = binding.title3
        val buttonThree = binding.action4
        val root3 = binding.layout3
        bindTitleAndClick(item3, tvTitleThree, buttonThree, 2, root3)
        
        val tvIndex3 = binding.index3
        showIndex(2, tvIndex3)
        
        if (itemType() != 2 && itemType() != 1) {
            itemType()
        }
    }
    
    /**
     * Single-entry binding does nothing, so this holder only renders through bindData with a list.
     */
    override fun bindAdapterData(data: AdapterData<*>) {
    
    }
}
