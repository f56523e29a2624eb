// Stand-in for wuhenzhizao's adapter listeners.
package com.wuhenzhizao.adapter.listener

/** Gives the layout id of the row at a position. */
fun interface OnViewTypeListener {
    fun getLayoutId(position: Int): Int
}

/** Binds a row. */
fun interface OnBindListener<in VH> {
    fun onBind(holder: VH, position: Int, payloads: List<Any>?)
}

/** A tap on a row. */
fun interface OnItemClickListener<in VH> {
    fun onItemClick(holder: VH, position: Int)
}
