/*
 * Sets the content view through data binding in onCreate, stores it in binding, then calls
 * onCreated. Subclasses may read binding only from onCreated onward. The cached-lookup methods
 * pass through to the parent's findViewCached and clearViewCache.
 */
package com.lansano.app.android.huijiahealth.ui

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View

/**
 * 绑定布局的Activity基类
 */
abstract class BaseActivity<B : ViewDataBinding> : com.lansano.app.android.BaseActivity() {

    lateinit var binding: B

    protected abstract fun getLayoutId(): Int

    protected abstract fun onCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit; reading it before this line throws.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        onCreated(savedInstanceState)
    }

    open fun `_$_findCachedViewById`(id: Int): View? = findViewCached(id)

    open fun `_$_clearFindViewByIdCache`() = clearViewCache()
}
