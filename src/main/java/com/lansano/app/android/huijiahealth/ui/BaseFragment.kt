/*
 * Inflates getLayoutId through data binding in onCreateView, keeps the result in binding and
 * returns its root. onViewCreated then calls initData, so binding is already set whenever initData
 * runs. The view is not attached to the container here.
 */
package com.lansano.app.android.huijiahealth.ui

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 绑定布局的Fragment基类，视图创建后调用initData
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    protected abstract fun getLayoutId(): Int

    protected abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initData()
}
