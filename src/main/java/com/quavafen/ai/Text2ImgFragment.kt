/*
 * Shows a prompt editor with tappable keywords, a three-column style grid and a three-column
 * resolution grid, and the generate button routes the trimmed prompt and the chosen style and
 * resolution to another screen through ARouter. Keyword and config data flow from AIViewModel
 * LiveData into the fragment's own lists, which the three BaseQuickAdapters share by reference, so
 * each update clears and refills a list and then calls notifyDataSetChanged. Selection is kept as
 * two indices that the adapters compare with holder positions. Login state and a QuotaUtils count
 * drive the VIP label and the generate flow, and two EventBus events refresh them.
 */
package com.quavafen.ai

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quavafen.ai.databinding.FragmentText2ImgBinding
import com.quavafen.ai.model.AIViewModel
import com.quavafen.ai.model.bean.AiConfigBean
import com.quavafen.ai.model.bean.ResolutionBean
import com.quavafen.ai.model.bean.StyleBean
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.utils.AppRouter
import com.tools.base.ui.GridSpaceDecoration
import com.tools.base.utils.EventLogger
import com.obraren.tool.base.ext.applyStyle
import com.obraren.tool.base.ext.gone
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.QuotaUtils
import unnamed.ApiEndpoints
import unnamed.LoginChecker

/**
 * 文生图页面
 *
 * 用户输入文字描述，选择风格和分辨率
 */
class Text2ImgFragment : AbstractFragment<FragmentText2ImgBinding>() {

    // ViewModel
    private val viewModel: AIViewModel by viewModels()

    // 关键词列表
    private val keywordList = mutableListOf<String>()

    // 选中的风格索引
    private var selectedStyleIndex = 0

    // 选中的尺寸索引
    private var selectedResolutionIndex = 0

    // 分辨率数据列表
    private val resolutionList = mutableListOf<ResolutionBean>()

    // 风格数据列表
    private val styleList = mutableListOf<StyleBean>()

    // 关键词适配器
    private lateinit var keywordAdapter: BaseQuickAdapter<String, BaseViewHolder>

    // 风格适配器
    private lateinit var styleAdapter: BaseQuickAdapter<StyleBean, BaseViewHolder>

    // 分辨率适配器
    private lateinit var resolutionAdapter: BaseQuickAdapter<ResolutionBean, BaseViewHolder>

    /**
     * 初始化视图
     */
    override fun initView() {
        // Adapters are built here because the observers in initData call notifyDataSetChanged on
        // these lateinit fields. updateVipState comes last and also installs the generate button's
        // click listener.
        setupKeywordAdapter()
        setupStyleAdapter()
        setupResolutionAdapter()
        setupTextWatcher()
        updateVipState()
    }

    /**
     * 初始化数据 - 观察 ViewModel
     */
    override fun initData() {
        // 观察关键词数据
        viewModel.keywords.observe(this) { keywords ->
            keywordList.clear()
            // The adapter holds keywordList itself, so the list is refilled in place; assigning a
            // new list object would never reach the adapter.
            keywordList.addAll(keywords)
            keywordAdapter.notifyDataSetChanged()
        }
        viewModel.loadKeywords()

        // 观察配置数据
        viewModel.config.observe(this) { config ->
            applyConfig(config)
        }
        viewModel.loadConfig()

        // 收到事件后刷新会员状态
        EventBus.observe(StringDecryptor.decodeText(""), this) {
            // Reads login and quota state again so the badge and label match it after this event.
            updateVipState()
        }

        // 收到事件后刷新会员状态，值为 1 时清空输入与选择
        EventBus.observeInt(StringDecryptor.decodeText(""), this) { value: Int? ->
            updateVipState()
            // Only the value 1 resets the form. The prompt is cleared, both selections go back to
            // the first item and both grids rebind so the highlight moves to position 0. Any other
            // value, including null, only refreshes the VIP state.
            if (value == 1) {
                binding.etPrompt.setText("")
                selectedStyleIndex = 0
                selectedResolutionIndex = 0
                styleAdapter.notifyDataSetChanged()
                resolutionAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 设置关键词适配器
     */
    private fun setupKeywordAdapter() {
        keywordAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.ai_item_keyword, keywordList
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.keyword, item)
            }
        }

        // Appends the tapped keyword to the trimmed prompt, adding the separator only when the
        // prompt is not empty, then cuts the result to 90 characters. For example, an empty prompt
        // and a 95-character keyword leave just the keyword's first 90 characters.
        keywordAdapter.setOnItemClickListener { _, _, position ->
            val currentText = binding.etPrompt.text.toString()
            val trimmed = currentText.trim()
            val separator = if (trimmed.isEmpty()) "" else StringDecryptor.decodeText("")
            var newText = trimmed + separator + keywordList[position]
            // 限制最大字数 90
            if (newText.length > 90) {
                newText = newText.substring(0, 90)
            }
            // setText fires the TextWatcher, so the counter updates. Moving the cursor to the end
            // puts further typing after the added keyword.
            binding.etPrompt.setText(newText)
            binding.etPrompt.setSelection(newText.length)
        }

        binding.rvKeyword.apply {
            adapter = keywordAdapter
            // A wrapping Flexbox row lets keyword chips of different widths flow onto as many
            // lines as they need.
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
        }
    }

