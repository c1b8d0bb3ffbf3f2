/*
 * Runs a text-to-image prompt screen: the user types or taps keywords into a prompt, picks one
 * style and one resolution from grids, and opens a result page through ARouter with those choices.
 * AIViewModel LiveData fills mutable lists that the adapters hold by reference, so each update
 * clears, refills and notifies in place. styleIndex and resolutionIndex hold the current picks;
 * the adapters read them to highlight a cell, and navigateToResult reads them to choose items. The
 * generate button checks login state and a stored free-times quota, and for a logged-out user with
 * quota left it asks for confirmation and shows an ad first. EventBus subscriptions refresh the
 * hint text, and an int event of 1 resets the form.
 */
package com.quavafen.wallpaper.ai

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FakeFragmentText2ImgBinding
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quavafen.ai.model.AIViewModel
import com.quavafen.ai.model.bean.ResolutionBean
import com.quavafen.ai.model.bean.StyleBean
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.realpage.dialog.NormalDialog
import com.tools.base.ui.GridSpaceDecoration
import com.tools.base.utils.EventLogger
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.ext.applyStyle
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.QuotaUtils
import unnamed.DialogActionListener
import unnamed.LoginChecker

/**
 * Registered with ARouter under this path, so other screens open it by route rather than by class.
 */
@Route(path = "/fake/text2Img")
class FakeText2ImgFragment : AbstractFragment<FakeFragmentText2ImgBinding>(){

    /**
     * Scoped to this fragment, so keyword and config data last as long as the fragment does.
     */
    private val viewModel: AIViewModel by viewModels()

    /**
     * These lists are handed to the adapters as their backing data, so they are only cleared and
     * refilled, never reassigned.
     */
    private val keywords = mutableListOf<String>()
    private val resolutions = mutableListOf<ResolutionBean>()
    private val styles = mutableListOf<StyleBean>()
    /**
     * Both indexes start at 0, so the first style and first resolution are selected until the user
     * taps another.
     */
    private var styleIndex = 0
    private var resolutionIndex = 0

    /**
     * The observers in initData call notifyDataSetChanged on these adapters, so initView must
     * assign them before the first LiveData value arrives, or the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var keywordAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var styleAdapter: BaseQuickAdapter<StyleBean, BaseViewHolder>
    private lateinit var resolutionAdapter: BaseQuickAdapter<ResolutionBean, BaseViewHolder>

    /**
     * At most one ad is held at a time; loadAd destroys the previous worker before making a new
     * one, and onDestroyView releases the last.
     */
    private var adWorker: AdWorker? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FakeFragmentText2ImgBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FakeFragmentText2ImgBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        // Replaces the keyword chips wholesale with each emitted list; the adapter sees the change
        // through the shared list.
        viewModel.keywords.observe(this) { keyWords ->
            this.keywords.clear()
            this.keywords.addAll(keyWords)
            keywordAdapter.notifyDataSetChanged()
        }
        viewModel.loadKeywords()

        viewModel.config.observe(this) {
            it.let { aiConfigBean ->
                aiConfigBean.resolutionList?.let {
                    resolutions.clear()
                    resolutions.addAll(it)
                    resolutionAdapter.notifyDataSetChanged()
                }
                aiConfigBean.styleList?.let {
                    styles.clear()
                    styles.addAll(it)
                    styleAdapter.notifyDataSetChanged()
                }
            }
        }
        viewModel.loadConfig()

        // Any event on this key only refreshes the hint text and re-installs the generate click
        // handler.
        EventBus.observe(StringDecryptor.decodeText(""), this) {
            updateButtonState()
        }

