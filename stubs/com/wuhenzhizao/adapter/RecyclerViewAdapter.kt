// Stand-in for wuhenzhizao's RecyclerViewAdapter and its extensions:
// rows of any type, each inflated from the layout its view-type listener or its
// item class names.
package com.wuhenzhizao.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder
import com.wuhenzhizao.adapter.listener.OnBindListener
import com.wuhenzhizao.adapter.listener.OnItemClickListener
import com.wuhenzhizao.adapter.listener.OnViewTypeListener
import kotlin.reflect.KClass

class RecyclerViewAdapter<T>(private val context: Context) : RecyclerView.Adapter<RecyclerViewHolder>() {
    internal val list = ArrayList<T>()
    internal val layouts = HashMap<KClass<*>, Int>()
    private var viewTypeListener: OnViewTypeListener? = null
    private var bindListener: OnBindListener<RecyclerViewHolder>? = null
    private var clickListener: OnItemClickListener<RecyclerViewHolder>? = null

    fun setOnViewTypeListener(listener: OnViewTypeListener) {
        viewTypeListener = listener
    }

    fun setOnBindListener(listener: OnBindListener<RecyclerViewHolder>) {
        bindListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener<RecyclerViewHolder>) {
        clickListener = listener
    }

    fun getItem(position: Int): T = list[position]

    /** Removes every item. */
    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = viewTypeListener?.getLayoutId(position) ?: layouts.getValue(list[position]!!::class)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RecyclerViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) = onBindViewHolder(holder, position, ArrayList())

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        bindListener?.onBind(holder, position, payloads)
        clickListener?.let { listener -> holder.itemView.setOnClickListener { listener.onItemClick(holder, holder.adapterPosition) } }
    }
}

/** Rows holding items of this class use this layout. */
fun <T> RecyclerViewAdapter<T>.match(itemClass: KClass<*>, layoutId: Int) = apply { layouts[itemClass] = layoutId }

fun <T> RecyclerViewAdapter<T>.holderBindListener(bind: (RecyclerViewHolder, Int) -> Unit) =
        apply { setOnBindListener(OnBindListener<RecyclerViewHolder> { holder, position, _ -> bind(holder, position) }) }

/** Shows this adapter's rows in the recycler view. */
fun <T> RecyclerViewAdapter<T>.attach(recyclerView: RecyclerView) = apply { recyclerView.adapter = this }
