/*
 * Shows the user's personal page as a pull-to-refresh list built from the view model's `my`
 * result. `initData` gets the view model, registers the refresh listener and starts a refresh.
 * `onRefresh` then calls `loadMy`, and the observer flattens the result into one mixed item list:
 * ads, the user, then either an empty-card entry or subject headers each followed by their rows.
 * The adapter is built on the first result and reused afterwards. Its layout choice, binding and
 * click handling each switch on item class, and taps open activities through the private
 * `startActivity` extension.
 */
package com.lansano.app.android.huijiahealth.ui.home

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.wuhenzhizao.adapter.attach
import com.wuhenzhizao.adapter.extension.items
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder
import com.wuhenzhizao.adapter.listener.OnBindListener
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.lansano.app.android.loadImage
import com.lansano.app.android.ToastUtils.buildColorSpan as spanText
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.databinding.FragmentMyBinding
import com.lansano.app.android.huijiahealth.text.AppUtils.getResourceColor
import com.lansano.app.android.huijiahealth.ui.BaseFragment
import com.lansano.app.android.huijiahealth.data.entity.BodyAd
import com.lansano.app.android.huijiahealth.data.entity.Disease
import com.lansano.app.android.huijiahealth.data.entity.DiseaseMutualAidList
import com.lansano.app.android.huijiahealth.data.entity.DiseaseMutualAidSubject
import com.lansano.app.android.huijiahealth.data.entity.HeadAd
import com.lansano.app.android.huijiahealth.data.entity.MillionsMutualAidList
import com.lansano.app.android.huijiahealth.data.entity.MillionsMutualAidSubject
import com.lansano.app.android.huijiahealth.data.entity.My
import com.lansano.app.android.huijiahealth.data.entity.Subject
import com.lansano.app.android.huijiahealth.data.entity.User
import com.lansano.app.android.huijiahealth.ui.mutualaid.MutualAidDetailsActivity
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeActivity
import com.lansano.app.android.huijiahealth.ui.settings.SettingsActivity
import com.lansano.app.android.huijiahealth.ui.upgrade.UpgradeActivity
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity

/**
 * Expects `binding` to be ready when `initData` runs, since every step reads its views.
 */
class MyFragment : BaseFragment<FragmentMyBinding>() {

    private lateinit var viewModel: MyViewModel
    /**
     * Stays uninitialized until the first non-null result; the observer's `isInitialized` check
     * relies on that to build it only once.
     */
    lateinit var adapter: RecyclerViewAdapter<Any>

    override fun getLayoutId(): Int = R.layout.fragment_my

    override fun initData() {
        // Scoped to this fragment, so later observers and refreshes share one `MyViewModel`
        // instance.
        viewModel = ViewModelProviders.of(this).get(MyViewModel::class.java)
        binding.myRecycler.layoutManager = LinearLayoutManager(context)

        // The listener must be set before `autoRefresh`, otherwise the first refresh would not
        // reach `viewModel.loadMy()` and no data would arrive.
        bindListener()
        binding.myRefresh.autoRefresh()
        // Only pull-to-refresh is used, so the empty `onLoadMore` is never triggered.
        binding.myRefresh.setEnableLoadMore(false)

        viewModel.my.observe(this, Observer<My> {
            // A null value leaves the current list in place and does not call `finishRefresh`.
            if (it == null) return@Observer
            val my = it.data
            val items = ArrayList<Any>()
            // Only a `show` value of exactly 1 adds an ad; any other value skips it.
            if (my.headAd.show == 1) {
                items.add(my.headAd)
            }
            items.add(my.user)
            if (my.bodyAd.show == 1) {
                items.add(my.bodyAd)
            }
            val card = my.card
            // The empty-card entry needs both `isAdd == 0` and a non-null `addUrl`. With `isAdd ==
            // 0` and a null `addUrl`, control falls to the else branch, and if both aid groups are
            // null the list ends after the user or body ad.
            if (card.isAdd == 0 && card.addUrl != null) {
                items.add(Subject(card.addUrl))
            } else {
                val diseaseMutualAid = card.diseaseMutualAid
                if (diseaseMutualAid != null) {
                    // Each group adds one header followed by one row per list entry. Disease rows
                    // always come before millions rows.
                    items.add(DiseaseMutualAidSubject(diseaseMutualAid.subject))
                    diseaseMutualAid.list.forEach {
                        items.add(DiseaseMutualAidList(it))
                    }
                }
                val millionsMutualAid = card.millionsMutualAid
                if (millionsMutualAid != null) {
                    items.add(MillionsMutualAidSubject(millionsMutualAid.subject))
                    millionsMutualAid.list.forEach {
                        items.add(MillionsMutualAidList(it))
                    }
                }
            }

            // The adapter is created on the first result and cleared on later ones
            if (::adapter.isInitialized) adapter.clear() else bindAdapter()
            // Replaces the content with the freshly built list, so no rows from the earlier result
            // remain.
            adapter.items = items
            binding.myRefresh.finishRefresh()
        })
    }

