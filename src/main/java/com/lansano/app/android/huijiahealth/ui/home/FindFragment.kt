/*
 * Shows a paged, pull-to-refresh list made of a sign-in header, a subject row and news items, all
 * loaded through FindViewModel. The refresh and load-more listeners set currentPage and isRefresh,
 * then ask the view model for a page. The observer on viewModel.find reads isRefresh to decide
 * whether the page replaces the list, with header rows added, or is appended to it. The adapter is
 * built on the first refreshed result, and each item's class picks its layout, binding and click
 * behaviour. Tapping the sign-in text either opens login or sends a sign-in request whose result
 * updates the header's step.
 */
package com.lansano.app.android.huijiahealth.ui.home

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.wuhenzhizao.adapter.extension.*
import com.wuhenzhizao.adapter.attach
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.lansano.app.android.ToastUtils.buildSpecialText
import com.lansano.app.android.createSpecialTextUnit
import com.lansano.app.android.loadImage as load
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.databinding.FragmentMyBinding
import com.lansano.app.android.huijiahealth.data.entity.Find
import com.lansano.app.android.huijiahealth.data.entity.News
import com.lansano.app.android.huijiahealth.data.entity.SignIn
import com.lansano.app.android.huijiahealth.data.entity.SignInfo
import com.lansano.app.android.huijiahealth.data.entity.Subject
import com.lansano.app.android.huijiahealth.ui.BaseFragment
import com.lansano.app.android.huijiahealth.ui.signin.SignInDialogFragment as SignInDialog
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity
import com.lansano.app.android.huijiahealth.text.AppUtils.getResourceColor
import com.lansano.app.android.util.DrawableUtils
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder
import kotlinx.android.synthetic.main.fragment_my.*

class FindFragment : BaseFragment<FragmentMyBinding>() {

    private lateinit var viewModel: FindViewModel
    // Page number passed to loadFind; reset to 1 by refresh and incremented by load-more.
    private var currentPage = 1
    // Set by the listeners before each load so the find observer knows whether the incoming page
    // replaces the list or is appended to it.
    private var isRefresh = true
    // Assigned only in bindAdapter; the adapter callbacks read this field when they run, not when
    // they are created.
    lateinit var adapter: RecyclerViewAdapter<Any>

    override fun getLayoutId(): Int = R.layout.fragment_my

    override fun initData() {

        viewModel = ViewModelProviders.of(this).get(FindViewModel::class.java)
        binding.myRecycler.layoutManager = LinearLayoutManager(context)

        bindListener()
        // bindListener has already run, so this auto-refresh reaches onRefresh and requests page
        // 1.
        myRefresh.autoRefresh()
        viewModel.find.observe(this, object : Observer<Find> {
            override fun onChanged(f: Find?) {
                this.update(f)
            }

            fun update(data: Find?) {
                // A null value is ignored, and the refresh or load-more indicator is left as it
                // is.
                if (data == null) {
                    return
                }
                val findData = data.data
                val newsData = ArrayList<Any>()
                findData.newsList.forEach { newsData.add(it) }
                // The server marks further pages with hasMore equal to 1.
                var hasMore = findData.hasMore == 1

                // Both header rows are inserted at index 0, so the final order is SignInfo (only
                // when signShow is 1), then Subject, then the news items.
                if (isRefresh) {
                    newsData.add(0, Subject(subject = ""))
                    if (findData.signShow == 1)
                        newsData.add(0, findData.signInfo)

                    if (!::adapter.isInitialized) {
                        bindAdapter()
                    }
                    adapter.items = newsData

                    myRefresh.finishRefresh()
                    // Clears a no-more-data state left by earlier paging, so load-more works again
                    // after a refresh.
                    myRefresh.setNoMoreData(false)
                } else {
                    adapter.putItems(newsData)
                    // After an append, hasMore decides whether the footer can still load or shows
                    // that there is no more data.
                    if (hasMore) {
                        myRefresh.finishLoadMore()
                    } else {
                        myRefresh.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })
    }

    private fun bindListener() {
        myRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Going from paging back to refresh resets the page to 1; repeated refreshes
                // already keep it at 1.
                if (!isRefresh) {
                    isRefresh = true
                    currentPage = 1
                }
                viewModel.loadFind(currentPage)
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Example: after a refresh of page 1, the first load-more requests page 2 and
                // clears isRefresh, so the result is appended.
                currentPage++
                if (isRefresh) {
                    isRefresh = false
                }
                viewModel.loadFind(currentPage)
            }
        })
    }

