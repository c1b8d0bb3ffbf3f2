/*
 * Builds an image-to-image screen where the user picks a source picture, types a prompt, chooses a
 * resolution and a style from lists supplied by the view model, and sets a strength between 0 and
 * 1. The generate button sends all of these as extras to another routed page. initView creates
 * both adapters over the two backing lists and wires the controls. initData then fills those same
 * lists from the config and subscribes to bus events that set the picked image, refresh the login
 * or quota display, or reset the whole form. Picking an image passes through a permission check,
 * an explanation dialog shown on first use, and a settings dialog whose result re-runs the same
 * check.
 */
package com.quavafen.ai

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rn.io.utils.PrefsUtil
import com.quavafen.ai.databinding.FragmentImg2ImgBinding
import com.quavafen.ai.model.AIViewModel
import com.quavafen.ai.model.bean.ResolutionBean
import com.quavafen.ai.model.bean.StyleBean
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.realpage.dialog.NormalDialog
import com.quavafen.wallpaper.utils.AppRouter
import com.quavafen.wallpaper.utils.CallbackRunner
import com.tools.base.ui.GridSpaceDecoration
import com.tools.base.utils.AppUtils
import com.tools.base.utils.EventLogger
import com.obraren.tool.base.ext.gone
import com.obraren.tool.base.ext.applyStyle
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.QuotaUtils
import unnamed.ApiEndpoints
import unnamed.DialogActionListener
import unnamed.LoginChecker

class Img2ImgFragment : AbstractFragment<FragmentImg2ImgBinding>() {
    /**
     * Path of the picked source image, where null means none is picked. setupSelectedImage sets
     * it, and both the delete button and the reset event clear it. Generate refuses to proceed
     * while it is null or empty.
     */
    private var imagePath: String? = null
    /**
     * Backing list owned by resolutionAdapter. initData clears and refills it in place, so the
     * adapter keeps pointing at the same list object.
     */
    private val resolutionList: MutableList<ResolutionBean> = mutableListOf()
    /**
     * Backing list owned by styleAdapter, refilled in place by initData in the same way as the
     * resolution list.
     */
    private val styleList: MutableList<StyleBean> = mutableListOf()
    private lateinit var resolutionAdapter: BaseQuickAdapter<ResolutionBean, BaseViewHolder>
    /**
     * Request code used when opening the app settings page. onActivityResult compares against it
     * to know when to re-run the permission check.
     */
    private val requestCode = 666
    private val viewModel: AIViewModel by viewModels()
    private val maxCount = 10

