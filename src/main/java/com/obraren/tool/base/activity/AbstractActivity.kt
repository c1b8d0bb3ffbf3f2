package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/** A page with a view binding: route extras injected, then onPrepare, the view, initView, initData. */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        onPrepare()
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    protected abstract fun inflateBinding(inflater: LayoutInflater): VB

    /** Runs before the view is made, with the route extras in place. */
    protected open fun onPrepare() {}

    protected abstract fun initView()

    protected open fun initData() {}
}
