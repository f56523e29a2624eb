/*
 * Shows the message of a SignInData that is handed in through the fragment arguments, and closes
 * when its got-it button is pressed.
 */
package com.lansano.app.android.huijiahealth.ui.signin

import android.os.Bundle
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.data.entity.SignInData
import com.lansano.app.android.huijiahealth.ui.CenterDialogFragment

/**
 * 签到结果弹框
 */
class SignInDialogFragment : CenterDialogFragment() {

    companion object {
        val TAG: String = SignInDialogFragment::class.java.simpleName
        const val DATA = "data"

        fun newInstance(signInData: SignInData) = SignInDialogFragment().apply {
            // The data travels as a Serializable argument, so it is kept when the system recreates
            // the fragment.
            arguments = Bundle().apply { putSerializable(DATA, signInData) }
        }
    }

    override fun getLayoutId() = R.layout.fragment_sign_in_dialog

    /**
     * Reads the argument back under the same DATA key that newInstance wrote.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        (`_$_findCachedViewById`(R.id.signInText) as TextView).text = (arguments.getSerializable(DATA) as SignInData).message
        `_$_findCachedViewById`(R.id.signInButtonGotIt)!!.setOnClickListener { dismiss() }
    }
}
