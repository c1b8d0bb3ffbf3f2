package com.quavafen.wallpaper.localwp

import android.content.Intent
import android.content.pm.PackageManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentLocalWallpaperBinding
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.rn.io.utils.PrefsUtil
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.dialog.FakeConfirmDialog
import com.quavafen.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.quavafen.wallpaper.realpage.setting.LazySettingActivity
import com.quavafen.wallpaper.utils.CallbackRunner
import com.tools.base.utils.EventLogger
import com.xm.ark.adcore.utils.graphics.PxUtils
import com.obraren.tool.base.fragment.AbstractFragment
import kotlinx.coroutines.delay

@Route(path = "/fake/homeFragment")
class LocalWallpaperFragment : AbstractFragment<FragmentLocalWallpaperBinding>() {

    private val requestCode = 666
    private var pageType = 1
    private val viewModel: WallPaperCommonViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLocalWallpaperBinding {
        return FragmentLocalWallpaperBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        setupGalleries()

        binding.tabOne.setOnClickListener {
            pageType = 1
            checkPermissionAndNavigate()
        }

        binding.tabTwo.setOnClickListener {
            pageType = 2
            checkPermissionAndNavigate()
        }

        binding.btnSettings.setOnClickListener {
            startActivity(Intent(context, LazySettingActivity::class.java))
        }
    }

    override fun initData() {
        viewModel.loadRecords(3894, 0, 3, 1, StringDecryptor.decodeText(""), 1)
        viewModel.recordsLiveData.observe(this) { records ->
            bindRecords(records)
        }
    }

    private fun bindRecords(records: List<WallPaperSourceBean.RecordsBean>?) {
        if (records.isNullOrEmpty() || records.size < 3) return
        loadImage(binding.ivBanner1, records[0].sourceUrlSmall)
        loadImage(binding.ivBanner2, records[1].sourceUrlSmall)
        loadImage(binding.ivBanner3, records[2].sourceUrlSmall)
    }

    private fun setupGalleries() {
        // Gallery 1
        binding.rvGalleryOne.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvGalleryOne.adapter = BannerAdapter(
            listOf(R.drawable.fake_galley_1, R.drawable.fake_galley_2, R.drawable.fake_galley_3, R.drawable.fake_galley_4)
        )

        // Gallery 2
        binding.rvGalleryTwo.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvGalleryTwo.adapter = BannerAdapter(
            listOf(R.drawable.fake_galley_5, R.drawable.fake_galley_6, R.drawable.fake_galley_7, R.drawable.fake_galley_8)
        )

        // 添加自动滚动动画
        lifecycleScope.launchWhenResumed {
            repeat(Int.MAX_VALUE) {
                binding.rvGalleryOne.scrollBy(3, 0)
                delay(9)
            }
        }
        lifecycleScope.launchWhenResumed {
            delay(555)
            repeat(Int.MAX_VALUE) {
                binding.rvGalleryTwo.scrollBy(4, 0)
                delay(9)
            }
        }
    }

    private fun checkPermissionAndNavigate() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                StringDecryptor.decodeText("")
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (PrefsUtil.getLong(StringDecryptor.decodeText("")) > 0) {
                showPermissionDialog()
                return
            }
            val dialog = FakeConfirmDialog(requireActivity(), StringDecryptor.decodeText(""))

            dialog.setTitle(StringDecryptor.decodeText(""))
            dialog.setConfirmText(StringDecryptor.decodeText(""))
            dialog.setConfirmListener(object : FakeConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
                    CallbackRunner.requestPermission(object : PermissionUtils.SimpleCallback {
                        override fun onDenied() {
                            PrefsUtil.markAsked(StringDecryptor.decodeText(""))
                            showPermissionDialog()
                            EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
                        }

                        override fun onGranted() {
                            PrefsUtil.markAsked(StringDecryptor.decodeText(""))
                            navigateToPreview()
                            EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
                        }
                    })
                }

                override fun onCancel() {
                }
            })

            dialog.show()
        } else {
            navigateToPreview()
        }
    }

    private fun navigateToPreview() {
        ARouter.getInstance()
            .build(StringDecryptor.decodeText(""))
            .withInt(StringDecryptor.decodeText(""), pageType)
            .navigation()
    }

    private fun showPermissionDialog() {
        val dialog = FakeConfirmDialog(requireActivity(), StringDecryptor.decodeText(""))
        dialog.setMessage(StringDecryptor.decodeText(""))
        dialog.setConfirmText(StringDecryptor.decodeText(""))
        dialog.setIconRes(R.drawable.fake_icon_permission_2)
        dialog.setTitle(Html.fromHtml(StringDecryptor.decodeText("")))
        dialog.setConfirmListener(object : FakeConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(
                    requireActivity().packageName
                )
                requireActivity().startActivityForResult(intent, requestCode)
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    private fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(requireContext())
            .load(url)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(
                        PxUtils.dip2px(
                            16.0f
                        )
                    )
                )
            )
            .into(imageView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // --- Banner 适配器 ---
    private inner class BannerAdapter(
        val imageIds: List<Int>
    ) : RecyclerView.Adapter<BannerViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fake_banner_item, parent, false)
            return BannerViewHolder(view)
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            holder.contentView.findViewById<ImageView>(R.id.iv_icon)
                .setImageResource(imageIds[position % 4])
            holder.itemView.setOnClickListener {
                pageType = 2
                checkPermissionAndNavigate()
            }
        }

        override fun getItemCount(): Int = Int.MAX_VALUE
    }

    private inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val contentView: View = view
    }
}