    private fun bindAdapter() {
        val recyclerAdapter = RecyclerViewAdapter<Any>(context!!)
        recyclerAdapter.setOnViewTypeListener(object : com.wuhenzhizao.adapter.listener.OnViewTypeListener {
            // The item's class selects the row layout, and any other type returns 0.
            override fun getLayoutId(position: Int): Int {
                val item = adapter.getItem(position)
                val layoutRes = when (item) {
                    is SignInfo -> R.layout.head_find
                    is Subject -> R.layout.item_subject
                    is News -> R.layout.item_find
                    else -> 0
                }
                return layoutRes
            }
        })
        recyclerAdapter.setOnBindListener(object : com.wuhenzhizao.adapter.listener.OnBindListener<Any?> {
            override fun onBind(holder: Any?, position: Int, payloads: List<Any>?) {
                bindItemView(holder as RecyclerViewHolder, position)
            }
        })
        recyclerAdapter.setOnItemClickListener(object : com.wuhenzhizao.adapter.listener.OnItemClickListener<Any?> {
            // Only news rows react to a tap; they open WebViewActivity with the item's url under
            // the "url" key.
            override fun onItemClick(holder: Any?, i: Int) {
                val item = adapter.getItem(i)
                if (item is News) {
                    val context: Context = activity!!
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", item.url)
                    context.startActivity(intent)
                }
            }
        })
        // attach ties the adapter to the RecyclerView, and the result is stored in the field the
        // callbacks above read.
        adapter = recyclerAdapter.attach(binding.myRecycler)
    }

    private fun bindItemView(holder: RecyclerViewHolder, position: Int) {
        val item = adapter.getItem(position)
        if (item is SignInfo) {
            holder.getView<ImageView>(R.id.findImageBg)
                    .load(item.picUrl)
            holder.getView<TextView>(R.id.findTextHint).text = item.title
            // The has and release counts become highlighted units that buildSpecialText applies
            // within item.content.
            val has = item.has.toString()
            val release = item.release.toString()
            holder.getView<TextView>(R.id.findTextCount).text = buildSpecialText(item.content, *getSpecialTextUnits(has, release))
            var textSignIn = holder.getView<TextView>(R.id.findTextSignIn)
            // Step 0 shows the sign-in label and binds a click that signs in. Step 2 shows no text
            // but binds a click that queries the sign-in status. Steps 1 and 3 show no text and
            // bind nothing here. Any other step shows the label without binding a click.
            textSignIn.text = when (item.step) {
                0 -> {
                    bindSignInClick(textSignIn)
                    getString(R.string.sign_in)
                }
                1 -> ""
                2 -> {
                    bindSignInClick(textSignIn, false)
                    ""
                }
                3 -> ""
                else -> getString(R.string.sign_in)
            }
            // The shade gets an indigo_50 drawable built by DrawableUtils with the values 8 and
            // Gravity.TOP.
            holder.getView<View>(R.id.findViewShade)
                    .background = DrawableUtils.createDrawable(getResourceColor(this, R.color.indigo_50), 8, Gravity.TOP)

        } else if (item is Subject) {
            holder.getView<View>(R.id.itemSubjectView)
                    .setBackgroundResource(R.drawable.view_bg_find_subject)
            holder.getView<TextView>(R.id.itemSubjectText).text = item.subject
        } else if (item is News) {
            holder.getView<TextView>(R.id.newsTextTitle).text = item.title
            holder.getView<ImageView>(R.id.newsImage).load(item.listPic)
        }
    }

    /**
     * 文字高亮效果
     */
    private fun getSpecialTextUnits(vararg keys: String): Array<SpecialTextUnit> {
        // Each key, in the order given, becomes a bold unit with text size 22f.
        return keys.map {
            return@map createSpecialTextUnit(it).useTextBold().setTextSize(22f)
        }.toTypedArray()
    }

    /**
     * 签到点击事件
     */
    private fun bindSignInClick(signInView: TextView, status: Boolean = true) {
        signInView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A user who is not logged in is sent to LoginActivity, and no sign-in request is
                // made.
                if (viewModel.isNotLogin) {
                    activity?.let {
                        val intent = Intent(activity, LoginActivity::class.java)
                        it.startActivity(intent)
                    }
                } else {
                    if (status) {
                        viewModel.loadSignIn()
                    } else {
                        viewModel.loadSignInStatus()
                    }
                    // Earlier observers are removed so repeated taps don't stack up observers that
                    // each update the header and show a dialog.
                    viewModel.signIn.removeObservers(this@FindFragment)
                    viewModel.signIn.observe(this@FindFragment, object : Observer<SignIn> {
                        override fun onChanged(s: SignIn?) {
                            this.update(s)
                        }

                        private fun update(sign: SignIn?) {
                            (adapter.getItem(0) as SignInfo).step = if (status) {
                                1
                            } else {
                                3
                            }
                            adapter.notifyDataSetChanged()
                            // The dialog appears only when the result carries a non-empty message.
                            if (sign != null && sign.data.message.isNotEmpty()) {
                                val dialog = SignInDialog.newInstance(sign.data)
                                dialog.show(activity!!.fragmentManager, SignInDialog.TAG)
                            }
                        }
                    })
                }
            }
        })
    }

    // Only delegates to the superclass.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
