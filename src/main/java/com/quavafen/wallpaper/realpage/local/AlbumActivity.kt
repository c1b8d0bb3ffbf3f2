/*
 * Shows local media as a 4-column grid grouped into albums, lets the user mark at most one item,
 * preview it full-screen, and confirm it. Groups come from AlbumViewModel as LiveData;
 * refreshGroups pushes the current group into the adapter and keeps groupList for the album
 * drop-down. Grid taps, preview taps and both confirm buttons share the selectedBean field and the
 * items' isSelected flags, so only one item stays selected across groups. Confirming either posts
 * the file path on EventBus and finishes (pick mode) or routes onward with the bean. The preview
 * owns a VideoPlayView, which is released on close or pause and rebuilt on resume while the
 * preview is still visible.
 */
package com.quavafen.wallpaper.realpage.local

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.ActivityAlbumBinding
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView
import com.quavafen.wallpaper.view.ErrorLogger
import com.tools.base.ui.GridSpaceDecoration
import com.tools.base.utils.AppUtils
import com.xm.ark.adcore.utils.graphics.PxUtils
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.base.ext.applyStyle
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.StatusBarUtils
import java.io.File
import unnamed.ConfigStore

/**
 * 本地壁纸页面：按分组展示本地素材，支持预览与选择
 */
@Route(path = "/wallpaper/album")
class AlbumActivity : AbstractActivity<ActivityAlbumBinding>() {

    // 分组下拉弹窗
    private var popupView: AlbumPopupView? = null
    // 分组数据
    private val groupList = mutableListOf<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>()
    
    // 素材列表适配器
    private lateinit var albumAdapter: BaseQuickAdapter<WallPaperSourceBean.RecordsBean, BaseViewHolder>
    
    /**
     * Media kind for the whole page, marked for ARouter autowiring with 1 as the fallback; 2 takes
     * the image paths (no duration badge, still image in preview), and every other value takes the
     * video paths.
     */
    @JvmField
    @Autowired
    var mediaType: Int = 1

    /**
     * When true, confirming returns the chosen file path and closes the page; when false,
     * confirming routes to another page with the bean.
     */
    @JvmField
    @Autowired
    var pickMode: Boolean = false

    /**
     * Upper bound in bytes for the picked file, checked only in pick mode; with the Long.MAX_VALUE
     * default every existing file passes.
     */
    @JvmField
    @Autowired
    var maxFileSize: Long = Long.MAX_VALUE

    /**
     * Activity-scoped view model, so the loaded groups survive configuration changes while this
     * activity lives.
     */
    private val viewModel by viewModels<AlbumViewModel>()

    // 选中状态
    private var selectedBean: WallPaperSourceBean.RecordsBean? = null
    /**
     * Item currently or last shown in preview; onResume uses it to rebuild the player that onPause
     * released.
     */
    private var previewBean: WallPaperSourceBean.RecordsBean? = null
    // 预览播放器
    private var videoPlayView: VideoPlayView? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityAlbumBinding {
        return ActivityAlbumBinding.inflate(inflater)
    }

    /**
     * Id-to-view lookup cache filled by getViewById and emptied by clearViewCache.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Sets up the static UI: status bar, style-dependent icons and colors, list, album drop-down
     * and button listeners; the bottom bar starts in its unselected look.
     */
    override fun initView() {
        StatusBarUtils.setLightMode(this, false)

        // 设置返回图标
        if (!AppUtils.isDefaultStyle() && ConfigStore.isNatureStyle()) {
            // The nature back icon is used only when the app is not in the default style and the
            // nature flag is set; both back buttons change together so the list and the preview
            // match.
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature)
            binding.ivPreviewBack.setImageResource(R.drawable.ic_sys_back_nature)
        }

        // 按样式设置背景与分组标题颜色
        if (AppUtils.isStyleThree()) {
            // Each style branch colors the list and preview backgrounds and the album title; style
            // five leaves the list background as laid out.
            binding.layoutAlbum.setBackgroundColor(Color.parseColor(StringDecryptor.decodeText("")))
            binding.layoutPreview.setBackgroundColor(Color.parseColor(StringDecryptor.decodeText("")))
            binding.tvAlbumName.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
        } else if (AppUtils.isStyleFour()) {
            binding.layoutAlbum.setBackgroundColor(Color.parseColor(StringDecryptor.decodeText("")))
            binding.layoutPreview.setBackgroundColor(Color.parseColor(StringDecryptor.decodeText("")))
            binding.tvAlbumName.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
        } else if (AppUtils.isStyleFive()) {
            binding.layoutPreview.setBackgroundColor(Color.parseColor(StringDecryptor.decodeText("")))
            binding.tvAlbumName.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
        }

