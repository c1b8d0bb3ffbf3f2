/*
 * Shows a pull-to-refresh, vertically scrolling list of collections. Each row shows a title, a
 * text and a rounded thumbnail of the collection's first wallpaper. Pulling down calls the view
 * model's refresh. The list that getChosenList emits stops the spinner and replaces all rows.
 * Tapping a row opens FakeChosenDetailActivity with that item's fields. The observer in initData
 * writes to chosenAdapter, so initView must run before it.
 */
package com.quavafen.wallpaper.chosen

import android.widget.ImageView
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentFakeChosenBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.wallpaper.bean.CollectionBean
import com.quavafen.wallpaper.realpage.chosen.vm.ChosenViewModel
import com.quavafen.wallpaper.view.CusRefreshLayout
import com.xm.ark.adcore.utils.graphics.PxUtils
import com.obraren.tool.base.fragment.AbstractFragment

@Route(path = "/fake/chosenFragment")
class FakeChosenFragment: AbstractFragment<FragmentFakeChosenBinding>() {

    /**
     * The view model is built directly on first use, not through a ViewModelProvider, so each
     * fragment instance has its own.
     */
    private val viewModel by lazy { ChosenViewModel() }

    /**
     * This is assigned only in initView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chosenAdapter: BaseQuickAdapter<CollectionBean, BaseViewHolder>

    private fun initRefreshLayout() {
        binding.refresh.setEnableRefresh(true)
        binding.refresh.setEnableLoadMore(true)
        binding.refresh.setEnableOverScrollDrag(false)
        binding.refresh.setRefreshHeader(CusRefreshLayout(requireActivity()))
        // Swiping only asks for new data. The spinner stops when the getChosenList observer
        // receives the result.
        binding.refresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFakeChosenBinding {
        return FragmentFakeChosenBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // The spinner keeps showing until the observer below calls finishRefresh.
        binding.refresh.autoRefresh()
        viewModel.getChosenList().observe(viewLifecycleOwner){ list ->
            binding.refresh.finishRefresh()
            // The emitted list is copied, so the adapter holds its own mutable list and not the
            // LiveData's instance.
            val newData = mutableListOf<CollectionBean>().also {
                it.addAll(list)
            }
            chosenAdapter.setList(newData)
        }
    }

    override fun initView() {
        chosenAdapter = object : BaseQuickAdapter<CollectionBean, BaseViewHolder>(
            R.layout.fake_item_chosen
        ) {
            override fun convert(helper: BaseViewHolder, item: CollectionBean) {
                helper.setText(R.id.tv_name, item.title)
                helper.setText(R.id.tv_message, item.text)
                // Only the first wallpaper is shown. When a collection has no wallpapers, no image
                // load is started.
                if (item.wallpaperInfoDtos.isNotEmpty()){
                    Glide.with(helper.itemView.context)
                        .load(item.wallpaperInfoDtos[0].sourceUrlSmall)
                        .apply(
                            // 设置图片圆角角度
                            RequestOptions().transform(
                                RoundedCorners(PxUtils.dip2px(8f)),
                                CenterCrop()
                            ))
                        .into(helper.getView<ImageView>(R.id.iv_1))
                }

            }
        }

        // The click reads the tapped item by its adapter position and forwards its fields to the
        // detail screen.
        chosenAdapter.setOnItemClickListener { adapter, view, position ->
            FakeChosenDetailActivity.start(4,chosenAdapter.getItem(position).title,
                chosenAdapter.getItem(position).categoryId,
                chosenAdapter.getItem(position).backGround,
                chosenAdapter.getItem(position).title,
                chosenAdapter.getItem(position).text)
        }

        binding.list.adapter = chosenAdapter
        binding.list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
        initRefreshLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