    /**
     * 设置风格适配器
     */
    private fun setupStyleAdapter() {
        styleAdapter = object : BaseQuickAdapter<StyleBean, BaseViewHolder>(
            R.layout.ai_item_style, styleList
        ) {
            override fun convert(holder: BaseViewHolder, item: StyleBean) {
                holder.setText(R.id.tv_style, item.desc)
                // A non-zero imageRes already on the bean wins. Otherwise the type is compared
                // with each known key in turn, and a type that matches none falls back to the wash
                // painting icon.
                val imageRes = when {
                    item.imageRes != 0 -> item.imageRes
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_black_white_sketch
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_wash_painting
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_japanese_anime
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_illustration
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_watercolour
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_monster_style
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_game_cartoon_drawing
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_thick_paint_style
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_impressionism
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_realistic_style
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_oil_painting
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_paper_cut_style
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_concept_art
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_portraiture
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_sci_fi_style
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_cyberpunk
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_dark_style
                    item.type == StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_style_25d
                    else -> R.drawable.icon_ai_style_wash_painting
                }
                // The chosen icon is written back into the bean, so later binds skip the lookup
                // and the generate click can pass this resource id along with the style.
                item.imageRes = imageRes
                holder.setImageResource(R.id.iv_style, imageRes)

                // 选中状态
                val bindingPos = holder.adapterPosition
                if (bindingPos == selectedStyleIndex) {
                    holder.setTextColor(R.id.tv_style, Color.parseColor(StringDecryptor.decodeText("")))
                    holder.setVisible(R.id.view_selected, true)
                } else {
                    holder.setTextColor(R.id.tv_style, Color.parseColor(StringDecryptor.decodeText("")))
                    holder.setVisible(R.id.view_selected, false)
                }
            }
        }

        // Rebinding the whole grid clears the old highlight and draws the new one in one pass.
        styleAdapter.setOnItemClickListener { _, _, position ->
            selectedStyleIndex = position
            styleAdapter.notifyDataSetChanged()
        }

        binding.rvStyle.apply {
            adapter = styleAdapter
            // Three columns, with spacing taken from the shared base_dp_8 and base_dp_12
            // dimensions.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(
                GridSpaceDecoration(3,
                    resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_8).toInt(),
                    resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_8).toInt(),
                    resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_12).toInt())
            )
        }
    }

    /**
     * 设置分辨率适配器
     */
    private fun setupResolutionAdapter() {
        resolutionAdapter = object : BaseQuickAdapter<ResolutionBean, BaseViewHolder>(
            R.layout.ai_item_size, resolutionList
        ) {
            override fun convert(holder: BaseViewHolder, item: ResolutionBean) {
                // Ratios are set by position during binding: position 0 gets 1.0, position 1 gets
                // 0.75 and position 2 gets 1.34, while any later position keeps the ratio it
                // already had. The generate click reads this field, so it sends whatever value
                // binding stored here.
                when (holder.adapterPosition) {
                    0 -> item.ratio = 1.0f
                    1 -> item.ratio = 0.75f
                    2 -> item.ratio = 1.34f
                }
                holder.setText(R.id.tv_size, item.desc)

                val bindingPos = holder.adapterPosition
                // The selected cell and the other cells differ in text color and in the style
                // arguments passed to applyStyle.
                if (bindingPos == selectedResolutionIndex) {
                    holder.setTextColor(R.id.tv_size, Color.parseColor(StringDecryptor.decodeText("")))
                    holder.getView<View>(R.id.tv_size).applyStyle(
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText("")
                    )
                } else {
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

        // Uses the adapter handed to the listener, which is resolutionAdapter, to rebind every
        // cell so the highlight follows the new index.
        resolutionAdapter.setOnItemClickListener { adapter, _, position ->
            selectedResolutionIndex = position
            adapter.notifyDataSetChanged()
        }

        binding.rvResolution.apply {
            adapter = resolutionAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(
                GridSpaceDecoration(3,
                    resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_8).toInt(),
                    resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_8).toInt(),
                    resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_12).toInt())
            )
        }
    }

    /**
     * 设置输入框监听
     */
    private fun setupTextWatcher() {
        binding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows the untrimmed length of the whole text, so spaces count. Keyword taps and
                // the reset to empty text also update it.
                binding.tvCount.text = binding.etPrompt.text.length.toString()
            }
        })
    }

    /**
     * 根据 VIP 状态更新 UI
     */
    private fun updateVipState() {
        // Branches are checked in order. Logged-in users get no badge and no icon. Other users
        // with a positive quota count get the VIP icon at the start of the label. Everyone else
        // sees the badge.
        when {
            LoginChecker.isLoggedIn() -> {
                binding.vipBadge.gone()
                binding.tvVip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvVip.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            }
            QuotaUtils.getInt(StringDecryptor.decodeText("")) > 0 -> {
                binding.vipBadge.gone()
                binding.tvVip.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_ai_vip, 0, 0, 0)
                binding.tvVip.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            }
            else -> {
                binding.vipBadge.visibility = View.VISIBLE
                binding.tvVip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvVip.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            }
        }

        // 生成按钮点击
        binding.btnGenerate.setOnClickListener {
            // Both events are logged on every tap, before any of the checks below.
            EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            // Generating needs config data. If either list is empty, a toast is shown instead.
            if (resolutionList.isNotEmpty() && styleList.isNotEmpty()) {
                val prompt = binding.etPrompt.text.toString().trim()
                if (prompt.isEmpty()) {
                    ToastUtils.showShort(StringDecryptor.decodeText(""))
                    return@setOnClickListener
                }

                // A user who is not logged in but has a positive quota count is sent to a URL
                // built by ApiEndpoints and never reaches the generate screen.
                if (!LoginChecker.isLoggedIn() && QuotaUtils.getInt(StringDecryptor.decodeText("")) > 0) {
                    AppRouter.openUrl(requireContext(), ApiEndpoints.buildUrl(StringDecryptor.decodeText(""), null), true)
                    return@setOnClickListener
                }

                // 带上提示词、风格和分辨率跳转
                ARouter.getInstance()
                    .build(StringDecryptor.decodeText(""))
                    .withString(StringDecryptor.decodeText(""), prompt)
                    .withString(StringDecryptor.decodeText(""), styleList[selectedStyleIndex].type)
                    .withString(StringDecryptor.decodeText(""), resolutionList[selectedResolutionIndex].type)
                    .withInt(StringDecryptor.decodeText(""), styleList[selectedStyleIndex].imageRes)
                    .withFloat(StringDecryptor.decodeText(""), resolutionList[selectedResolutionIndex].ratio)
                    .navigation()
            } else {
                ToastUtils.showShort(StringDecryptor.decodeText(""))
            }
        }
    }

    /**
     * 应用配置数据
     */
    private fun applyConfig(config: AiConfigBean) {
        // A null list leaves the current data and selection untouched, while an empty list clears
        // that grid. Each list is refilled in place because its adapter holds it.
        config.resolutionList?.let {
            resolutionList.clear()
            resolutionList.addAll(it)
            resolutionAdapter.notifyDataSetChanged()
        }
        config.styleList?.let {
            styleList.clear()
            styleList.addAll(it)
            styleAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 填充布局
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentText2ImgBinding = FragmentText2ImgBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // Logs an event each time the fragment returns to the foreground.
        EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
    }
}