    /**
     * Wires three controls: deleting the picked image, starting generation, and collapsing or
     * expanding the settings panel.
     */
    private fun setupClickListeners() {
        binding.ivDeleteImage.setOnClickListener {
            // Passing resource 0 clears the drawable, and the add-image tile is shown again in its
            // place.
            binding.ivSelectedImage.setImageResource(0)
            binding.ivDeleteImage.visibility = View.GONE
            binding.layoutAddImage.visibility = View.VISIBLE
            imagePath = null
        }

        binding.layoutGenerate.setOnClickListener {
            EventLogger.logEvent(
                StringDecryptor.decodeText(""),
                StringDecryptor.decodeText(""),
            )
            EventLogger.logEvent(
                StringDecryptor.decodeText(""),
                StringDecryptor.decodeText(""),
            )
            // Generation needs both config lists to be loaded, because the selected indices below
            // are read straight from them. Until both are filled, only a toast is shown.
            if (!resolutionList.isNullOrEmpty() && !styleList.isNullOrEmpty()) {
                if (imagePath.isNullOrEmpty()) {
                    ToastUtils.showShort(StringDecryptor.decodeText(""))
                    return@setOnClickListener
                }
                val inputText = binding.etInput.text.toString()
                // Maps seek bar progress to a 0–1 fraction, so progress 75 becomes 0.75f.
                val strength = binding.seekBarStrength.progress.toFloat() / 100
                val trimmedInput = inputText.trim()

                // A logged-out user whose stored quota count is above zero is sent to a URL page
                // instead of the generate page, and the click stops there.
                if (!LoginChecker.isLoggedIn() && QuotaUtils.getInt(StringDecryptor.decodeText("")) > 0) {
                    AppRouter.openUrl(
                        requireContext(),
                        ApiEndpoints.buildUrl(
                            StringDecryptor.decodeText(""),
                            null
                        ),
                        true
                    )
                    return@setOnClickListener
                }

                // Passes the trimmed prompt, a fixed int 2, and the selected style's type and icon
                // id. It also passes the selected resolution's type and ratio, the strength and
                // the image path. The icon id and the ratio are values written into the beans when
                // their rows were bound.
                ARouter.getInstance().build(StringDecryptor.decodeText(""))
                    .withString(StringDecryptor.decodeText(""), trimmedInput)
                    .withInt(StringDecryptor.decodeText(""), 2)
                    .withString(StringDecryptor.decodeText(""), styleList[selectedStyleIndex].type)
                    .withString(StringDecryptor.decodeText(""), resolutionList[selectedResolutionIndex].type)
                    .withInt(StringDecryptor.decodeText(""), styleList[selectedStyleIndex].imageRes)
                    .withFloat(
                        StringDecryptor.decodeText(""),
                        resolutionList[selectedResolutionIndex].ratio
                    )
                    .withFloat(StringDecryptor.decodeText(""), strength)
                    .withString(StringDecryptor.decodeText(""), imagePath ?: "")
                    .navigation()
            } else {
                ToastUtils.showShort(StringDecryptor.decodeText(""))
            }
        }
        
        // Collapsing animates the panel height down to 0 and then hides it. Expanding only makes
        // it visible, with no animation.
        binding.tvToggleSettings.setOnClickListener {
            if (binding.layoutSettings.visibility == View.VISIBLE) {
                // Captures the current height, say 300 px, so the animator runs from 300 to 0 and
                // that height can be put back afterwards.
                val startHeight = binding.layoutSettings.height
                val animator = ValueAnimator.ofInt(startHeight, 0)
                animator.addUpdateListener {
                    val layoutParams = binding.layoutSettings.layoutParams
                    layoutParams.height = it.animatedValue as Int
                    binding.layoutSettings.layoutParams = layoutParams
                    // On the last frame, the fraction reaches 1. The panel is hidden first, then
                    // its height is put back so that the next expand shows it at full size.
                    if (it.animatedFraction == 1f) {
                        binding.layoutSettings.visibility = View.GONE
                        // 动画结束后需要重置高度，不然下次显示时高度就为0
                        layoutParams.height = startHeight
                        binding.layoutSettings.layoutParams = layoutParams
                    }
                }
                animator.duration = 500
                // 启动动画
                animator.start()
                // The arrow icon switches as soon as the collapse starts, not when it ends.
                binding.tvToggleSettings.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.creat_ic_upcreat_ic_up,
                    0
                );
            } else {
                binding.tvToggleSettings.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.creat_ic_downcreat_ic_down,
                    0
                );
                binding.layoutSettings.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 比例选择
     */
    private var selectedResolutionIndex = 0
    /**
     * Builds the three-column size grid. A click records the position and rebinds every row so
     * that only one row looks selected.
     */
    private fun setupResolutionList() {
        resolutionAdapter =
            object : BaseQuickAdapter<ResolutionBean, BaseViewHolder>(R.layout.ai_item_size, resolutionList) {
                // Each bind writes a ratio into the bean based on its position: 0 gives 1f, 1
                // gives 0.75f and 2 gives 1.34f. Any later position keeps whatever ratio the bean
                // already had. Generate reads this field, so a row must have been bound before its
                // ratio is set.
                override fun convert(holder: BaseViewHolder, item: ResolutionBean) {
                    //计算出比例
                    if (holder.adapterPosition == 0) {
                        item.ratio = 1f
                    } else if (holder.adapterPosition == 1) {
                        item.ratio = 0.75f
                    } else if (holder.adapterPosition == 2) {
                        item.ratio = 1.34f
                    }
                    holder.setText(R.id.tv_size, item.desc)
                    // Compares against the stored index rather than any flag on the bean, so
                    // changing selectedResolutionIndex and then notifying is enough to move the
                    // highlight.
                    if (holder.adapterPosition == selectedResolutionIndex) {
                        // 选中状态
                        holder.setTextColor(R.id.tv_size, Color.parseColor(StringDecryptor.decodeText("")))
                        holder.getView<View>(R.id.tv_size).applyStyle(
                            StringDecryptor.decodeText(""),
                            StringDecryptor.decodeText(""),
                            StringDecryptor.decodeText(""),
                            StringDecryptor.decodeText(""),
                            StringDecryptor.decodeText("")
                        )
                    } else {
                        // 未选中状态
                        holder.setTextColor(R.id.tv_size, Color.parseColor(StringDecryptor.decodeText("")))
                        holder.getView<View>(R.id.tv_size).applyStyle(
                            StringDecryptor.decodeText(""),
                            StringDecryptor.decodeText(""),
                            StringDecryptor.decodeText(""),
                            StringDecryptor.decodeText(""),
                            StringDecryptor.decodeText("")
                        )
                    }
                }
            }
        // A full notify is used so that the previously selected row is also rebound and loses its
        // highlight.
        resolutionAdapter.setOnItemClickListener { adapter, view, position ->
            selectedResolutionIndex = position
            adapter.notifyDataSetChanged()
        }
        binding.rvSize.apply {
            adapter = resolutionAdapter
            // The spacing decoration is also given 3 columns, and the two 8dp values and the 12dp
            // value are passed to it.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(
                GridSpaceDecoration(
                    3,
                    context.resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_8).toInt(),
                    context.resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_8).toInt(),
                    context.resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_12).toInt(),
                )
            )
        }
    }

    /**
     * 输入文字监听
     */
    private fun setupTextWatcher() {
        // Only afterTextChanged does work. It shows the current character count of the prompt,
        // with spaces included.
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reads the length from the EditText itself rather than from s, which gives the same
            // text after the change.
            override fun afterTextChanged(s: Editable?) {
                binding.tvTextCount.text = binding.etInput.text.length.toString()
            }
        })
    }

    /**
     * 风格列表
     */
    private var selectedStyleIndex = 0
    private lateinit var styleAdapter: BaseQuickAdapter<StyleBean, BaseViewHolder>
    /**
     * Builds the horizontal style strip. Each row shows the style's description and icon, and a
     * marker view highlights the selected row.
     */
    private fun setupStyleAdapter() {
        styleAdapter =
            object : BaseQuickAdapter<StyleBean, BaseViewHolder>(R.layout.ai_item_style_2, styleList) {
                override fun convert(holder: BaseViewHolder, item: StyleBean) {
                    holder.setText(R.id.tv_style, item.desc)
                    val styleType = item.type
                    // A non-zero imageRes on the bean takes priority. Otherwise the style type is
                    // matched against the branch keys in order, the first match wins, and an
                    // unmatched type falls back to the wash-painting icon.
                    val resId = item.imageRes.takeIf { it != 0 } ?: when (styleType) {
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_concept_art
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_watercolour_2
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_paper_cut_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_illustration
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_oil_painting
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_thick_paint_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_portraiture
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_monster_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_realistic_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_dark_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_cyberpunk
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_japanese_anime_2
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_25d_2
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_black_white_sketch
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_ancient
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_sci_fi_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_impressionism
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_wash_painting
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_americaa
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_game_cartoon_drawing
                        else      -> R.drawable.icon_ai_style_wash_painting
                    }
                    // Stores the resolved icon back on the bean. Later binds then skip the lookup,
                    // and generate can pass this id as an extra.
                    item.imageRes = resId
                    holder.setImageResource(R.id.iv_style, resId)

                    // The highlight follows selectedStyleIndex. The text colour changes and the
                    // selection view is shown or hidden.
                    if(holder.adapterPosition==selectedStyleIndex){
                        holder.setTextColor(R.id.tv_style,Color.parseColor(StringDecryptor.decodeText("")))
                        holder.setVisible(R.id.view_selected, true)
                    }else{
                        holder.setTextColor(R.id.tv_style,Color.parseColor(StringDecryptor.decodeText("")))
                        holder.setVisible(R.id.view_selected, false)
                    }
                }
            }
        // Records the tapped position and rebinds all rows, so the old selection's marker is
        // hidden.
        styleAdapter.setOnItemClickListener { adapter, view, position ->
            selectedStyleIndex = position
            styleAdapter.notifyDataSetChanged()
        }
        binding.rvStyle.apply {
            adapter = styleAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * Keeps the strength label in step with the seek bar and adds minus and plus buttons that step
     * the progress by 1.
     */
    private fun setupSeekBar() {
        binding.seekBarStrength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Shows progress divided by 100 as a double, so 75 displays as "0.75" and 5 as
                // "0.05".
                val percent = progress * 1.0 / 100
                binding.tvStrength.text = "$percent"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // Steps down by one and does nothing once progress is already 0, so the value never goes
        // negative.
        binding.ivMinus.setOnClickListener {
            val newProgress = binding.seekBarStrength.progress - 1
            if (newProgress >= 0) {
                binding.seekBarStrength.progress = newProgress
                val percent = binding.seekBarStrength.progress * 1.0 / 100
                binding.tvStrength.text = "$percent"
            }
        }
        // Steps up by one and stops at 100, the top of the range that the division by 100 maps
        // onto 1.0.
        binding.ivPlus.setOnClickListener {
            val newProgress = binding.seekBarStrength.progress + 1
            if (newProgress <= 100) {
                binding.seekBarStrength.progress = newProgress
                val percent = binding.seekBarStrength.progress * 1.0 / 100
                binding.tvStrength.text = "$percent"
            }
        }
    }

    /**
     * Tapping the empty image tile starts the permission check and picker flow.
     */
    private fun setupAddImageClick() {
        binding.layoutAddImage.setOnClickListener {
            requestPermissionAndPick()
        }
    }

    /**
     * Sets the generate button's look from login and quota state. A logged-in user gets no icon
     * and no tip. A logged-out user with stored quota above zero gets the VIP icon at the start
     * and no tip. A logged-out user without quota sees the VIP tip layout.
     */
    private fun updateVipView() {
        if (LoginChecker.isLoggedIn()) {
            binding.layoutVipTip.gone()
            binding.tvGenerate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvGenerate.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
        } else {
            if (QuotaUtils.getInt(StringDecryptor.decodeText("")) > 0) {
                binding.layoutVipTip.gone()
                binding.tvGenerate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_ai_vip,
                    0,
                    0,
                    0
                )
                binding.tvGenerate.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            } else {
                binding.layoutVipTip.visibility = View.VISIBLE
                binding.tvGenerate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvGenerate.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            }
        }
    }

    /**
     * The config observer touches both adapters, so initView must have created them before any
     * config value arrives.
     */
    override fun initData() {
        viewModel.config.observe(this) {
            val resolutionList = it.resolutionList
            // A null list in the config leaves the current list and selection as they are. A
            // non-null list replaces the whole contents.
            if (resolutionList != null) {
                this.resolutionList.clear()
                this.resolutionList.addAll(resolutionList)
                resolutionAdapter.notifyDataSetChanged()
            }

            val styleList = it.styleList
            if (styleList != null) {
                this.styleList.clear()
                this.styleList.addAll(styleList)
                this.styleAdapter.notifyDataSetChanged()
            }
        }
        // Loading is started after the observer is registered, so the loaded config reaches the
        // lists.
        viewModel.loadConfig()
        // An image-picked event carries the path, and setupSelectedImage shows it. This
        // subscription is tied to the view's lifecycle.
        EventBus.observe(StringDecryptor.decodeText(""), viewLifecycleOwner) {
            setupSelectedImage(it)
        }

        // Each value on this sticky channel refreshes the VIP view. The value 1 also resets the
        // form to its defaults: empty prompt, first style and resolution, no image, and strength
        // 75, which is 0.75.
        EventBus.observeSticky(
            StringDecryptor.decodeText(""), this
        ) {
            updateVipView()

            if (it == 1) {
                binding.etInput.setText("")
                selectedStyleIndex = 0
                selectedResolutionIndex = 0
                // The adapters are notified after the indices are reset so that the highlights
                // move back to the first rows.
                styleAdapter.notifyDataSetChanged()
                resolutionAdapter.notifyDataSetChanged()
                binding.layoutAddImage.visibility = View.VISIBLE
                binding.ivSelectedImage.setImageResource(0)
                binding.ivDeleteImage.visibility = View.GONE
                imagePath = null
                binding.seekBarStrength.progress = 75
            }
        }

        // This channel only refreshes the login and quota look of the generate button.
        EventBus.observe(
            StringDecryptor.decodeText(""), this
        ) {
            updateVipView()
        }
    }

    /**
     * The adapters are built before the click listeners that read them and before initData feeds
     * them. updateVipView then sets the button's starting look.
     */
    override fun initView() {
        setupResolutionList()
        setupTextWatcher()
        setupStyleAdapter()
        setupSeekBar()
        setupAddImageClick()
        setupClickListeners()
        updateVipView()
    }

    /**
     * Stores the path and loads it with Glide, then swaps the add tile for the delete button. The
     * generate check depends on imagePath being set here.
     */
    private fun setupSelectedImage(path: String?) {
        imagePath = path
        Glide.with(requireActivity()).load(imagePath).into(binding.ivSelectedImage)
        binding.ivDeleteImage.visibility = View.VISIBLE
        binding.layoutAddImage.visibility = View.GONE
    }

    /**
     * There are three paths. If permission is granted, the picker opens. If the stored value shows
     * the user was asked before, the settings dialog appears. Otherwise an explanation dialog is
     * shown whose confirm button requests the permission.
     */
    private fun requestPermissionAndPick() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), StringDecryptor.decodeText("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 已有权限
            openImagePicker()
        } else {
            if (PrefsUtil.getLong(StringDecryptor.decodeText("")) > 0) {
                showPermissionDialog()
            } else {
                val dialog = NormalDialog(requireActivity(), StringDecryptor.decodeText(""))
                dialog.setShowCancel(false)
                dialog.setTitle(StringDecryptor.decodeText(""))
                dialog.setContent(StringDecryptor.decodeText(""))
                dialog.setListener(object : DialogActionListener {
                    override fun onConfirm() {
                        EventLogger.logEvent(
                            StringDecryptor.decodeText(""),
                            StringDecryptor.decodeText(""),
                        )
                        // Both the grant and the deny branch record that the user was asked. After
                        // one denial, later attempts therefore go straight to the settings dialog
                        // instead of this explanation.
                        CallbackRunner.requestPermission(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                PrefsUtil.markAsked(StringDecryptor.decodeText(""))
                                openImagePicker()
                                EventLogger.logEvent(
                                    StringDecryptor.decodeText(""),
                                    StringDecryptor.decodeText("")
                                )
                            }

                            override fun onDenied() {
                                PrefsUtil.markAsked(StringDecryptor.decodeText(""))
                                showPermissionDialog()
                                EventLogger.logEvent(
                                    StringDecryptor.decodeText(""), StringDecryptor.decodeText(
                                        ""
                                    )
                                )
                            }
                        })
                    }

                    override fun onCancel() {
                    }

                    override fun onDismiss() {
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Opens the picker route with a fixed int 2, a true flag, and a long of 1024·1024·5 =
     * 5,242,880. The chosen path comes back through the image-picked bus event observed in
     * initData.
     */
    private fun openImagePicker() {
        ARouter.getInstance()
            .build(StringDecryptor.decodeText(""))
            .withInt(StringDecryptor.decodeText(""), 2)
            .withBoolean(StringDecryptor.decodeText(""), true)
            .withLong(StringDecryptor.decodeText(""), 1024L * 1024 * 5)
            .navigation()
    }

    /**
     * Explains that the permission is missing, and its confirm button opens this app's system
     * details page for a result. A different background is used when AppUtils.isEnabled() returns
     * false.
     */
    private fun showPermissionDialog() {
        val dialog = NormalDialog(requireActivity(), StringDecryptor.decodeText(""))
        if (!AppUtils.isEnabled()) {
            dialog.setBackgroundRes(com.quavafen.wallpaper.R.drawable.bg_dialog_no_permission)
        }
        dialog.setContent(StringDecryptor.decodeText(""))
        dialog.setTitle(Html.fromHtml(StringDecryptor.decodeText("")))
        dialog.setConfirmText(StringDecryptor.decodeText(""))
        dialog.setListener(object : DialogActionListener {
            override fun onConfirm() {
                val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(requireActivity().packageName)
                // Launches with requestCode so that onActivityResult can recognise the return from
                // settings.
                startActivityForResult(intent, requestCode)
            }

            override fun onCancel() {
            }

            override fun onDismiss() {
            }

        })
        dialog.show()
    }

    /**
     * On return from settings, the permission check runs again. If the permission is now granted,
     * the picker opens at once. Otherwise the settings dialog is shown again, because the asked
     * flag was already stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            requestPermissionAndPick()
        }
    }

    /**
     * Logs an event every time the fragment resumes, not only the first time it is shown.
     */
    override fun onResume() {
        super.onResume()
        EventLogger.logEvent(
            StringDecryptor.decodeText(""),
            StringDecryptor.decodeText(""),
        )
    }

    /**
     * The binding is inflated without attaching to the container, because the fragment's view is
     * added to the container by the fragment system.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentImg2ImgBinding {
        return FragmentImg2ImgBinding.inflate(inflater, container, false)
    }
}
