// Stand-in for wuhenzhizao's adapter item extensions.
package com.wuhenzhizao.adapter.extension

import com.wuhenzhizao.adapter.RecyclerViewAdapter

/** The adapter's items; setting replaces them all. */
var <T> RecyclerViewAdapter<T>.items: Collection<T>
    get() = list.toList()
    set(value) {
        list.clear()
        list.addAll(value)
        notifyDataSetChanged()
    }

/** Adds items after the present ones. */
fun <T> RecyclerViewAdapter<T>.putItems(items: Collection<T>) {
    list.addAll(items)
    notifyDataSetChanged()
}

fun <T> RecyclerViewAdapter<T>.putItem(item: T) = putItems(listOf(item))