        // A value of 1 also clears the prompt and moves both selections back to the first item;
        // other values only refresh the button state.
        EventBus.observeInt(StringDecryptor.decodeText(""), this) {
            updateButtonState()
            if (it == 1) {
                binding.promptInput.setText("")
                styleIndex = 0
                resolutionIndex = 0
                styleAdapter.notifyDataSetChanged()
                resolutionAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        // Adapters and the text watcher are built here, after the binding exists;
        // updateButtonState then sets the initial hint.
        initKeyword()
        initStyleList()
        initResolutionList()
        initTextWatcher()
        updateButtonState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ad along with the view so a pending load cannot show over a screen that is
        // gone.
        adWorker?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the result page counts again.
        EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
    }

    private fun updateButtonState() {
        // The hint has three cases: logged in, logged out with free times left, and logged out
        // with none.
        if (LoginChecker.isLoggedIn()) {
            binding.hintText.setText((StringDecryptor.decodeText("")))
        } else {
            val freeTimes = QuotaUtils.getInt(StringDecryptor.decodeText(""))
            if (freeTimes > 0) {
                binding.hintText.setText(StringDecryptor.decodeText(""))
            } else {
                binding.hintText.setText(StringDecryptor.decodeText(""))
            }
        }
        // Calling this again replaces the earlier listener, so the button never holds more than
        // one handler.
        binding.generateButton.setOnClickListener {
            EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            // navigateToResult indexes into both lists, so generation is blocked until the config
            // has filled them.
            if (resolutions.isEmpty() || styles.isEmpty()) {
                ToastUtils.showShort((StringDecryptor.decodeText("")))
                return@setOnClickListener
            }
            // Trimmed first, so a prompt of only spaces counts as empty.
            val prompt = binding.promptInput.text.toString().trim()
            if (prompt.isEmpty()) {
                ToastUtils.showShort((StringDecryptor.decodeText("")))
                return@setOnClickListener
            }
            if (LoginChecker.isLoggedIn()) {
                navigateToResult(prompt)
            } else {
                // The quota is read again at click time rather than taken from the hint, so it
                // reflects any change since the last refresh.
                val freeTimes = QuotaUtils.getInt(StringDecryptor.decodeText(""))
                if (freeTimes > 0) {
                    val dialog = NormalDialog(requireContext(), "")
                    dialog.setContent(StringDecryptor.decodeText(""))
                    dialog.setTitle(StringDecryptor.decodeText(""))
                    dialog.setConfirmText(StringDecryptor.decodeText(""))
                    // Only confirming starts the ad; cancel and dismiss do nothing, so the user
                    // stays on this screen.
                    dialog.setListener(object : DialogActionListener {
                        override fun onConfirm() {
                            loadAd(prompt)
                        }

                        override fun onCancel() {
                        }

                        override fun onDismiss() {
                        }
                    })
                    dialog.show()
                } else {
                    // With a quota of zero or less, a logged-out user goes straight to the result
                    // page without the dialog or ad.
                    navigateToResult(prompt)
                }
            }
        }
    }

    private fun initKeyword() {
        keywordAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.fake_ai_item_keyword, keywords
        ) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.keyword, item)
            }
        }
        // Appends the tapped keyword to the prompt, capped at 90 characters
        keywordAdapter.setOnItemClickListener { _, _, position ->
            val editText = binding.promptInput
            // The separator is added only when the prompt already has text, so the first keyword
            // starts the prompt without one.
            val oldText = editText.text.toString().trim()
            var newText = oldText + (if (oldText.isEmpty()) "" else StringDecryptor.decodeText("")) + keywords[position]
            // For example, an 88-character prompt plus a separator and a six-letter keyword is cut
            // back to its first 90 characters, which can split the keyword.
            if (newText.length > 90) {
                newText = newText.substring(0, 90)
            }
            editText.setText(newText)
            // Puts the cursor at the end so further typing continues after the keyword.
            editText.setSelection(newText.length)
        }
        val recycler = binding.keywordRecycler
        recycler.adapter = keywordAdapter
        // Chips flow left to right and wrap onto new rows, so keywords of any width fit.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        recycler.layoutManager = layoutManager
    }

    private fun initStyleList() {
        styleAdapter = object : BaseQuickAdapter<StyleBean, BaseViewHolder>(
            R.layout.fake_ai_item_style, styles
        ) {
            override fun convert(helper: BaseViewHolder, item: StyleBean) {
                // Styles without an image get a bundled icon picked by their type
                item.imageRes = if (item.imageRes != 0) {
                    item.imageRes
                } else {
                    when (item.type) {
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_concept_art
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_watercolour
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_paper_cut_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_illustration
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_oil_painting
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_thick_paint_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_portraiture
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_monster_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_realistic_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_dark_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_cyberpunk
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_japanese_anime
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_style_25d
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_black_white_sketch
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_sci_fi_style
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_impressionism
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_wash_painting
                        StringDecryptor.decodeText("") -> R.drawable.icon_ai_style_game_cartoon_drawing
                        else -> R.drawable.icon_ai_style_wash_painting
                    }
                }
                helper.setText(R.id.tv_style, item.desc)
                // Highlight is decided per bind from styleIndex, so changing the index needs a
                // rebind to show.
                if (helper.adapterPosition == styleIndex) {
                    helper.setTextColor(R.id.tv_style, Color.parseColor(StringDecryptor.decodeText("")))
                    helper.itemView.applyStyle(
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText("")
                    )
                } else {
                    helper.setTextColor(R.id.tv_style, Color.parseColor(StringDecryptor.decodeText("")))
                    helper.itemView.applyStyle(
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText("")
                    )
                }
            }
        }
        // notifyDataSetChanged rebinds every cell, which clears the old highlight as well as
        // drawing the new one.
        styleAdapter.setOnItemClickListener { _, _, position ->
            styleIndex = position
            styleAdapter.notifyDataSetChanged()
        }
        val recycler = binding.styleRecycler
        recycler.adapter = styleAdapter
        // Three columns, with spacing read from dimension resources and converted to whole pixels.
        recycler.layoutManager = GridLayoutManager(requireContext(), 3)
        recycler.addItemDecoration(
            GridSpaceDecoration(
                3,
                recycler.context.resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_9).toInt(),
                recycler.context.resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_9).toInt(),
                recycler.context.resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_12).toInt()
            )
        )
    }

    private fun initResolutionList() {
        resolutionAdapter = object  : BaseQuickAdapter<ResolutionBean, BaseViewHolder>(
            R.layout.ai_item_size, resolutions
        ) {
            override fun convert(helper: BaseViewHolder, item: ResolutionBean) {
                // The ratio is set by position at bind time, and only for the first three cells;
                // for example, whatever sits at position 1 gets 0.75, and items past position 2
                // keep the ratio they arrived with.
                when (helper.adapterPosition) {
                    0 -> item.ratio = 1.0f
                    1 -> item.ratio = 0.75f
                    2 -> item.ratio = 1.34f
                }
                helper.setText(R.id.tv_size, item.desc)
                // Unlike the style grid, only the size label is restyled here, not the whole item
                // view.
                if (helper.adapterPosition == resolutionIndex) {
                    helper.setTextColor(R.id.tv_size, Color.parseColor(StringDecryptor.decodeText("")))
                    helper.getView<View>(R.id.tv_size).applyStyle(
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText("")
                    )
                } else {
                    helper.setTextColor(R.id.tv_size, Color.parseColor(StringDecryptor.decodeText("")))
                    helper.getView<View>(R.id.tv_size).applyStyle(
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText(""),
                        StringDecryptor.decodeText("")
                    )
                }
            }
        }
        resolutionAdapter.setOnItemClickListener { _, _, position ->
            resolutionIndex = position
            // Full rebind so the previous selection loses its highlight.
            resolutionAdapter.notifyDataSetChanged()
        }
        val recycler = binding.resolutionRecycler
        recycler.adapter = resolutionAdapter
        recycler.layoutManager = GridLayoutManager(requireContext(), 3)
        recycler.addItemDecoration(
            GridSpaceDecoration(
                3,
                recycler.context.resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_8).toInt(),
                recycler.context.resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_8).toInt(),
                recycler.context.resources.getDimension(com.quavafen.wallpaper.R.dimen.base_dp_12).toInt()
            )
        )
    }

    private fun initTextWatcher() {
        binding.promptInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every change, including setText from keyword taps and the reset
                // event, so the count always matches the current text length.
                binding.countText.setText(binding.promptInput.text.length.toString())
            }

        })
    }

    private fun loadAd(prompt: String) {
        // Drops any earlier ad worker so listeners from an older load cannot navigate a second
        // time.
        adWorker?.destroy()
        adWorker = AdWorker(requireContext(), SceneAdRequest(StringDecryptor.decodeText("")), AdWorkerParams())
        adWorker?.setAdEventListener(object : AdEventListener {
            override fun onAdLoaded() {
                // The ad is shown as soon as it loads, and the user reaches the result page only
                // after it closes.
                adWorker?.show(requireActivity())
            }

            override fun onAdClosed() {
                navigateToResult(prompt)
            }

            // A failed load still navigates, so the user is never left waiting on an ad that will
            // not come.
            override fun onAdFailed(error: String?) {
                navigateToResult(prompt)
            }
        })
        adWorker?.load()
    }

    private fun navigateToResult(prompt: String) {
        // Reads the currently selected style and resolution; imageRes and ratio are the values the
        // adapters assigned when binding those items.
        ARouter.getInstance()
            .build(StringDecryptor.decodeText(""))
            .withString(StringDecryptor.decodeText(""), prompt)
            .withString(StringDecryptor.decodeText(""), styles[styleIndex].type)
            .withString(StringDecryptor.decodeText(""), resolutions[resolutionIndex].type)
            .withInt(StringDecryptor.decodeText(""), styles[styleIndex].imageRes)
            .withFloat(StringDecryptor.decodeText(""), resolutions[resolutionIndex].ratio)
            .navigation()
    }
}