    private fun bindListener() {
        binding.myRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                viewModel.loadMy()
            }
        })
    }

    private fun bindAdapter() {
        // `context!!` requires the fragment to be attached when the first result arrives.
        val recyclerAdapter = RecyclerViewAdapter<Any>(context!!).apply {
            setOnViewTypeListener(object : com.wuhenzhizao.adapter.listener.OnViewTypeListener {
                // Looks up the item through the `adapter` field, which `bindAdapter` assigns
                // before any row is laid out. `HeadAd` and `BodyAd` share one layout, and both are
                // bound through `R.id.imageAd`.
                override fun getLayoutId(position: Int): Int {
                    val item = adapter.getItem(position)
                    return when (item) {
                        is HeadAd, is BodyAd -> R.layout.head_my_ad
                        is User -> R.layout.head_my
                        is Subject -> R.layout.head_my_empty
                        is DiseaseMutualAidSubject, is MillionsMutualAidSubject -> R.layout.item_subject
                        is DiseaseMutualAidList, is MillionsMutualAidList -> R.layout.item_my
                        else -> 0
                    }
                }
            })
            setOnBindListener(object : OnBindListener<RecyclerViewHolder> {
                override fun onBind(holder: RecyclerViewHolder, position: Int, payloads: List<Any>?) {
                    onViewHolderBind(holder, position)
                }
            })
            setOnItemClickListener(object : com.wuhenzhizao.adapter.listener.OnItemClickListener<RecyclerViewHolder> {
                override fun onItemClick(holder: RecyclerViewHolder, position: Int) {
                    val item = adapter.getItem(position)
                    // Only the two ad types react to row taps; other rows handle taps through
                    // their own views. A `HeadAd` with an empty `url` opens `UpgradeActivity`
                    // instead of a web page.
                    when (item) {
                        is HeadAd -> {
                            if (item.url.isNotEmpty()) {
                                activity!!.startActivity<WebViewActivity>("url" to item.url)
                            } else {
                                activity!!.startActivity<UpgradeActivity>()
                            }
                        }
                        is BodyAd -> {
                            activity!!.startActivity<WebViewActivity>("url" to item.url)
                        }
                    }
                }
            })
        }

        // `attach` connects the adapter to `myRecycler`, and its result is kept as the field the
        // observer fills.
        adapter = recyclerAdapter.attach(binding.myRecycler)
    }

    /**
     * Binds the row by the class of its item, matching the layout chosen in `getLayoutId`.
     * Listeners are set again on every bind, so a recycled view acts on its current item.
     */
    private fun onViewHolderBind(holder: RecyclerViewHolder, position: Int) {
        when (val item = adapter.getItem(position)) {
            is HeadAd -> holder.getView<ImageView>(R.id.imageAd).loadImage(item.picUrl)
            is User -> {
                holder.getView<ImageView>(R.id.imageIcon).loadImage(item.face)
                holder.getView<TextView>(R.id.textName).text = item.username
                holder.getView<TextView>(R.id.textCustomerService).setOnClickListener {
                    activity!!.startActivity<WebViewActivity>("url" to "https://support.example/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&r=hz")
                }
                holder.getView<TextView>(R.id.textSettings).setOnClickListener {
                    activity!!.startActivity<SettingsActivity>("face" to item.face, "username" to item.username, "phone_number" to item.mobile)
                }
            }
            is BodyAd -> {
                holder.getView<ImageView>(R.id.imageAd).loadImage(item.picUrl)
            }
            is Subject -> {
                holder.getView<Button>(R.id.myEmptyJoinNow).setOnClickListener {
                    val subject = item.subject
                    // An empty `subject` switches the host's selected position to 0 instead. This
                    // casts `activity` to `HomeActivity`, so the fragment must be hosted there.
                    if (subject.isNotEmpty()) {
                        activity?.startActivity<WebViewActivity>("url" to subject)
                    } else {
                        (activity as HomeActivity).setSelPosition(0)
                    }
                }
            }
            is DiseaseMutualAidSubject -> {
                bindSubject(item.subject, holder, false)
            }
            is DiseaseMutualAidList -> {
                bindDiseaseMutualAids(item, holder)
            }
            is MillionsMutualAidSubject -> {
                bindSubject(item.subject, holder, true)
            }
            is MillionsMutualAidList -> {
                bindMillionsMutualAids(item, holder)
            }
        }
    }

    /**
     * `isMillion` selects the `pid` extra: "2" for the millions header and "1" for the disease
     * header. Both launch `RechargeActivity` with `recharge_type` "recharge_batch".
     */
    private fun bindSubject(subject: String, holder: RecyclerViewHolder, isMillion: Boolean) {
        holder.getView<TextView>(R.id.itemSubjectText).text = subject
        val subjectRecharge = holder.getView<TextView>(R.id.itemSubjectTextRecharge)
        // Forces the recharge link to show whatever visibility the layout or an earlier bind left.
        if (subjectRecharge.visibility == View.GONE) {
            subjectRecharge.visibility = View.VISIBLE
        }
        subjectRecharge.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        subjectRecharge.paint.isAntiAlias = true
        subjectRecharge.setOnClickListener {
            activity?.startActivity<RechargeActivity>("pid" to (if (isMillion) "2" else "1"), "recharge_type" to "recharge_batch")
        }
    }

    private fun bindDiseaseMutualAids(item: DiseaseMutualAidList, holder: RecyclerViewHolder) {
        bindMutualAids(item.diseaseMutualAid, holder)
    }

    private fun bindMillionsMutualAids(item: MillionsMutualAidList, holder: RecyclerViewHolder) {
        bindMutualAids(item.millionsMutualAid, holder)
    }

    /**
     * Shared by both row types, because each wraps a `Disease`. `hasTips` drives the hint text,
     * the go-recharge link and its click handler together.
     */
    private fun bindMutualAids(disease: Disease, holder: RecyclerViewHolder) {
        val hasTips = disease.tips.length > 0
        val visibility = if (hasTips) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.textName).text = disease.username
        holder.getView<ImageButton>(R.id.imageLvyi).apply {
            // The joined icon also clears the click listener, so a recycled button does not keep a
            // handler from an unjoined row.
            if (disease.joinLvyi == "1") {
                setImageResource(R.mipmap.ic_joined_lvyi)
                setOnClickListener(null)
            } else {
                setImageResource(R.mipmap.ic_lvyi)
                setOnClickListener {
                    activity?.startActivity<WebViewActivity>("url" to disease.lvyiUrl)
                }
            }
        }
        holder.getView<TextView>(R.id.textWaitingPeriod).text = disease.statusTxt
        holder.getView<TextView>(R.id.textRechargeHint).apply {
            this.visibility = visibility
            if (hasTips) {
                text = disease.tips
            }
        }
        holder.getView<TextView>(R.id.textGoRecharge).apply {
            // `pid` "2" always hides the link. For other values it follows the tips, so with `pid`
            // "1" and empty `tips` it is GONE.
            this.visibility = disease.pid.run { if (this == "2") View.GONE else visibility }
            if (hasTips) {
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                paint.isAntiAlias = true
                setOnClickListener {
                    activity?.startActivity<RechargeActivity>("pid" to disease.pid, "id" to disease.id, "join_lvyi" to disease.joinLvyi, "recharge_type" to "recharge")
                }
            }
        }
        // Colors the balance value inside the label with `orange_400`.
        holder.getView<TextView>(R.id.textBalance).text = spanText("余额：${disease.balance}", disease.balance, getResourceColor(this, R.color.orange_400))
        holder.getView<Button>(R.id.buttonRecharge).apply {
            // `pid` "2" always shows the button with the recharge string. Otherwise it shows
            // `levelTips` only when `level` is 1 and is INVISIBLE otherwise, which keeps its space
            // in the row. In every case a tap opens `UpgradeActivity`.
            if (disease.pid == "2") {
                this.visibility = View.VISIBLE
                text = getString(R.string.recharge)
            } else {
                this.visibility = disease.level.run { if (this == 1) View.VISIBLE else View.INVISIBLE }
                text = disease.levelTips
            }
            setOnClickListener {
                activity?.startActivity<UpgradeActivity>()
            }
        }
        // Passes the same `id` and `join_lvyi` pair that the go-recharge link uses.
        holder.getView<TextView>(R.id.textMutualAidDetails).setOnClickListener {
            activity?.startActivity<MutualAidDetailsActivity>("id" to disease.id, "join_lvyi" to disease.joinLvyi)
        }
    }

    /**
     * Lets the host reload the page. The refresh goes through the listener, so it ends in `loadMy`
     * and a new list.
     */
    fun refresh() {
        binding.myRefresh.autoRefresh()
    }
}

/**
 * Starts [T] with every pair put into the intent as a string extra.
 */
private inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, String?>) {
    // Every value is put as a `String?` extra, so a null second value is stored as a null string
    // under its key.
    val intent = Intent(this, T::class.java)
    for (param in params) {
        intent.putExtra(param.first, param.second)
    }
    // Uses the receiver's own `startActivity`, so callers need a live `Activity` or other
    // `Context`.
    startActivity(intent)
}
