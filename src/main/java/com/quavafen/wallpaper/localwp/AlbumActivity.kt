/*
 * Lets the user browse local media grouped into albums, pick one item, preview it, and then either
 * return its path or route it onward. AlbumViewModel loads groups for mediaType, and
 * onAlbumsLoaded keeps them in albumGroups and shows the group at tabIndex in a four-column grid;
 * the album title opens AlbumPopupView to switch groups. Tapping a cell opens the preview pane
 * through showVideo and loadPreview. Grid and preview selection both keep at most one bean flagged
 * isSelected, held in selectedBean. onPause releases the player, and onResume rebuilds it from
 * previewBean while the preview is visible.
 */
package com.quavafen.wallpaper.localwp

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.ActivityAlbumFakeBinding
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView
import com.quavafen.wallpaper.realpage.local.AlbumPopupView
import com.quavafen.wallpaper.realpage.local.AlbumViewModel
import com.quavafen.wallpaper.view.ErrorLogger
import com.tools.base.ui.GridSpaceDecoration
import com.tools.base.utils.AppUtils
import com.xm.ark.adcore.utils.graphics.PxUtils
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.StatusBarUtils
import java.io.File
import kotlin.jvm.JvmField
import unnamed.ConfigStore

@Route(path = "/fake/album")
class AlbumActivity : AbstractActivity<ActivityAlbumFakeBinding>() {

    /**
     * Only the value 2 is treated as images, in convert and loadPreview; every other value takes
     * the video branches. The value is also passed to loadGroups and forwarded when routing on.
     */
    @JvmField
    @Autowired
    var mediaType = 1 // 1视频、2图片

    /**
     * Compared with File.length(), so it is in bytes; the default puts no practical limit on size,
     * and it is checked only when pickLocalFile is true.
     */
    @JvmField
    @Autowired
    var maxFileSize = Long.MAX_VALUE // 最大文件大小

    /**
     * When true, confirm posts the file path on EventBus and finishes; when false, it routes
     * onward with the whole bean.
     */
    @JvmField
    @Autowired
    var pickLocalFile = false // 选中后直接返回文件路径

    private val viewModel by viewModels<AlbumViewModel>()

    /**
     * The popup receives this same list instance, so the clear and addAll in onAlbumsLoaded change
     * what its positions point to.
     */
    private val albumGroups = mutableListOf<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>()
    /**
     * Kept across reloads, so a new group list shows the same position if it has enough entries.
     */
    private var tabIndex = 0
    private lateinit var recordAdapter: BaseQuickAdapter<WallPaperSourceBean.RecordsBean, BaseViewHolder>

    /**
     * Null whenever the preview is closed or the activity is paused; showVideo creates it again on
     * demand.
     */
    private var videoView: VideoPlayView? = null
    /**
     * The one bean whose isSelected flag is set, or null; both toggle handlers clear the previous
     * bean's flag through this field first.
     */
    private var selectedBean: WallPaperSourceBean.RecordsBean? = null
    /**
     * Set on every preview and never cleared, so onResume can reopen the last previewed item.
     */
    private var previewBean: WallPaperSourceBean.RecordsBean? = null
    private var albumPopup: AlbumPopupView? = null

