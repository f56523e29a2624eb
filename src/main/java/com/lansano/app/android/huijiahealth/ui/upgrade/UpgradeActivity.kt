/*
 * Shows an upgrade screen for project "2" and collects which listed members join before the app
 * moves on to payment. UpgradeModel loads the data, and LiveData observers fill in the views: load
 * status, title, images, hint text, members and project URL. Members appear in a RecyclerView with
 * one checkbox each. The chosen members live in selectList, which is shared by the select-all box,
 * the row checkboxes and the upgrade button. The upgrade button sends that list to PayActivity as
 * JSON. bindAdapter has to run before the users observer is registered, because that observer uses
 * the lateinit adapter.
 */
package com.lansano.app.android.huijiahealth.ui.upgrade

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.lansano.app.android.entity.LoadStatus
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.data.entity.UpgradeUser
import com.lansano.app.android.huijiahealth.databinding.ActivityUpgradeBinding
import com.lansano.app.android.huijiahealth.text.AppUtils.getTextSpan
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.huijiahealth.ui.pay.PayActivity
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity
import com.lansano.app.android.loadImage
import com.lansano.app.android.toast
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.attach
import com.wuhenzhizao.adapter.extension.items
import com.wuhenzhizao.adapter.extension.putItems
import com.wuhenzhizao.adapter.holderBindListener
import com.wuhenzhizao.adapter.match

import kotlinx.android.synthetic.main.activity_upgrade.*

class UpgradeActivity : BaseActivity<ActivityUpgradeBinding>() {


    //项目id
    val pid = "2"
    //加载数据的ViewModel
    private lateinit var viewModel: UpgradeModel
    //recycleview适配器声明
    private lateinit var adapter: RecyclerViewAdapter<UpgradeUser>
    //选中的成员集合
    private val selectList = ArrayList<UpgradeUser>()

    override fun onCreated(savedInstanceState: Bundle?) {
        //获取viewModel对象
        viewModel = ViewModelProviders.of(this).get(UpgradeModel::class.java)
        // Status drives visibility. LOADING and COMPLETED show and hide the progress bar, FAILURE
        // closes the screen, and only SUCCESS shows the scroll content and both buttons.
        viewModel.loadStatus.observe(this, Observer<LoadStatus> {
            when (it) {
                //开始加载状态直接显示进度条
                LoadStatus.LOADING -> upgradeProgress.visibility = View.VISIBLE
                //加载结束后隐藏进度条
                LoadStatus.COMPLETED -> upgradeProgress.visibility = View.GONE
                //加载失败直接退出
                LoadStatus.FAILURE -> finish()
                //加载成功
                LoadStatus.SUCCESS -> {
                    //显示滚动的view组件
                    upgradeScroll.visibility = View.VISIBLE
                    //显示升级按钮
                    upgradeButtonUpgrade.visibility = View.VISIBLE
                    //显示不升级按钮
                    upgradeButtonNotUpgrade.visibility = View.VISIBLE
                }
                else -> {}
            }
        })

        //启动加载数据操作
        viewModel.upgrade(pid)
        //持续订阅标题数据
        viewModel.title.observe(this, Observer<String> {
            textTitle.text = it
        })
        //持续订阅头像
        viewModel.face.observe(this, Observer<String> {
            //加载头像到控件
            upgradeImageHead.loadImage(it!!)
        })
        //持续订阅主题数据
        viewModel.subject.observe(this, Observer<String> {
            upgradeTextTitle.text = it
        })
        //持续订阅提示信息
        viewModel.content.observe(this, Observer<SpannableStringBuilder> {
            resources.getDimensionPixelSize(R.dimen.dp22)
            upgradeTextHint.text = it
        })
        //持续订阅项目图片
        viewModel.picUrl.observe(this, Observer<String> {
            //加载图片
            upgradeImage.loadImage(it!!)
        })
        //给RecycleView设置布局管理器
        upgradeTextRecycler.let {
            // bindAdapter is called here so the adapter exists before the users observer below can
            // deliver a list.
            it.layoutManager = LinearLayoutManager(this)
            //绑定适配器
            bindAdapter()
        }
        //持续订阅用户数据
        viewModel.users.observe(this, Observer<List<UpgradeUser>> {
            // A null list is ignored. A non-empty list is preselected and the select-all box is
            // checked. The count text always uses the list size, for example 3 members gives the
            // format string filled with 3.
            val list = it
            if (list != null) {
                adapter.putItems(list)
                val size = list.size
                if (size > 0) {
                    selectAll(true)
                    upgradeCheckBoxSelectAll.isChecked = true
                }
                val memberCount = getString(R.string.meet_upgrade_count, size)
                upgradeTextMemberCount.text = memberCount
            }
        })
        //绑定全选点击监听
        upgradeCheckBoxSelectAll.setOnClickListener {
            // The click listener runs after the box has toggled, so isChecked is the new state.
            val isChecked = (it as CheckBox).isChecked
            //操作全选
            selectAll(isChecked)
        }
        // Both lambdas capture this local. The projectUrl observer overwrites it, and the image
        // click reads whatever value it holds at click time.
        var pageUrl = ""
        //持续订阅项目url
        viewModel.projectUrl.observe(this, Observer<String> {
            pageUrl = it.toString()
        })
        //点击项目图片跳转网页
        upgradeImage.setOnClickListener {
            //启动网页
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", pageUrl)
            startActivity(intent)
        }
        upgradeButtonNotUpgrade.setOnClickListener {
            //结束本界面
            finish()
        }
        //升级按钮
        upgradeButtonUpgrade.setOnClickListener {
            // Going to payment needs at least one selected member; with none, a toast is shown.
            if (selectList.isEmpty()) {
                toast("请选择要加入的互助人")
            } else {
                val intent = Intent(this, PayActivity::class.java)
                intent.putExtra("pid", pid)
                // The selection goes to PayActivity as JSON made with the ViewModel's Gson, under
                // "user_list", with the project id under "pid".
                intent.putExtra("user_list", viewModel.gson.toJson(selectList))
                startActivity(intent)
            }
        }
    }

