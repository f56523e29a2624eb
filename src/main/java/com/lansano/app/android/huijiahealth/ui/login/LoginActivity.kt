/*
 * Runs a login screen in which a captcha code is fetched through LoginViewModel and shown decoded,
 * the phone number and typed captcha gate a request for an SMS code, and the phone plus SMS code
 * drive the login. onCreated subscribes to the view model's verifyCode LiveData, wires the click
 * handlers, then requests the first captcha. verification checks the inputs in a fixed order and
 * then either starts the login or starts a resend countdown while asking for an SMS code. The
 * countdown subscription is kept in a field so that onDestroy can dispose of it.
 */
package com.lansano.app.android.huijiahealth.ui.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lansano.app.android.ToastUtils
import com.lansano.app.android.api.SmsApi
import com.lansano.app.android.entity.LoadStatus
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.databinding.LoginBinding
import com.lansano.app.android.huijiahealth.text.AppUtils
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity
import com.lansano.app.android.widgets.VerificationCodeView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.Locale

class LoginActivity : BaseActivity<LoginBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_login

    lateinit var viewModel: LoginViewModel

    /**
     * Holds the latest captcha exactly as received, still encoded, and sends it back with the SMS
     * request; it stays empty until the first value is observed.
     */
    var verifyCode: String = ""

    /**
     * Only the most recent countdown is kept. The SMS link is disabled while a countdown runs, so
     * it cannot be replaced early from the UI.
     */
    private var countDown: Disposable? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        viewModel.verifyCode.observe(this, Observer { verifyCode ->
            this.verifyCode = verifyCode!!
            // A captcha response without data publishes an empty string: show no code
            if (verifyCode.isEmpty()) {
                findViewById<VerificationCodeView>(R.id.verificationCode).setVerCode("")
                return@Observer
            }
            // The captcha arrives Base64-encoded and scaled; recover the digits to display
            val code = Base64.decode(verifyCode.toByteArray(), Base64.DEFAULT).toString(Charsets.UTF_8)
            // The shift divides by 8, rounding down for non-negative values. For example, decoded
            // text "415" gives (415 - 7) shr 3 = 51.
            val cd = ((code.toInt() - 7) shr 3).toString()
            // Results shorter than four digits are zero-padded, so 51 is shown as "0051". Longer
            // results are shown unchanged.
            findViewById<VerificationCodeView>(R.id.verificationCode).setVerCode(if (cd.length < 4) String.format(Locale.CHINA, "%04d", cd.toInt()) else cd)
        })
        loadCode()
        findViewById<TextView>(R.id.textBack).setOnClickListener { finish() }
        findViewById<VerificationCodeView>(R.id.verificationCode).setOnClickListener { loadCode() }
        findViewById<TextView>(R.id.textChange).setOnClickListener { loadCode() }
        findViewById<TextView>(R.id.textSMSCode).paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        findViewById<TextView>(R.id.textSMSCode).setOnClickListener { verification() }
        findViewById<Button>(R.id.buttonLogin).setOnClickListener { verification(true) }
        findViewById<TextView>(R.id.textWeChat).setOnClickListener {
            ToastUtils.show(this, "微信登录")
        }
    }

    /**
     * Checks run top to bottom, and the first failure shows a toast and stops. An SMS request
     * needs only the phone number (at least 11 characters) and the captcha (at least 4). A login
     * also needs an SMS code of at least 5 characters.
     */
    private fun verification(isLogin: Boolean = false) {
        val phone = findViewById<EditText>(R.id.editPhone).text.toString()
        val verifyCode = findViewById<EditText>(R.id.editCode).text.toString()
        val code = findViewById<EditText>(R.id.editSMSCode).text.toString()

        if (phone.isEmpty()) {
            ToastUtils.show(this, "请输入手机号")
        } else if (phone.length < 11) {
            ToastUtils.show(this, "请输入正确的手机号")
        } else if (verifyCode.isEmpty()) {
            ToastUtils.show(this, "请输入图形验证码")
        } else if (verifyCode.length < 4) {
            ToastUtils.show(this, "请输入正确的图形验证码")
        } else if (isLogin && code.isEmpty()) {
            ToastUtils.show(this, "请输入验证码")
        } else if (isLogin && code.length < 5) {
            ToastUtils.show(this, "请输入正确的验证码")
        } else if (isLogin) {
            // Removing earlier observers first stops repeated login taps from stacking handlers,
            // which would otherwise open HomeActivity once per tap.
            viewModel.loadStatus.removeObservers(this)
            viewModel.loadStatus.observe(this, Observer { loadStatus ->
                when (loadStatus) {
                    LoadStatus.LOADING -> findViewById<View>(R.id.progress).visibility = View.VISIBLE
                    LoadStatus.SUCCESS -> {
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.putExtra("action", "login")
                        startActivity(intent)
                    }
                    LoadStatus.COMPLETED -> findViewById<View>(R.id.progress).visibility = View.GONE
                    else -> {}
                }
            })
            viewModel.login(phone, code)
        } else {
            // Each value the countdown emits is formatted into the resend label. When the
            // countdown completes, the link is enabled again and recoloured.
            countDown = SmsApi.api
                    .countDown(AppUtils.codeDelaySecond)
                    .doOnSubscribe {
                        findViewById<TextView>(R.id.textSMSCode).apply {
                            isEnabled = false
                            setTextColor(AppUtils.getResourceColor(this@LoginActivity, R.color.deep_purple_100))
                        }
                    }
                    .subscribe({
                        findViewById<TextView>(R.id.textSMSCode).text = getString(R.string.resend, it)
                    }, Consumer<Throwable> { }, Action {
                        findViewById<TextView>(R.id.textSMSCode).apply {
                            isEnabled = true
                            text = getString(R.string.reacquire)
                            setTextColor(AppUtils.getResourceColor(this@LoginActivity, R.color.orange_a700))
                        }
                    })
            // The SMS request starts right after the countdown subscription, and it is sent with
            // both the typed captcha and the stored encoded one.
            viewModel.loadSMSVerifyCode(phone, verifyCode, this.verifyCode)
        }
    }

    override fun onDestroy() {
        // Disposing stops countdown callbacks from touching views after the activity is gone.
        countDown?.dispose()
        super.onDestroy()
    }

    private fun loadCode() {
        // Clears any typed captcha so that an old entry is not submitted against the new image.
        findViewById<EditText>(R.id.editCode).let {
            if (it.text.isNotEmpty()) {
                it.setText("")
            }
        }
        viewModel.loadVerifyCode()
    }
}