    /**
     * Shared by the grid confirm button and the preview confirm button, so it first checks which
     * view fired it.
     */
    private val confirmClickListener = View.OnClickListener {
        var bean: WallPaperSourceBean.RecordsBean?
        if (selectedBean == null) {
            com.blankj.utilcode.util.ToastUtils.showShort(StringDecryptor.decodeText(""))
        }

        // Only the preview button's label is checked; updateSelectIcon sets that label, and a
        // matching label shows a toast and stops here.
        if (it == binding.tvPreviewConfirm) {
            val buttonText = binding.tvPreviewConfirm.text
            if (buttonText.contains(StringDecryptor.decodeText(""))) {
                com.blankj.utilcode.util.ToastUtils.showShort(StringDecryptor.decodeText(""))
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@OnClickListener
            }
        }

        bean = selectedBean

        // Stops when selectedBean's flag has been cleared, so only a bean that is still selected
        // gets returned or routed.
        if (bean != null && !bean.isSelected) {
            com.blankj.utilcode.util.ToastUtils.showShort(StringDecryptor.decodeText(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return@OnClickListener
        }

        if (bean != null) {
            // Example: a maxFileSize of 10485760 gives sizeMb 10, so a 12 MB file shows a toast
            // with 10 and the screen stays open. A path that does not exist does nothing.
            if (pickLocalFile) {
                val file = File(bean.sourceUrl)
                if (file.exists()) {
                    if (file.length() > maxFileSize) {
                        // Integer division truncates, so a limit of 5767168 bytes (5.5 MB) is
                        // shown as 5.
                        val sizeMb = maxFileSize / 1024 / 1024
                        ToastUtils.showShort(StringDecryptor.decodeText("") + sizeMb + StringDecryptor.decodeText(""))
                    } else {
                        EventBus.post(StringDecryptor.decodeText(""), bean.sourceUrl)
                        finish()
                    }
                }
            } else {
                ARouter.getInstance()
                    .build(StringDecryptor.decodeText(""))
                    .withInt(StringDecryptor.decodeText(""), mediaType)
                    .withSerializable(StringDecryptor.decodeText(""), bean)
                    .navigation()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Toggles the previewed bean. Example: with A selected, tapping B clears A, sets B and makes
     * selectedBean B; tapping B again sees wasSelected true, clears B and sets selectedBean null.
     */
    @SensorsDataInstrumented
    private fun onSelectClick(
        bean: WallPaperSourceBean.RecordsBean,
        view: View
    ) {
        val wasSelected = bean.isSelected
        selectedBean?.isSelected = false
        bean.isSelected = !wasSelected
        if (bean.isSelected) {
            selectedBean = bean
        } else {
            selectedBean = null
        }
        updateSelectIcon(bean.isSelected)
        updateConfirmButton(selectedBean != null && selectedBean!!.isSelected)
        // Refreshes the whole grid because the cell that lost its flag may be anywhere in the
        // list.
        recordAdapter.notifyDataSetChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Builds a fresh popup each time none is showing; its callback switches tabIndex, the grid
     * list and the title together.
     */
    private fun onAlbumTitleClick(view: View) {
        if (albumGroups.isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        
        // 如果弹窗已经显示，不重复显示
        if (albumPopup?.isShowing == true) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        
        // 创建新的弹窗
        albumPopup = AlbumPopupView(this, albumGroups) { position ->
            // 选择相册后的回调
            tabIndex = position
            recordAdapter.setList(albumGroups[position].value)
            binding.tvAlbumName.text = albumGroups[position].key
        }
        // 在标题栏下方弹出
        albumPopup?.showAsDropDown(binding.layoutTitleBar)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Releases the player before dropping the reference so its resources are freed, then returns
     * to the grid.
     */
    @SensorsDataInstrumented
    private fun onCloseVideoClick(view: View) {
        binding.layoutPreview.visibility = View.GONE
        binding.layoutAlbum.visibility = View.VISIBLE
        videoView?.release()
        videoView = null
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * While the preview is showing, back only closes it; a second back leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.layoutPreview.visibility == View.VISIBLE) {
            binding.layoutPreview.visibility = View.GONE
            binding.layoutAlbum.visibility = View.VISIBLE
            videoView?.release()
            videoView = null
            return
        }
        super.onBackPressed()
    }

    /**
     * Opens the preview for the current selection, or shows a toast when nothing is selected.
     */
    @SensorsDataInstrumented
    private fun onPlayClick(view: View) {
        selectedBean?.let { showVideo(it) } ?: run { ToastUtils.showShort(StringDecryptor.decodeText("")) }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * onPause set videoView to null, so showVideo creates a new player, and play restarts from
     * position 0.
     */
    override fun onResume() {
        super.onResume()
        
        // 如果播放界面正在显示，重新创建或恢复视频状态
        if (previewBean != null && binding.layoutPreview.visibility == View.VISIBLE) {
            // 重新显示视频（会重新创建 videoView）
            previewBean?.let { showVideo(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        
        // 释放视频资源
        videoView?.release()
        videoView = null
    }

    /**
     * recordAdapter is lateinit, so initAdapter must run before onAlbumsLoaded or the album popup
     * use it.
     */
    override fun initView() {
        StatusBarUtils.setLightMode(this, false)
        // The back icons are swapped only when the app is not in its default style and the nature
        // style is on.
        if (!AppUtils.isDefaultStyle() && ConfigStore.isNatureStyle()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature)
            binding.ivPreviewBack.setImageResource(R.drawable.ic_sys_back_nature)
        }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        initAdapter()
        initAlbumSwitch()
        binding.tvConfirm.setOnClickListener(confirmClickListener)
        binding.tvPreview.setOnClickListener { onPlayClick(it) }
        updateConfirmButton(false)
    }

    /**
     * The observer sends each group list to onAlbumsLoaded; loadGroups then loads groups for the
     * current mediaType.
     */
    override fun initData() {
        viewModel.groupsLiveData.observe(this) { groups -> onAlbumsLoaded(groups) }
        viewModel.loadGroups(mediaType)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAlbumFakeBinding =
        ActivityAlbumFakeBinding.inflate(inflater)


    private fun initAdapter() {
        recordAdapter = object : BaseQuickAdapter<WallPaperSourceBean.RecordsBean,BaseViewHolder>(R.layout.adapter_lazy_location, null) {

            override fun convert(holder: BaseViewHolder, bean: WallPaperSourceBean.RecordsBean) {
                // For images the duration row is hidden. mediaType does not change after launch,
                // so recycled cells never need it shown again.
                if (mediaType == 2) {
                    holder.setGone(R.id.ll_video_duration, true)
                } else {
                    holder.setText(R.id.tv_duration, formatDuration(bean.duration))
                }
                val selectIcon = holder.getView<View>(R.id.iv_select)
                holder.setImageResource(
                    R.id.iv_select,
                    if (bean.isSelected) R.drawable.fake_selfmade_pic_sel else R.drawable.selfmade_pic_unsel
                )
                // The listener is set again on each bind and reads the holder's position when
                // clicked, so it acts on the cell's current item.
                selectIcon.setOnClickListener { onSelectItemClick(holder, it) }
                // Thumbnails load from sourceUrlSmall, are center-cropped, then rounded to 16dp,
                // with the launcher icon shown on error.
                Glide.with(this@AlbumActivity)
                    .load(bean.sourceUrlSmall)
                    .error(R.mipmap.ic_launcher)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(
                                    PxUtils.dip2px(16f)
                                )
                            )
                    )
                    .into(holder.getView<ImageView>(R.id.iv_item_img))
            }

            // Duration is in milliseconds. Example: 3725000 gives totalSec 3725, then h 1, m 2, s
            // 5, so the three-part form is used; any part under 10 gets the decoded prefix.
            private fun formatDuration(duration: Long): String {
                val totalSec = duration.toInt() / 1000
                val h = totalSec / 3600
                val m = (totalSec % 3600) / 60
                val s = totalSec % 60
                return if (h > 0) {
                    "${if (h < 10) "${StringDecryptor.decodeText("")}$h" else h}:${if (m < 10) "${StringDecryptor.decodeText("")}$m" else m}:${if (s < 10) "${StringDecryptor.decodeText("")}$s" else s}"
                } else {
                    "${if (m < 10) "${StringDecryptor.decodeText("")}$m" else m}:${if (s < 10) "${StringDecryptor.decodeText("")}$s" else s}"
                }
            }

            // Same single-selection toggle as onSelectClick but started from the grid, so only the
            // grid confirm label is updated, not the preview icon.
            @SensorsDataInstrumented
            private fun onSelectItemClick(holder: BaseViewHolder, view: View) {
                val current = recordAdapter.data[holder.adapterPosition]
                val wasSelected = current.isSelected
                selectedBean?.isSelected = false
                current.isSelected = !wasSelected
                selectedBean = if (current.isSelected) current else null
                recordAdapter.notifyDataSetChanged()
                updateConfirmButton(selectedBean?.isSelected == true)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        // The span count of 4 must match the first argument of GridSpaceDecoration, or the spacing
        // will not line up with the columns.
        binding.rvAlbum.layoutManager = GridLayoutManager(this, 4)
        binding.rvAlbum.addItemDecoration(
            GridSpaceDecoration(4, binding.rvAlbum.getContext().resources.getDimension(R.dimen.base_dp_4).toInt(),binding.rvAlbum.getContext().resources.getDimension(R.dimen.base_dp_6).toInt(),binding.rvAlbum.getContext().resources.getDimension(R.dimen.base_dp_12).toInt() )
        )
        binding.rvAlbum.adapter = recordAdapter
        // Tapping a cell anywhere other than its select icon opens the preview.
        recordAdapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }

    private fun onItemClick(position: Int) {
        showVideo(recordAdapter.data[position])
    }

    private fun initAlbumSwitch() {
        binding.tvAlbumName.setOnClickListener { onAlbumTitleClick(it) }
    }

    /**
     * If the new list has tabIndex or fewer entries, including an empty list, the title and grid
     * keep their previous content.
     */
    private fun onAlbumsLoaded(list: List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>) {
        if (list.size > tabIndex) {
            binding.tvAlbumName.text = list[tabIndex].key
            recordAdapter.setList(list[tabIndex].value)
        }
        albumGroups.clear()
        albumGroups.addAll(list)
    }

    /**
     * Called from grid taps, the play button and onResume. It rebinds the preview listeners each
     * time so select and confirm act on this bean; the grid is made INVISIBLE, not GONE, so its
     * layout is kept.
     */
    private fun showVideo(bean: WallPaperSourceBean.RecordsBean) {
        previewBean = bean
        // 只在需要时创建 video instance
        if (videoView == null) {
            videoView = VideoPlayView(this)
        }
        binding.layoutPreview.visibility = View.VISIBLE
        binding.layoutAlbum.visibility = View.INVISIBLE
        binding.tvPreviewTitle.text = bean.title
        updateSelectIcon(bean.isSelected)
        binding.ivPreviewBack.setOnClickListener { onCloseVideoClick(it) }
        binding.ivPreviewSelect.setOnClickListener { onSelectClick(bean, it) }
        binding.tvPreviewConfirm.setOnClickListener(confirmClickListener)
        loadPreview(bean)
    }

    /**
     * For videos the cover stays visible until the player reports onReady or onFirstFrame.
     */
    fun loadPreview(bean: WallPaperSourceBean.RecordsBean) {

        if (mediaType == 2) {
            // 图片
            binding.ivPreviewImage.visibility = View.VISIBLE
            binding.layoutVideo.visibility = View.GONE
            Glide.with(this@AlbumActivity).load(bean.sourceUrl)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivPreviewImage)
        } else {
            // 视频
            binding.layoutVideo.visibility = View.VISIBLE
            binding.ivPreviewImage.visibility = View.GONE
            binding.ivVideoCover.visibility = View.VISIBLE
            Glide.with(this@AlbumActivity).load(bean.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivVideoCover)
        }
        // This block runs for both media types whenever a player exists: it moves the player into
        // the emptied container, starts playback once loading completes, and plays from position
        // 0.
        videoView?.apply {
            setOnVideoStateListener(object : VideoPlayView.OnVideoStateListener {
                override fun onError(errCode: Int, errMsg: String) {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("") + errCode

                    // Errors are logged as the message and code joined by a colon, and the loading
                    // indicator is hidden.
                    ErrorLogger.logError("$errMsg:$errCode")
                    binding.viewLoading.visibility = View.GONE
                }

                override fun onPrepared(duration: Int) {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("")
                    binding.viewLoading.visibility = View.GONE
                }

                override fun onBuffering(position: Int) {
                    binding.viewLoading.visibility = View.VISIBLE
                }

                override fun onSeeking(position: Int) {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("")
                    binding.viewLoading.visibility = View.VISIBLE
                }

                override fun onStart() {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("")
                }

                override fun onReady(position: Int) {
                    binding.ivVideoCover.visibility = View.GONE
                    binding.viewLoading.visibility = View.GONE
                }

                override fun onStop() {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("")
                }

                override fun onFirstFrame(position: Int) {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("")
                    binding.ivVideoCover.visibility = View.GONE
                }
            })
            binding.flVideoContainer.removeAllViews()
            binding.flVideoContainer.addView(this)
            setLoadCompleteListener {
                startVideoPlayback(this)
            }
            play(bean, 0)
        }
    }

    private fun startVideoPlayback(player: VideoPlayView) {
        player.start()
    }

    /**
     * Sets the grid confirm button's label according to whether a bean is currently selected.
     */
    private fun updateConfirmButton(selected: Boolean) {
        binding.tvConfirm.text = if (selected) StringDecryptor.decodeText("") else StringDecryptor.decodeText("")
        
    }

    private fun updateSelectIcon(selected: Boolean) {
        if (selected) {
            Color.parseColor(StringDecryptor.decodeText(""))
            binding.ivPreviewSelect.setImageResource(R.drawable.fake_selfmade_preview_sel)
            binding.tvPreviewConfirm.text = StringDecryptor.decodeText("")
            
        } else {
            binding.ivPreviewSelect.setImageResource(R.drawable.fake_selfmade_preview_unsel)
            binding.tvPreviewConfirm.text = StringDecryptor.decodeText("")
            
        }
    }
}
