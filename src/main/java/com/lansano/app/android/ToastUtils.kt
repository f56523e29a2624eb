/*
 * Shows short toasts and builds styled text. init stores the application Context so show(message)
 * needs none from the caller, and every toast is made with an application Context. buildColorSpan
 * colors the first match of a key, buildSpecialText appends SimplifySpan units in order, and the
 * Context and Fragment extensions forward to show.
 */
package com.lansano.app.android

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.app.Fragment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

/**
 * 吐司与文字样式工具
 */
@SuppressLint("StaticFieldLeak")
object ToastUtils {
    /**
     * Reading it before init runs throws UninitializedPropertyAccessException, so show(message)
     * needs init first.
     */
    private lateinit var context: Context

    /**
     * 由 Application 在启动时传入，供无 Context 的 show 使用
     */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun show(message: String) {
        show(context, message)
    }

    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.0, so 28.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * content 中首次出现的 key 以 color 着色
     */
    @JvmStatic
    fun buildColorSpan(content: String, key: String, color: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder(content)
        val start = content.indexOf(key)
        // indexOf gives -1 when key is absent and 0 when key is empty, so both checks leave
        // content unstyled then; for "abcabc" and key "bc" only indexes 1 to 3 are colored.
        if (key.isNotEmpty() && start >= 0) {
            builder.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * 按顺序把 units 的文字样式套到 content 中对应的文字上
     */
    @JvmStatic
    fun buildSpecialText(content: String, vararg units: SpecialTextUnit): SpannableStringBuilder =
            SimplifySpanBuild(content).apply { units.forEach { append(it) } }.build()

    @JvmStatic
    fun colorUnit(text: String, color: Int): SpecialTextUnit = SpecialTextUnit(text, color)
}

fun Context.toast(message: String) = ToastUtils.show(this, message)

/**
 * context!! throws when the Fragment is not attached and has no Context.
 */
fun Fragment.toast(message: String) = ToastUtils.show(context!!, message)

fun createSpecialTextUnit(text: String): SpecialTextUnit = SpecialTextUnit(text)
