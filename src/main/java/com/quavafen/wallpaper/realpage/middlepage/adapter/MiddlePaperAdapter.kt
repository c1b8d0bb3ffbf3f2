/*
 * Feeds a RecyclerView with wallpaper list rows, ad rows, chosen, daily wallpaper and
 * feature-recommend sections, all built from AdapterData entries that each report their own view
 * type. getItemViewType maps each entry to a type constant, turning a feature-recommend entry into
 * TYPE_EMPTY when it should not show. onCreateViewHolder inflates the binding that matches the
 * type, and onBindViewHolder applies full span or row height, the page origin and the listener
 * before binding the entry. The item list, row height and listener are shared state set from
 * outside, and setItemHeight and setListener only reach holders bound after the call. Holders
 * receive onDetached both when detached from the window and when recycled, and ad holders run
 * showAd on each attach.
 */
package com.quavafen.wallpaper.realpage.middlepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.databinding.AdapterHolderMiddleAdBinding
import com.quavafen.wallpaper.databinding.AdapterHolderMiddleChosenBinding
import com.quavafen.wallpaper.databinding.AdapterHolderMiddleDailyWallpaperBinding
import com.quavafen.wallpaper.databinding.AdapterHolderMiddleListItemBinding
import com.quavafen.wallpaper.databinding.AdapterLazyHomeListItemFeatureRecommend110716Binding
import com.quavafen.wallpaper.databinding.AdapterLazyHomeListItemFeatureRecommendBinding
import com.quavafen.wallpaper.databinding.AdapterLazyHomeListItemRecommend110715Binding
import com.quavafen.wallpaper.databinding.AdapterLazyHomeListItemRecommend110731Binding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.quavafen.wallpaper.realpage.middlepage.holder.AdHolder
import com.quavafen.wallpaper.realpage.middlepage.holder.BasePaperHolder
import com.quavafen.wallpaper.realpage.middlepage.holder.ChosenHolder
import com.quavafen.wallpaper.realpage.middlepage.holder.DailyWallpaperHolder
import com.quavafen.wallpaper.realpage.middlepage.holder.EmptyHolder
import com.quavafen.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder
import com.quavafen.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder110715
import com.quavafen.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder110716
import com.quavafen.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder110731
import com.quavafen.wallpaper.realpage.middlepage.holder.ListItemHolder
import com.tools.base.utils.AppUtils

import java.util.ArrayList

import unnamed.ConfigStore
import unnamed.PaperItemListener

/**
 * fromPage is copied into every holder on bind and returned by getFromPage; context supplies the
 * default height and the parent for EmptyHolder.
 */
