// Stand-in for wuhenzhizao's adapter listeners (obfuscated com.g.a.c.*).
package com.wuhenzhizao.adapter.listener

/** Gives the layout id of the row at a position (com.g.a.c.c / c_2 / b_2). */
fun interface OnViewTypeListener {
    fun a(position: Int): Int
}

/** Binds a row (com.g.a.c.f / f_2 / d_2). */
fun interface OnBindListener<in VH> {
    fun a(holder: VH, position: Int, payloads: List<Any>?)
}

/** A tap on a row (com.g.a.c.a / a_2). */
fun interface OnItemClickListener<in VH> {
    fun a(holder: VH, position: Int)
}