        // Routed through onBackPressed so that back inside the preview closes the preview instead
        // of finishing the activity.
        binding.ivBack.setOnClickListener { onBackPressed() }
        
        // The adapter must exist before any group data arrives, because refreshGroups calls
        // albumAdapter.setList and the lateinit field would throw if it were still unset.
        initAdapter()
        initPopup()
        
        binding.tvConfirm.setOnClickListener(clickListener)
        binding.tvPreview.setOnClickListener { onPreviewClick() }
        
        // 初始状态为未选中
        updateSelectView(false)
    }

    /**
     * Starts observing before asking for the load, so the first result from loadGroups reaches
     * refreshGroups; the observer is tied to this activity's lifecycle.
     */
    override fun initData() {
        viewModel.groupsLiveData.observe(this) { groups ->
            refreshGroups(groups)
        }
        // Groups are loaded for the autowired mediaType, so one page instance lists a single kind
        // of media.
        viewModel.loadGroups(mediaType)
    }

    // ==================== Adapter & Interaction ====================

    private fun initAdapter() {
        // Grid adapter built from R.layout.adapter_lazy_location; each bind sets the duration
        // badge, the selection icon for the current style, the icon's click handling and the
        // rounded thumbnail.
        albumAdapter = object : BaseQuickAdapter<WallPaperSourceBean.RecordsBean, BaseViewHolder>(
            R.layout.adapter_lazy_location
        ) {
            override fun convert(holder: BaseViewHolder, item: WallPaperSourceBean.RecordsBean) {
                // Image mode hides the duration row; every other mode shows the item's duration
                // formatted by formatDuration.
                if (mediaType == 2) {
                    holder.setGone(R.id.ll_video_duration, true)
                } else {
                    holder.setText(R.id.tv_duration, formatDuration(item.duration))
                }

                if (AppUtils.isStyleOne()) {
                    holder.setImageResource(
                        R.id.iv_select,
                        if (item.isSelected) R.drawable.selfmade_preview_sel_110724 else R.drawable.selfmade_preview_unsel_110724
                    )
                } else if (AppUtils.isStyleThree()) {
                    holder.setImageResource(
                        R.id.iv_select,
                        if (item.isSelected) R.drawable.selfmade_preview_sel_110735 else R.drawable.selfmade_preview_unsel_110735
                    )
                } else {
                    holder.setImageResource(
                        R.id.iv_select,
                        if (item.isSelected) R.drawable.selfmade_pic_sel else R.drawable.selfmade_pic_unsel
                    )
                }
                // The listener is set again on every bind; it reads the bean through
                // holder.adapterPosition so it acts on the row's current item instead of one
                // captured at bind time.
                holder.getView<View>(R.id.iv_select).setOnClickListener {
                    val bean = albumAdapter.data[holder.adapterPosition]
                    // The new state is read before the old selection is cleared. Tapping the
                    // already selected item gives false, so it ends unselected and selectedBean
                    // becomes null; tapping another item unselects the old one and selects the new
                    // one.
                    val isSelected = !bean.isSelected

                    // 清除旧选
                    selectedBean?.isSelected = false
                    // 设置新选
                    bean.isSelected = isSelected
                    // Keeps the single-selection rule: selectedBean is either null or the one bean
                    // whose isSelected is true.
                    selectedBean = if (isSelected) bean else null

                    // 刷新列表
                    albumAdapter.notifyDataSetChanged()
                    // 更新底部按钮 UI
                    updateSelectView(selectedBean?.isSelected == true)
                }

                // CenterCrop runs before RoundedCorners so the 16dp corners are cut on the cropped
                // square; a failed load shows the launcher icon.
                Glide.with(this@AlbumActivity)
                    .load(item.sourceUrlSmall)
                    .error(R.mipmap.ic_launcher)
                    .apply(
                        RequestOptions().transform(CenterCrop(), RoundedCorners(PxUtils.dip2px(16f)))
                    )
                    .into(holder.getView<ImageView>(R.id.iv_item_img))
            }

            // Turns a millisecond duration into an h:m:s or m:s text, with a prefix added to any
            // part below 10.
            private fun formatDuration(duration: Long): String {
                // Integer division drops the milliseconds, e.g. 3725000 ms becomes 3725 s, then 1
                // h, 2 min and 5 s.
                val totalSeconds = (duration.toInt()) / 1000
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60
                // The hour part appears only when hours > 0; 125000 ms gives 0 h, 2 min, 5 s and
                // so takes the shorter two-part form.
                return if (hours > 0) {
                    "${if (hours < 10) StringDecryptor.decodeText("") + hours else hours}:" +
                            "${if (minutes < 10) StringDecryptor.decodeText("") + minutes else minutes}:" +
                            "${if (seconds < 10) StringDecryptor.decodeText("") + seconds else seconds}"
                } else {
                    "${if (minutes < 10) StringDecryptor.decodeText("") + minutes else minutes}:" +
                            "${if (seconds < 10) StringDecryptor.decodeText("") + seconds else seconds}"
                }
            }
        }

        binding.rvAlbum.apply {
            // Four columns; the decoration gets the same span count plus the spacing dimensions it
            // uses between cells.
            layoutManager = GridLayoutManager(this@AlbumActivity, 4)
            addItemDecoration(
                GridSpaceDecoration(
                    4,
                    context.resources.getDimension(R.dimen.base_dp_4).toInt(),
                    context.resources.getDimension(R.dimen.base_dp_6).toInt(),
                    context.resources.getDimension(R.dimen.base_dp_12).toInt()
                )
            )
            adapter = albumAdapter
        }
        
        // 点击列表项 -> 预览
        albumAdapter.setOnItemClickListener { _, _, position ->
            val item = albumAdapter.data[position]
            // Tapping a cell opens the preview without changing selection; selecting happens only
            // through the cell's select icon or the preview's select button.
            showPreview(item)
        }
    }

    private fun initPopup() {
        // Opens the album drop-down under the title bar; a fresh AlbumPopupView is built on each
        // opening from the current groupList.
        binding.tvAlbumName.setOnClickListener { v ->
            if (groupList.isEmpty()) return@setOnClickListener
            // Nothing opens before any groups are loaded, and a second tap while the drop-down is
            // showing does not stack another one.
            if (popupView?.isShowing == true) return@setOnClickListener

            // The callback stores the chosen index so later reloads in refreshGroups keep showing
            // the same album, then updates the title and swaps the grid's data.
            popupView = AlbumPopupView(this, groupList) { index ->
                // 切换分组
                selectedIndex = index
                val entry = groupList[index]
                binding.tvAlbumName.text = entry.key
                albumAdapter.setList(entry.value)
            }
            
            // 显示在标题栏下方
            popupView?.showAsDropDown(binding.layoutTitleBar)
        }
    }

    
    /**
     * Applies freshly loaded groups: the title and grid follow the group at selectedIndex, then
     * groupList is replaced for the drop-down.
     */
    private fun refreshGroups(groups: List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>) {
        // The bounds check keeps a shorter reload from indexing past the end; with selectedIndex 3
        // and two groups, the title and grid keep their previous content.
        if (groups.size > selectedIndex) {
            binding.tvAlbumName.text = groups[selectedIndex].key
            albumAdapter.setList(groups[selectedIndex].value)
        }
        
        // 更新 popup 数据源
        groupList.clear()
        // The contents of groupList are replaced in place with clear and addAll.
        groupList.addAll(groups)
    }

    // ==================== Preview Logic ====================

    private fun showPreview(bean: WallPaperSourceBean.RecordsBean) {
        // Enters preview for one bean: reuses or creates the player, swaps the list for the
        // preview layer, wires the preview buttons for this bean and loads its media.
        previewBean = bean
        // The player is created lazily here because closePreview and onPause release it and set
        // the field to null.
        if (videoPlayView == null) {
            videoPlayView = VideoPlayView(this)
        }

        binding.layoutPreview.visibility = View.VISIBLE
        // The list is INVISIBLE rather than GONE, so the grid keeps its layout and scroll position
        // behind the preview.
        binding.layoutAlbum.visibility = View.INVISIBLE // Hide list
        binding.tvPreviewTitle.text = bean.title
        
        // 预览里的选中按钮 UI
        updateSelectIcon(bean.isSelected)
        
        // Both preview listeners are set again on every call so they capture the bean being shown
        // now.
        binding.ivPreviewBack.setOnClickListener { closePreview() }
        binding.ivPreviewSelect.setOnClickListener {
            // The old flag is read before the previous selection is cleared, for the same reason
            // as in the grid: re-tapping the selected bean clears it, and tapping a new bean moves
            // the single selection there.
            val wasSelected = bean.isSelected

            // 互斥：先取消旧选
            selectedBean?.isSelected = false
            bean.isSelected = !wasSelected
            selectedBean = if (bean.isSelected) bean else null
            
            updateSelectIcon(bean.isSelected)
            updateSelectView(selectedBean?.isSelected == true)
            
            // 刷新列表
            albumAdapter.notifyDataSetChanged()
        }
        
        binding.tvPreviewConfirm.setOnClickListener(clickListener)

        // The player exists at this point, so loadPreviewImage always attaches and starts it.
        loadPreviewImage(bean)
    }

    /**
     * Shows the still image in image mode or the video cover otherwise, then, when a player
     * exists, hooks its callbacks to the loading and cover views, puts it into the container and
     * starts loading the bean.
     */
    fun loadPreviewImage(bean: WallPaperSourceBean.RecordsBean) {
        // mediaType 为 2 时只显示图片，否则显示视频封面
        if (mediaType == 2) {
            binding.ivPreviewImage.visibility = View.VISIBLE
            binding.layoutVideo.visibility = View.GONE
            Glide.with(this).load(bean.sourceUrl)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivPreviewImage)
        } else {
            binding.layoutVideo.visibility = View.VISIBLE
            binding.ivPreviewImage.visibility = View.GONE
            binding.ivVideoCover.visibility = View.VISIBLE
            Glide.with(this).load(bean.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivVideoCover)
        }

        // The listener is set again on each load so its callbacks drive this screen's loading
        // indicator and cover.
        videoPlayView?.apply {
            setOnVideoStateListener(object : VideoPlayView.OnVideoStateListener {
                override fun onPrepared(duration: Int) {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("")
                    binding.viewLoading.visibility = View.GONE
                }

                // Buffering and seeking show the loading view; onPrepared, onReady and onError
                // hide it again.
                override fun onBuffering(position: Int) {
                    binding.viewLoading.visibility = View.VISIBLE
                }

                // The cover stays until the first frame or the ready state, so the user never sees
                // an empty video area.
                override fun onFirstFrame(position: Int) {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("")
                    binding.ivVideoCover.visibility = View.GONE
                }

                override fun onSeeking(position: Int) {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("")
                    binding.viewLoading.visibility = View.VISIBLE
                }

                override fun onStop() {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("")
                }

                override fun onReady(position: Int) {
                    binding.ivVideoCover.visibility = View.GONE
                    binding.viewLoading.visibility = View.GONE
                }

                override fun onError(errCode: Int, errMsg: String) {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("") + errCode
                    ErrorLogger.logError("$errMsg:$errCode")
                    binding.viewLoading.visibility = View.GONE
                }

                override fun onStart() {
                    StringDecryptor.decodeText("")
                    StringDecryptor.decodeText("")
                }
            })

            // The container is emptied before addView, because adding a view that already has this
            // parent would throw, and a previous player view is removed so players don't stack.
            binding.flVideoContainer.removeAllViews()
            binding.flVideoContainer.addView(this)

            // Playback starts only after the player reports its load as complete; calling start
            // earlier is avoided by this listener.
            setLoadCompleteListener {
                playVideo(this@apply)
            }

            // Loads the bean from position 0, so each preview starts at the beginning.
            play(bean, 0)
        }
    }

    private fun playVideo(videoPlayer: VideoPlayView) {
        videoPlayer.start()
    }

    /**
     * Leaves preview and shows the list again; the player is released and set to null so the next
     * preview builds a fresh one.
     */
    private fun closePreview() {
        binding.layoutPreview.visibility = View.GONE
        binding.layoutAlbum.visibility = View.VISIBLE
        // previewBean is kept, but onResume also checks preview visibility, so a closed preview is
        // not reopened.
        videoPlayView?.release()
        videoPlayView = null
    }

    // ==================== Actions ====================

    // 当前分组下标
    private var selectedIndex = 0

    /**
     * Styles the bottom bar's preview and confirm buttons for the selected or unselected state;
     * color, text and applyStyle arguments all depend on the active style.
     */
    private fun updateSelectView(isSelected: Boolean) {
        if (isSelected) {
            binding.tvPreview.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            binding.tvConfirm.setTextColor(
                if (AppUtils.isStyleOne()) Color.parseColor(StringDecryptor.decodeText(""))
                else if (AppUtils.isStyleTwo()) Color.parseColor(StringDecryptor.decodeText(""))
                else if (AppUtils.isStyleThree()) Color.parseColor(StringDecryptor.decodeText(""))
                else if (AppUtils.isStyleFour()) Color.parseColor(StringDecryptor.decodeText(""))
                else if (AppUtils.isStyleFive()) Color.parseColor(StringDecryptor.decodeText(""))
                else Color.parseColor(StringDecryptor.decodeText(""))
            )
            // Runs after the shared preview color set above, so style three overrides it.
            if (AppUtils.isStyleThree()) binding.tvPreview.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            binding.tvConfirm.text = StringDecryptor.decodeText("")

            if (AppUtils.isStyleTwo()) {
                binding.tvConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else if (AppUtils.isStyleThree()) {
                binding.tvConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else if (AppUtils.isStyleFour()) {
                binding.tvConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else if (AppUtils.isStyleFive()) {
                binding.tvConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else {
                binding.tvConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            }
        } else {
            if (AppUtils.isStyleThree()) {
                binding.tvPreview.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
                binding.tvConfirm.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            } else if (AppUtils.isStyleFour()) {
                binding.tvPreview.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
                binding.tvConfirm.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            } else if (AppUtils.isStyleFive()) {
                binding.tvPreview.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
                binding.tvConfirm.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            } else {
                binding.tvPreview.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
                binding.tvConfirm.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            }

            if (AppUtils.isStyleTwo()) {
                binding.tvConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else if (AppUtils.isStyleFour()) {
                binding.tvConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else if (AppUtils.isStyleThree()) {
                binding.tvConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else {
                binding.tvConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            }
            binding.tvConfirm.text = StringDecryptor.decodeText("")
        }
    }

    /**
     * Styles the preview screen's confirm button and select icon from the shown bean's state; each
     * style has its own drawable and applyStyle arguments.
     */
    private fun updateSelectIcon(isSelected: Boolean) {
        if (isSelected) {
            if (AppUtils.isStyleTwo()) {
                binding.tvPreviewConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else if (AppUtils.isStyleThree()) {
                binding.tvPreviewConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else if (AppUtils.isStyleFour()) {
                binding.tvPreviewConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else if (AppUtils.isStyleFive()) {
                binding.tvPreviewConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else {
                binding.tvPreviewConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            }
            binding.tvPreviewConfirm.setTextColor(
                if (AppUtils.isStyleOne()) Color.parseColor(StringDecryptor.decodeText(""))
                else if (AppUtils.isStyleTwo()) Color.parseColor(StringDecryptor.decodeText(""))
                else if (AppUtils.isStyleFour()) Color.parseColor(StringDecryptor.decodeText(""))
                else if (AppUtils.isStyleThree()) Color.parseColor(StringDecryptor.decodeText(""))
                else if (AppUtils.isStyleFive()) Color.parseColor(StringDecryptor.decodeText(""))
                else Color.parseColor(StringDecryptor.decodeText(""))
            )
            binding.ivPreviewSelect.setImageResource(
                if (AppUtils.isStyleOne()) R.drawable.selfmade_preview_sel_110724
                else if (AppUtils.isStyleTwo()) R.drawable.selfmade_preview_sel_110726
                else if (AppUtils.isStyleThree()) R.drawable.selfmade_preview_sel_110735
                else R.drawable.selfmade_pic_sel
            )
            binding.tvPreviewConfirm.text = StringDecryptor.decodeText("")
        } else {
            // The unselected color set here is overridden further down for styles three, four and
            // five, which set their own color after applyStyle.
            binding.tvPreviewConfirm.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            if (AppUtils.isStyleTwo()) {
                binding.tvPreviewConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            } else if (AppUtils.isStyleThree()) {
                binding.tvPreviewConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
                binding.tvPreviewConfirm.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            } else if (AppUtils.isStyleFour()) {
                binding.tvPreviewConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
                binding.tvPreviewConfirm.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            } else if (AppUtils.isStyleFive()) {
                binding.tvPreviewConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
                binding.tvPreviewConfirm.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            } else {
                binding.tvPreviewConfirm.applyStyle(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            }
            binding.ivPreviewSelect.setImageResource(
                if (AppUtils.isStyleOne()) R.drawable.selfmade_preview_unsel_110724
                else if (AppUtils.isStyleTwo()) R.drawable.selfmade_preview_unsel_110726
                else if (AppUtils.isStyleThree()) R.drawable.selfmade_preview_unsel_110735
                else R.drawable.selfmade_preview_unsel
            )
            binding.tvPreviewConfirm.text = StringDecryptor.decodeText("")
        }
    }
    
    /**
     * Shared by the bottom confirm button and the preview confirm button; it checks in order for a
     * selection, for the preview button's text state, then for the item's flag, before picking or
     * routing.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        if (selectedBean == null) {
            ToastUtils.showShort(StringDecryptor.decodeText(""))
        }

        // Only the preview button is gated by its own text: when that text contains the checked
        // string, the handler shows a toast and stops before any pick or routing.
        if (view == binding.tvPreviewConfirm) {
             if (binding.tvPreviewConfirm.text.contains(StringDecryptor.decodeText(""))) {
                 ToastUtils.showShort(StringDecryptor.decodeText(""))
                 return@OnClickListener
             }
        }

        // Nothing more happens when nothing is selected; the null case was already reported by the
        // toast above.
        selectedBean?.let { bean ->
            if (!bean.isSelected) {
                ToastUtils.showShort(StringDecryptor.decodeText(""))
            } else if (pickMode) {
                // 选择模式：文件大小符合时回传路径并关闭页面
                val file = File(bean.sourceUrl)
                // In pick mode sourceUrl is read as a local file path; a missing file ends the
                // click with no message.
                if (file.exists()) {
                    if (file.length() > maxFileSize) {
                        // The limit is shown in whole megabytes by integer division, e.g. 10485760
                        // bytes reads as 10 and 15000000 bytes as 14.
                        ToastUtils.showShort(StringDecryptor.decodeText("") + maxFileSize / 1024 / 1024 + StringDecryptor.decodeText(""))
                    } else {
                        // The path is posted before finish, so whoever listens on this EventBus
                        // key gets it while this page closes.
                        EventBus.post(StringDecryptor.decodeText(""), bean.sourceUrl)
                        finish()
                    }
                }
            } else {
                // Outside pick mode the page stays open and the chosen bean travels to the next
                // route with mediaType, as a Serializable extra.
                ARouter.getInstance()
                    .build(StringDecryptor.decodeText(""))
                    .withInt(StringDecryptor.decodeText(""), mediaType)
                    .withSerializable(StringDecryptor.decodeText(""), bean)
                    .navigation()
            }
        }
    }

    /**
     * The bottom preview button opens the current selection, not the last previewed item; with no
     * selection it only shows a toast.
     */
    private fun onPreviewClick() {
        selectedBean?.let { showPreview(it) } ?: ToastUtils.showShort(StringDecryptor.decodeText(""))
    }

    /**
     * While the preview is visible, back closes it and keeps the activity; otherwise normal back
     * handling applies.
     */
    override fun onBackPressed() {
        if (binding.layoutPreview.visibility == View.VISIBLE) {
            closePreview()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The player is released whenever the activity pauses so it does not keep playing in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        videoPlayView?.release()
        videoPlayView = null
    }

    /**
     * Because onPause dropped the player, a still visible preview is rebuilt here through
     * showPreview, which creates a new player and starts the bean again from 0.
     */
    override fun onResume() {
        super.onResume()
        // 返回页面时若仍在预览，重新加载预览
        if (previewBean != null && binding.layoutPreview.visibility == View.VISIBLE) {
            showPreview(previewBean!!)
        }
    }

    /**
     * Looks up a view by id, using the cache first and falling back to findViewById.
     */
    fun getViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            // Only found views are cached, so an id with no view is searched again on every call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
