/*
 * Shows a collection page built only from intent extras. start packs six values into an explicit
 * intent, and initView reads the title, text and background picture back under the same keys. The
 * page keeps no other state, so the back button only finishes it.
 */
package com.quavafen.wallpaper.chosen

import android.content.Intent
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.obraren.tool.base.activity.AbstractActivity
import com.syteza.server.ctseligib.a.databinding.FragmentChosenDetailFakeBinding
import com.xm.ark.adcore.core.ContextHolder

/** A collection's page: its title, background picture and words. */
class FakeChosenDetailActivity : AbstractActivity<FragmentChosenDetailFakeBinding>() {
    override fun inflateBinding(inflater: LayoutInflater) = FragmentChosenDetailFakeBinding.inflate(inflater)

    override fun initView() {
        binding.back.setOnClickListener { finish() }
        // getStringExtra returns null for a missing key, which leaves the text view empty.
        binding.title.text = intent.getStringExtra(EXTRA_TITLE)
        binding.emptyText.text = intent.getStringExtra(EXTRA_TEXT)
        // The background extra is passed to Glide as the source to load into the bg image view.
        Glide.with(this).load(intent.getStringExtra(EXTRA_BACKGROUND)).into(binding.bg)
    }

    companion object {
        /**
         * These keys are the contract between start and initView; renaming one on only one side
         * silently drops that value.
         */
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CATEGORY_ID = "categoryId"
        private const val EXTRA_BACKGROUND = "background"
        private const val EXTRA_NAME = "name"
        private const val EXTRA_TEXT = "text"

        /** Opens the page from the app's context (the callers hold no activity). */
        @JvmStatic
        fun start(type: Int, title: String, categoryId: Int?, background: String?, name: String, text: String) {
            val context = ContextHolder.getContext()
            // Starting from the app context rather than an activity requires
            // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            context.startActivity(Intent(context, FakeChosenDetailActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CATEGORY_ID, categoryId)
                .putExtra(EXTRA_BACKGROUND, background)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_TEXT, text))
        }
    }
}
