/*
 * Builds solid-colour GradientDrawables with chosen corners rounded.
 */
package com.lansano.app.android.util

import android.graphics.drawable.GradientDrawable
import android.view.Gravity

object DrawableUtils {
    /**
     * 纯色背景，只把 gravity 一侧（TOP/BOTTOM）的两个角做成 radius 圆角，其余方角
     */
    @JvmStatic
    fun createDrawable(color: Int, radius: Int, gravity: Int): GradientDrawable {
        val r = radius.toFloat()
        // Only exactly Gravity.TOP or Gravity.BOTTOM picks one side; any other value rounds all
        // four corners.
        val (tl, tr, br, bl) = when (gravity) {
            Gravity.TOP -> listOf(r, r, 0f, 0f)
            Gravity.BOTTOM -> listOf(0f, 0f, r, r)
            else -> listOf(r, r, r, r)
        }
        return GradientDrawable().apply {
            setColor(color)
            // cornerRadii takes an x,y pair for each corner in the order top-left, top-right,
            // bottom-right, bottom-left, so radius 8 with TOP gives 8,8,8,8,0,0,0,0.
            cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }
    }
}