    // Builds the adapter for UpgradeUser rows using item_upgrade. The bind lambda can refer to
    // adapter because it runs only when rows bind, after this assignment has finished.
    private fun bindAdapter() {
        adapter = RecyclerViewAdapter<UpgradeUser>(this@UpgradeActivity)
                .match(UpgradeUser::class, R.layout.item_upgrade)
                .holderBindListener { holder, pos ->
                    val item = adapter.getItem(pos)
                    //实名展示
                    holder.withView<TextView>(R.id.upgradeTextName) {
                        // The full text comes from a format resource, and getTextSpan receives
                        // both the full text and the bare value inside it.
                        val realName = getString(R.string.real_name_format, item.username)
                        text = getTextSpan(this@UpgradeActivity, realName, item.username)
                    }
                    //身份证号展示
                    holder.withView<TextView>(R.id.upgradeTextIdNumber) {
                        val id = getString(R.string.id_number_format, item.idCardNo)
                        text = getTextSpan(this@UpgradeActivity, id, item.idCardNo)
                    }
                    //选择框的展示
                    holder.withView<CheckBox>(R.id.upgradeCheckBox) {
                        // Each bind reads the checkbox state from selectList, using UpgradeUser
                        // equality. This is why notifyDataSetChanged after a selection change
                        // redraws every box correctly.
                        isChecked = selectList.contains(item)
                        //绑定单项点击监听
                        setOnClickListener {
                            // isChecked is the state after the toggle. Checking a row adds it and
                            // checks select-all once every adapter item is selected. Unchecking
                            // removes it and unchecks select-all.
                            if (isChecked) {
                                addSelect(item)//判断全部是否处于选择状态，如果是，则勾选全选
                                if (selectList.containsAll(adapter.items)) {
                                    upgradeCheckBoxSelectAll.isChecked = true
                                }
                            } else {
                                removeSelect(item)
                                if (selectList.containsAll(adapter.items).not()) {
                                    upgradeCheckBoxSelectAll.isChecked = false
                                }
                            }
                        }
                    }

                }
                .attach(upgradeTextRecycler) as RecyclerViewAdapter<UpgradeUser>
    }

    /**
     * 批量全选操作
     */
    private fun selectAll(isChecked: Boolean) {
        // Only items with a non-empty username are added. With 3 items, one of them with an empty
        // username, selectList ends with 2 and those rows show as checked.
        if (isChecked) {
            //全选
            Observable.fromIterable(adapter.items)
                    .filter { it.username.length > 0 }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        //加入前先清除已存在的选中的项目
                        if (getSelectListSize() > 0) {
                            // addSelect does not check for duplicates, so the list is cleared
                            // before the bulk add.
                            clearSelectList()
                        }
                    }
                    .subscribe({
                        //添加到选中集合
                        addSelect(it)
                    }, {

                    }, {
                        // Rows are redrawn once, after every item has been added, so their
                        // checkboxes match selectList.
                        adapter.notifyDataSetChanged()
                    })
        } else {
            //反选
            clearSelectList()
            // Deselecting all happens synchronously: the selection is cleared and the rows are
            // redrawn at once.
            adapter.notifyDataSetChanged()
        }
    }

    private fun addSelect(item: UpgradeUser) {
        // ArrayList accepts duplicates, so callers have to avoid adding the same member twice.
        selectList.add(item)
    }

    private fun removeSelect(item: UpgradeUser) {
        // Removes only the first element equal to the item.
        selectList.remove(item)
    }

    /**
     * 得到已选择的成员数量
     */
    private fun getSelectListSize(): Int {
        return selectList.size
    }

    /**
     * 清空已选择的成员列表
     */
    private fun clearSelectList() {
        selectList.clear()
    }

    // The layout resource for this screen, supplied to BaseActivity.
    override fun getLayoutId() = R.layout.activity_upgrade

}
