/*
 * Hosts a three-page bottom-tab screen: a non-swipeable pager showing a web view, a find page and
 * a my page, driven by a tab controller built in onCreated. Tab selections go through the
 * listener, which moves the pager and records itemPosition; onKeyDown, onNewIntent and
 * setSelPosition read that position too. The adapter keeps the home and my fragments in fields,
 * which are saved and restored through the fragment manager. Back goes to the web page first, then
 * needs a second press within two seconds to exit.
 */
package com.lansano.app.android.huijiahealth.ui.home

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.KeyEvent
import com.jude.swipbackhelper.SwipeBackHelper
import com.lansano.app.android.toast
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.databinding.HomeBinding
import com.lansano.app.android.huijiahealth.text.AppUtils
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity
import com.lansano.app.android.huijiahealth.ui.webview.WebviewFragment
import com.lansano.app.android.widgets.ItemTab
import com.lansano.app.android.widgets.NoScrollViewPager
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener
import java.util.Timer
import java.util.TimerTask

class HomeActivity : BaseActivity<HomeBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_home

    companion object {
        const val ACTION = "action"
        const val homeIndex = 0
        const val LOGIN = "login"
        const val REFRESH = "refresh"
        const val EXIT = "exit"
    }

    lateinit var viewModel: HomeViewModel

    /**
     * onKeyDown sets this on the main thread and a Timer thread clears it, so it is volatile to
     * make that write visible.
     */
    @Volatile
    private var isExit = false
    /**
     * With homeIndex these fix page order 0, 1, 2 for the adapter, the listener and onNewIntent,
     * and must match the addItem order.
     */
    private val findIndex: Int = 1
    private val myIndex: Int = 2

    private var mFragmentAdapter: MyFragmentPagerAdapter? = null
    private val pagerCount = 3
    /**
     * This is the last page the pager was moved to. It is restored on the tab bar when a tab
     * switch is refused, and it decides whether back goes to the web view.
     */
    private var itemPosition: Int = 0
    private var myFragment: Fragment? = null
    private var homeFragment: Fragment? = null
    private val myFragmentKey = "my_fragment"
    private val homeFragmentKey = "home_fragment"
    private var controller: NavigationController? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false)

        // After recreation the pager's fragments come back from the fragment manager, not from
        // getItem, so the fields are fetched by the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            homeFragment = supportFragmentManager.getFragment(savedInstanceState, homeFragmentKey)
            myFragment = supportFragmentManager.getFragment(savedInstanceState, myFragmentKey)
        }

        viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)

        // init view pager
        findViewById<NoScrollViewPager>(R.id.homeViewPager).also {
            // With three pages, a limit of three keeps every created page alive, so the fragments
            // held in fields survive tab switches.
            it.offscreenPageLimit = pagerCount
            mFragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager)
            it.adapter = mFragmentAdapter
        }

        // init bottom
        val navigationView = findViewById<PageNavigationView>(R.id.pageNavigationView)

        // Items are added in page order, so each tab index equals its pager index.
        controller = navigationView.custom()
                .addItem(newItem(R.mipmap.icon_home, R.mipmap.icon_home_selected, getString(R.string.home)))
                .addItem(newItem(R.mipmap.icon_find, R.mipmap.icon_find_selected, getString(R.string.find)))
                .addItem(newItem(R.mipmap.icon_my, R.mipmap.icon_my_selected, getString(R.string.my)))
                .build()

        controller!!.addTabItemSelectedListener(listener)
        findViewById<NoScrollViewPager>(R.id.homeViewPager).setCurrentItem(homeIndex, false)
    }

    private fun newItem(
            defaultIcon: Int,
            selectedIcon: Int,
            text: String
    ): BaseTabItem {
        val normalItemView = ItemTab(this)
        normalItemView.initialize(defaultIcon, selectedIcon, text)
        // Default and checked text share one grey, so only the icon shows selection.
        val color = AppUtils.getResourceColor(this, R.color.grey_800)
        normalItemView.setTextDefaultColor(color)
        normalItemView.setTextCheckedColor(color)

        return normalItemView
    }

    /**
     * The adapter is inner so getItem can assign the activity's fragment fields. Each call builds
     * a new fragment and overwrites the field.
     */
    private inner class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment? {
            return when (position) {
                homeIndex -> {
                    homeFragment = WebviewFragment.newInstance("")
                    homeFragment
                }

                // The find page is not kept in a field. Any index outside 0 to 2 also yields a
                // find page.
                findIndex -> FindFragment()
                myIndex -> {
                    myFragment = MyFragment()
                    myFragment
                }
                else -> FindFragment()
            }
        }

        override fun getCount(): Int {
            return pagerCount
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        supportFragmentManager.putFragment(outState, homeFragmentKey, homeFragment!!)
        supportFragmentManager.putFragment(outState, myFragmentKey, myFragment!!)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // go back in webview?
            var isHandle = false
            // On page 0 the web fragment is asked first, and its result says whether it used the
            // press.
            if (itemPosition == homeIndex) {
                isHandle = (homeFragment as WebviewFragment).onKeyDown(keyCode, event)
            }

            // Example: the first unhandled press at time t sets isExit and shows a toast. A second
            // press before t+2000 ms finishes the activity. After that, the timer resets the flag
            // and the cycle starts over.
            if (!isHandle) {
                if (isExit) {
                    finish()
                } else {
                    isExit = true
                    toast("再按一次退出${getString(R.string.app_name)}")
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            isExit = false
                            timer.cancel()
                        }
                    }, 2000)
                }
            }
            // Back is always consumed here, so the default back handling never runs.
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    private val listener = object : OnTabItemSelectedListener {
        override fun onRepeat(index: Int) {  //双击事件

        }

        override fun onSelected(index: Int, oldIndex: Int) {
            when(index) {
                myIndex -> {
                    // If isLogin is true, choosing tab 2 opens LoginActivity and selects
                    // itemPosition again instead of switching pages. For example, onSelected(2, 0)
                    // starts the login screen and reselects tab 0, and the pager stays on page 0.
                    if (viewModel.isLogin) {
                        val  params = arrayOf<Pair<String, String>>()
                        val  mainIntent = Intent(this@HomeActivity, LoginActivity::class.java)
                        for ((k, v) in params) {
                            mainIntent.putExtra(k, v)
                        }
                        startActivity(mainIntent)

                        controller!!.setSelect(itemPosition)
                    } else {
                        itemPosition = index
                        findViewById<NoScrollViewPager>(R.id.homeViewPager).setCurrentItem(itemPosition, false)
                    }
                } else -> {
                        itemPosition = index
                        findViewById<NoScrollViewPager>(R.id.homeViewPager).setCurrentItem(itemPosition, false)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        when(intent?.getStringExtra(ACTION)) {
            // LOGIN and EXIT both rebuild the pager with a new adapter and return to page 0.
            LOGIN, EXIT -> restart()
            REFRESH -> {
                // For REFRESH from page 0, tab 2 is selected and the pager moves there, then the
                // stored my fragment is refreshed.
                if (itemPosition != myIndex) {
                    setSelPosition(myIndex)
                }

                (myFragment as MyFragment).refresh()
            }
        }
    }

    private fun restart() {
        if(findViewById<NoScrollViewPager>(R.id.homeViewPager) != null) {
            mFragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager)
            findViewById<NoScrollViewPager>(R.id.homeViewPager).adapter = mFragmentAdapter
            setSelPosition(0)
        }
    }

    /**
     * This keeps itemPosition, the tab bar and the pager in step. If the pager view is not found,
     * nothing changes.
     */
    fun setSelPosition(position: Int) {
        if (findViewById<NoScrollViewPager>(R.id.homeViewPager) != null) {
            itemPosition = position
            controller?.setSelect(itemPosition)
            findViewById<NoScrollViewPager>(R.id.homeViewPager).setCurrentItem(itemPosition, false)
        }
    }
}