class MiddlePaperAdapter(private val context: Context, private val fromPage: Int) :
    RecyclerView.Adapter<BasePaperHolder>() {

    /**
     * The list object may be swapped by updateItems or setItemsDirect, and getItemsList and
     * getAllItems return this same object, not a copy.
     */
    private var items = arrayListOf<AdapterData<*>>()
    private var listener: PaperItemListener? = null
    private var itemHeight =
        context.resources.getDimension(R.dimen.base_dp_300).toInt() // 默认给一个高度，真正的高度通过setItemHeight设置

    /**
     * Only CHOSEN, AD, LIST_ITEM, FEATURE_RECOMMEND and DAILY_WALLPAPER have their own branch in
     * onCreateViewHolder, so EMPTY, SPACER, DIVIDER and RECOMMEND_110731 all end up as an
     * EmptyHolder.
     */
    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_SPACER = 1
        const val TYPE_LIST_ITEM = 2
        const val TYPE_AD = 3
        const val TYPE_CHOSEN = 4
        const val TYPE_DIVIDER = 5
        const val TYPE_RECOMMEND_110731 = 6
        const val TYPE_FEATURE_RECOMMEND = 7
        const val TYPE_DAILY_WALLPAPER = 8
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePaperHolder {
        return when (viewType) {
            TYPE_CHOSEN -> {
                val binding =
                    AdapterHolderMiddleChosenBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.adapter_holder_middle_chosen,
                            parent,
                            false
                        )
                    )
                ChosenHolder(binding)
            }

            TYPE_AD -> {
                val binding =
                    AdapterHolderMiddleAdBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.adapter_holder_middle_ad,
                            parent,
                            false
                        )
                    )
                AdHolder(binding)
            }

            TYPE_LIST_ITEM -> {
                val binding =
                    AdapterHolderMiddleListItemBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.adapter_holder_middle_list_item,
                            parent,
                            false
                        )
                    )
                ListItemHolder(binding)
            }

            // One view type maps to four layouts: the style checks run in the order 110716,
            // 110715, 110731, so the first one AppUtils reports wins and the plain layout is used
            // when none does; each branch returns from the function directly instead of yielding
            // the when value.
            TYPE_FEATURE_RECOMMEND -> {
                if (AppUtils.isStyle110716()) {
                    val binding = AdapterLazyHomeListItemFeatureRecommend110716Binding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.adapter_lazy_home_list_item_feature_recommend_110716,
                            parent, false
                        )
                    )
                    return FeatureRecommendHolder110716(binding)
                } else if (AppUtils.isStyle110715()) {
                    val binding = AdapterLazyHomeListItemRecommend110715Binding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.adapter_lazy_home_list_item_recommend_110715,
                            parent, false
                        )
                    )
                    return FeatureRecommendHolder110715(binding)
                } else if (AppUtils.isStyle110731()) {
                    val binding = AdapterLazyHomeListItemRecommend110731Binding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.adapter_lazy_home_list_item_recommend_110731,
                            parent, false
                        )
                    )
                    return FeatureRecommendHolder110731(binding)
                } else {
                    val binding = AdapterLazyHomeListItemFeatureRecommendBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.adapter_lazy_home_list_item_feature_recommend,
                            parent, false
                        )
                    )
                    return FeatureRecommendHolder(binding)
                }
            }

            TYPE_DAILY_WALLPAPER -> {
                val binding = AdapterHolderMiddleDailyWallpaperBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_holder_middle_daily_wallpaper,
                        parent, false
                    )
                )
                DailyWallpaperHolder(binding)
            }

            else -> {
                // Any type without its own branch lands here, including TYPE_EMPTY produced by
                // getItemViewType for a hidden feature-recommend entry.
                EmptyHolder(context, parent)
            }
        }

    }

    /**
     * Only stored; ListItemHolder and AdHolder rows that are already bound keep their old height
     * until they are bound again.
     */
    fun setItemHeight(height: Int) {
        itemHeight = height
    }

    /**
     * The adapter keeps the caller's list itself, and every row is redrawn through
     * notifyDataSetChanged.
     */
    fun updateItems(list: ArrayList<AdapterData<*>>) {
        synchronized(this) {
            items = list
            notifyDataSetChanged()
        }
    }

    fun getFromPage(): Int {
        return fromPage
    }

    /**
     * The start index is read before addAll, so only the new range is announced; for example, with
     * 10 items and 4 appended, positions 10 to 13 are reported as inserted.
     */
    fun appendItems(list: ArrayList<AdapterData<*>>) {
        synchronized(this) {
            val size = items.size
            items.addAll(list)
            notifyItemRangeInserted(size, list.size)
        }
    }

    /**
     * Paired with onViewRecycled, so a holder can get onDetached twice, once when it leaves the
     * window and again when it is recycled.
     */
    override fun onViewDetachedFromWindow(holder: BasePaperHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    override fun onViewRecycled(holder: BasePaperHolder) {
        super.onViewRecycled(holder)
        holder.onDetached()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A position past the end of the list gets TYPE_EMPTY instead of an index error.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) {
            // A feature-recommend entry becomes TYPE_EMPTY in style 110716 when the ConfigStore
            // value equals the decoded text, and in any style when AppUtils reports the feature
            // recommend as hidden; every other entry keeps its own type.
            if (
                AppUtils.isStyle110716() &&
                items[position].getViewType() == TYPE_FEATURE_RECOMMEND &&
                ConfigStore.getConfigValue() == StringDecryptor.decodeText("")
            ) {
                TYPE_EMPTY
            } else if (
                AppUtils.isFeatureRecommendHidden() &&
                items[position].getViewType() == TYPE_FEATURE_RECOMMEND
            ) {
                TYPE_EMPTY
            } else {
                items[position].getViewType()
            }
        } else {
            return TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: BasePaperHolder, position: Int) {
        // The three feature-recommend holder classes checked here are stretched across all columns
        // of a staggered grid, while list and ad rows get the shared itemHeight.
        if (holder is FeatureRecommendHolder) {
            setFullSpan(holder)
        } else if (holder is FeatureRecommendHolder110716) {
            setFullSpan(holder)
        } else if (holder is FeatureRecommendHolder110731) {
            setFullSpan(holder)
        } else if (holder is ListItemHolder) {
            holder.setItemHeight(itemHeight)
        } else if (holder is AdHolder) {
            holder.setAdHeight(itemHeight)
        }
        // fromPage and the listener are set on every holder, EmptyHolder included, before bind is
        // called.
        holder.fromPage = fromPage
        holder.updatePaperListener(listener)
        // Mirrors the bounds check in getItemViewType; a position past the end leaves the holder
        // without data.
        if (position < items.size) {
            holder.bind(items[position])
        }
    }

    fun setListener(listener: PaperItemListener) {
        this.listener = listener
    }

    /**
     * Swaps the list without any notify call, so this method alone does not tell the RecyclerView
     * that rows changed.
     */
    fun setItemsDirect(list: ArrayList<AdapterData<*>>) {
        items = list
    }

    fun getItemsList(): ArrayList<AdapterData<*>> {
        return items
    }

    fun getAllItems(): ArrayList<AdapterData<*>> {
        return items
    }

    /**
     * Acts only when the row uses StaggeredGridLayoutManager layout params; under any other layout
     * manager the call does nothing, and this method never sets the flag back to false.
     */
    fun setFullSpan(holder: RecyclerView.ViewHolder) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    /**
     * Runs on every attach, so an ad row that scrolls back into view calls showAd again.
     */
    override fun onViewAttachedToWindow(holder: BasePaperHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is AdHolder) {
            holder.showAd()
        }
    }

    /**
     * Returns the context passed to the constructor, not the parent's context used when inflating
     * rows.
     */
    fun getContext(): Context {
        return context
    }
}
