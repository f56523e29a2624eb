/*
 * Shows a bottom-anchored share sheet and turns each tapped platform into a share request for the
 * hosting WebViewActivity. afterCreated reads the WeChat and QQ install state from the Umeng share
 * API once, then wires the buttons. WeChat and QQ taps are checked against those flags, and every
 * accepted tap dismisses the sheet before passing the SHARE_MEDIA name on.
 */
package com.lansano.app.android.huijiahealth.ui.webview

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.ui.BaseDialogFragment
import com.lansano.app.android.toast
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享弹框
 */
class ShareDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): ShareDialogFragment = ShareDialogFragment()
    }

    /**
     * These flags are set only in afterCreated and are not refreshed, so installing an app while
     * the sheet is open does not change the outcome of a tap.
     */
    private var isInstallWx = false
    private var isInstallQQ = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This empty full-width layout is only the dialog's content; the share buttons are looked
        // up in the fragment's own view in afterCreated.
        val translucentView = RelativeLayout(requireActivity()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(translucentView)
            window?.run {
                //设置显示动画
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.anim_push_bottom)
                //背景透明度
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                //设置宽高
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun afterCreated(savedInstanceState: Bundle?) {
        val shareAPI = UMShareAPI.get(requireActivity())
        isInstallWx = shareAPI.isInstall(requireActivity(), SHARE_MEDIA.WEIXIN)
        isInstallQQ = shareAPI.isInstall(requireActivity(), SHARE_MEDIA.QQ)
        requireView().findViewById<TextView>(R.id.shareTextWeChat).setOnClickListener {
            shareWechat(SHARE_MEDIA.WEIXIN)
        }
        requireView().findViewById<TextView>(R.id.shareTextPyq).setOnClickListener {
            shareWechat(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        requireView().findViewById<TextView>(R.id.shareTextQq).setOnClickListener {
            shareQq(SHARE_MEDIA.QQ)
        }
        requireView().findViewById<TextView>(R.id.shareTextWb).setOnClickListener {
            // Weibo has no install check and goes straight to shareResult with the name SINA.
            shareResult(SHARE_MEDIA.SINA.name)
        }
        requireView().findViewById<TextView>(R.id.shareTextQzone).setOnClickListener {
            shareQq(SHARE_MEDIA.QZONE)
        }
        requireView().findViewById<TextView>(R.id.shareTextCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun shareResult(name: String) {
        dismiss()
        // activity may be null once the fragment is detached; the is-check fails for null or any
        // other host, so such a tap only dismisses the sheet.
        activity.let {
            if (it is WebViewActivity)
                it.share(name)
        }
    }

    /**
     * Serves both QQ and QZONE, which share one install flag; without QQ a toast appears and the
     * sheet stays open.
     */
    private fun shareQq(qq: SHARE_MEDIA) {
        if (isInstallQQ) {
            shareResult(qq.name)
        } else {
            toast("请先安装QQ")
        }
    }

    private fun shareWechat(weChat: SHARE_MEDIA) {
        if (isInstallWx) {
            shareResult(weChat.name)
        } else {
            toast("请先安装微信")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_share_dialog

}
