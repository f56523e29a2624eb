/*
 * Draws one bottom-tab item as a vertical column with the icon above the title. It keeps a checked
 * flag so that later changes to the icons or colours are applied to the current state. Each setter
 * stores its value and then replays setChecked with the stored flag, so the calls can come in any
 * order.
 */
package com.lansano.app.android.widgets

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * 底部导航的一项：图标 + 文字，选中时换成选中图标和文字颜色
 */
class ItemTab(context: Context) : BaseTabItem(context) {
    private val icon = ImageView(context)
    private val titleView = TextView(context)
    /**
     * Icon ids and colours start at 0. A colour of 0 is fully transparent, so the title stays
     * invisible until a text colour is set.
     */
    private var defaultIcon = 0
    private var checkedIcon = 0
    private var defaultColor = 0
    private var checkedColor = 0
    private var checked = false

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(icon)
            addView(titleView)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        titleView.textSize = 12f
        titleView.gravity = Gravity.CENTER
    }

    fun initialize(defaultIcon: Int, checkedIcon: Int, text: String) {
        this.defaultIcon = defaultIcon
        this.checkedIcon = checkedIcon
        titleView.text = text
        setChecked(checked)
    }

    fun setTextDefaultColor(color: Int) {
        defaultColor = color
        setChecked(checked)
    }

    fun setTextCheckedColor(color: Int) {
        checkedColor = color
        setChecked(checked)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        icon.setImageResource(if (checked) checkedIcon else defaultIcon)
        titleView.setTextColor(if (checked) checkedColor else defaultColor)
    }

    /**
     * The title is read back from the text view, so it is whatever initialize last set.
     */
    override fun getTitle(): String = titleView.text.toString()
}
