/*
 * Inflates the layout from getLayoutId without attaching it to the container, then calls
 * afterCreated once the view exists. requireView force-unwraps the fragment's view, so it throws
 * when no view exists yet or any longer.
 */
package com.lansano.app.android.huijiahealth.ui

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 弹框基类：加载getLayoutId的布局，视图创建后调用afterCreated
 */
abstract class BaseDialogFragment : DialogFragment() {

    protected abstract fun getLayoutId(): Int

    protected abstract fun afterCreated(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = afterCreated(savedInstanceState)

    fun requireView(): View = view!!
}
