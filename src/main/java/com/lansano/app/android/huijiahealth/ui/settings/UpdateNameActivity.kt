/*
 * Lets the user edit a nickname and save it through UpdateInfoViewModel. start opens this screen
 * for a result, passing the current name in the "username" extra. onCreated fills the edit box,
 * shows the name's weighted length and attaches the text watcher, which cuts input past maxLen
 * weighted units and refreshes the counter. Saving trims the text, rejects an empty name, observes
 * the view model's load status and then calls updateInfo. On SUCCESS the screen returns
 * RESULT_CODE_UPDATE_NAME with the new name and finishes.
 */
package com.lansano.app.android.huijiahealth.ui.settings

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.lansano.app.android.entity.LoadStatus
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.databinding.ActivityUpdateNameBinding
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.toast
import kotlinx.android.synthetic.main.activity_update_name.*

class UpdateNameActivity : BaseActivity<ActivityUpdateNameBinding>() {

    private lateinit var viewModel: UpdateInfoViewModel

    private val textWatcher = object : TextWatcher {
        // Cursor range captured at the start of afterTextChanged; the trim loop moves both back by
        // one for each character it deletes.
        private var selStart = 0
        private var selEnd = 0

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            selStart = updateNameEdt.selectionStart
            selEnd = updateNameEdt.selectionEnd
            // Detached while the text is rewritten, because setText inside afterTextChanged would
            // call this watcher again; it is reattached at the end.
            updateNameEdt.removeTextChangedListener(this)
            if (!TextUtils.isEmpty(updateNameEdt.text)) {
                // Deletes the character just before the cursor until the weight fits; nine
                // double-width characters weigh 18 against maxLen 16, so one is removed, leaving
                // 16.
                while (calculateLength(s.toString()) > maxLen) {
                    s.delete(selStart - 1, selEnd)
                    selStart--
                    selEnd--
                }
            }
            updateNameEdt.setText(s)
            // setText resets the cursor, so it is put back at the adjusted start.
            updateNameEdt.setSelection(selStart)

            val nameStr = updateNameEdt.text.toString()
            val realName = nameStr.trim { it <= ' ' }
            val count = calculateLength(realName)
            // The counter shows the weight of the text with leading and trailing characters at or
            // below space removed, the same trim that save applies.
            updateNameTextCount.text = getString(R.string.max_name, count)

            updateNameEdt.addTextChangedListener(this)
        }

        private fun calculateLength(s: String): Int {
            var lens = 0
            for (chr in s.toCharArray()) {
                lens += if (chr in '\u2E80'..'\uFE4F' || chr in '\uA13F'..'\uAA40' || chr >= '\u0080') 2 else 1
                //中日韩文字约是其他文字、数字的两倍的长度
            }
            return lens
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_update_name
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(UpdateInfoViewModel::class.java)

        textTitle.text = "修改昵称"
        var username = intent.getStringExtra("username")

        if (username.isNotEmpty()) {
            updateNameEdt.setText(username)
            // A failed cursor placement is only printed, and setup continues.
            try {
                updateNameEdt.setSelection(username.length)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }

        // The initial counter uses the activity's own weighting, not the watcher's.
        val weightedLen = if (TextUtils.isEmpty(username)) 0L else calculateLength(username)
        updateNameTextCount.text = getString(R.string.max_name, weightedLen)
        // Attached after the prefilled name is set, so that name is not cut to maxLen here.
        updateNameEdt.addTextChangedListener(textWatcher)

        updateNameImageClean.setOnClickListener {
            updateNameEdt.setText("")
        }

        updateNameTextSave.setOnClickListener {
            // Reassigns the captured username, so the SUCCESS branch returns the trimmed name.
            username = updateNameEdt.text.toString().trim { it <= ' ' }
            when {
                TextUtils.isEmpty(username) -> this@UpdateNameActivity.toast("请输入用户名")
                else -> {
                    // Drops observers left by earlier taps, so each status change is handled once
                    // rather than once per tap.
                    viewModel.loadStatus().removeObservers(this@UpdateNameActivity)
                    viewModel.loadStatus().observe(this@UpdateNameActivity, object : Observer<LoadStatus> {
                        override fun onChanged(o: LoadStatus?) {
                            handleStatus(o)
                        }

                        fun handleStatus(status: LoadStatus?) {
                            with(status) {
                                when (this) {
                                    LoadStatus.LOADING -> {
                                        updateNameProgress.visibility = View.VISIBLE
                                    }
                                    LoadStatus.SUCCESS -> {
                                        this@UpdateNameActivity.toast("已修改")
                                        setResult(RESULT_CODE_UPDATE_NAME, Intent().apply {
                                            putExtra("is_update", true)
                                            putExtra("username", username)
                                        })
                                        finish()
                                    }
                                    LoadStatus.COMPLETED -> {
                                        updateNameProgress.visibility = View.GONE
                                    }
                                    // Failure closes the screen without setting a result, so the
                                    // caller gets no is_update extra.
                                    LoadStatus.FAILURE -> {
                                        finish()
                                    }
                                    else -> {}
                                }
                            }
                        }
                    })

                    // Called after the observer is attached, so status changes from this request
                    // reach handleStatus.
                    viewModel.updateInfo(username, "username")
                }
            }
        }
    }

    // Printable ASCII characters count 1, everything else 2, in the text watcher's units
    private fun calculateLength(c: CharSequence): Long {
        val nameLength = c.length
        var length = 0.0
        for (i in 0 until nameLength) {
            val ascii = c[i]
            length += if (ascii in '\u0001'..'~') {
                0.5
            } else {
                1.0
            }
        }
        return Math.round(length * 2)
    }

    companion object {
        /**
         * Limit in weighted units: 8 double-width or 16 single-width characters.
         */
        private const val maxLen = 8 * 2
        const val REQUEST_CODE_UPDATE_NAME = 0x01
        const val RESULT_CODE_UPDATE_NAME = 0x02

        fun start(context: Context, username: String) {
            // The cast needs an Activity context and throws ClassCastException for any other
            // Context.
            val activity: Activity = context as Activity
            val intent = Intent(context, UpdateNameActivity::class.java)
            intent.putExtra("username", username)
            activity.startActivityForResult(intent, REQUEST_CODE_UPDATE_NAME)
        }
    }
}
