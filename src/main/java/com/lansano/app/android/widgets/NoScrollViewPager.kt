/*
 * Returning false from both touch hooks means the pager never starts a drag, while the current
 * page's own views still receive touches.
 */
package com.lansano.app.android.widgets

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * 禁止手势滑动的 ViewPager，只能通过 setCurrentItem 切换页面
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
