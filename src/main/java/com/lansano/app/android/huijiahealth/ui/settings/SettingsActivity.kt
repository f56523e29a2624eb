/*
 * Shows the avatar, name and phone passed in the intent, and lets the user change the avatar,
 * change the name or log out. Tapping the avatar opens a content picker. A returned image is read
 * fully into bytes and passed to uploadFace, and the view model's face and load status then update
 * the screen. Tapping the name opens UpdateNameActivity, whose result carries the new name.
 * Logging out deletes the saved token, clears the in-memory member code and sends HomeActivity the
 * exit action.
 */
package com.lansano.app.android.huijiahealth.ui.settings

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lansano.app.android.BaseActivity
import com.lansano.app.android.entity.LoadStatus
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity
import com.lansano.app.android.loadImage
import com.lansano.app.android.toast

/**
 * 设置：头像、昵称、手机号与退出登录
 */
class SettingsActivity : BaseActivity() {

    private lateinit var viewModel: UpdateInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        viewModel = ViewModelProviders.of(this).get(UpdateInfoViewModel::class.java)
        findViewById<TextView>(R.id.textTitle).text = "设置"
        val face = findViewById<ImageView>(R.id.settingsImageFace)
        val name = findViewById<TextView>(R.id.settingsTextName)
        face.loadImage(intent.getStringExtra("face"))
        name.text = intent.getStringExtra("username")
        findViewById<TextView>(R.id.settingsTextPhone).text = intent.getStringExtra("phone_number")
        face.setOnClickListener {
            // Any app offering content of an image type may answer; its result returns with
            // REQUEST_CODE_PICK_IMAGE.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_PICK_IMAGE)
        }
        name.setOnClickListener { UpdateNameActivity.start(this, name.text.toString()) }
        findViewById<View>(R.id.settingsButtonExit).setOnClickListener {
            viewModel.myRepository.deleteToken(viewModel.app.token)
            // With an empty member code, HomeViewModel.isLogin reports that login is needed, while
            // the token object itself stays in place.
            viewModel.app.token.memberCode = ""
            // HomeActivity receives EXIT under its ACTION key, and this screen finishes so Back
            // does not return to it.
            startActivity(Intent(this, HomeActivity::class.java).putExtra(HomeActivity.ACTION, HomeActivity.EXIT))
            finish()
        }
        viewModel.face.observe(this, Observer { face.loadImage(it) })
        viewModel.loadStatus().observe(this, Observer {
            // Other statuses, such as failure, leave the screen unchanged.
            when (it) {
                LoadStatus.LOADING -> findViewById<View>(R.id.settingsProgress).visibility = View.VISIBLE
                LoadStatus.COMPLETED -> findViewById<View>(R.id.settingsProgress).visibility = View.GONE
                LoadStatus.SUCCESS -> toast("已修改")
                else -> {}
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The name result is matched by result code alone, whatever the request code. data must be
        // non-null there or !! throws.
        if (resultCode == UpdateNameActivity.RESULT_CODE_UPDATE_NAME && data!!.getBooleanExtra("is_update", false)) {
            findViewById<TextView>(R.id.settingsTextName).text = data.getStringExtra("username")
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // use closes the stream once readBytes has loaded the whole image into memory; a null
            // stream throws at !!.
            data?.data?.let { viewModel.uploadFace(contentResolver.openInputStream(it)!!.use { s -> s.readBytes() }) }
        }
    }

    companion object {
        /**
         * Request code for the image picker, checked together with RESULT_OK in onActivityResult.
         */
        private const val REQUEST_CODE_PICK_IMAGE = 0x03
    }
}
