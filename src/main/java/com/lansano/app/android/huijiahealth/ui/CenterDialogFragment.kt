/*
 * Base for framework dialog fragments. It inflates the layout from getLayoutId without attaching
 * it and calls afterCreated when the view exists. It also keeps its own id-to-view cache: a lookup
 * returns the cached view, or finds it in the current view and stores it.
 */
package com.lansano.app.android.huijiahealth.ui

import android.app.DialogFragment
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 居中显示的弹框基类：加载getLayoutId的布局，视图创建后调用afterCreated
 */
abstract class CenterDialogFragment : DialogFragment() {

    private val viewCache = SparseArray<View>()

    protected abstract fun getLayoutId(): Int

    protected abstract fun afterCreated(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = afterCreated(savedInstanceState)

    /**
     * A miss where the view is absent or lacks the id returns null and caches nothing. Cached
     * views belong to the view that was current when they were found, so clear the cache before
     * looking up in a recreated view.
     */
    open fun `_$_findCachedViewById`(id: Int): View? =
            viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache.put(id, it) }

    open fun `_$_clearFindViewByIdCache`() = viewCache.clear()
}
