// Stand-in for wuhenzhizao's RecyclerViewHolder: a row holder that finds and caches its views.
package com.wuhenzhizao.adapter.holder

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.View

class RecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()

    /** The row's view with this id. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T = (views[id] ?: itemView.findViewById<View>(id).also { views.put(id, it) }) as T

    fun <T : View> withView(id: Int, block: T.() -> Unit) = getView<T>(id).block()
}
