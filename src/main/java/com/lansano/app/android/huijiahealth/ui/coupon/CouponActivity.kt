/*
 * Lists the coupons passed in the launching intent as two-line rows and returns the one tapped.
 * launch stores the list under COUPONS and starts this screen for a result with request code 0.
 * Each row shows the coupon's title and formatted gift money. A tap sets result code 2, puts the
 * chosen coupon under the same key and finishes. A missing list shows as empty.
 */
package com.lansano.app.android.huijiahealth.ui.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.data.entity.Coupon
import com.lansano.app.android.huijiahealth.databinding.CouponBinding
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.wuhenzhizao.adapter.RecyclerViewAdapter
import com.wuhenzhizao.adapter.attach
import com.wuhenzhizao.adapter.extension.putItems
import com.wuhenzhizao.adapter.holderBindListener
import com.wuhenzhizao.adapter.match

/**
 * 优惠券选择：列出传入的优惠券，点选后以结果码 2 返回所选优惠券
 */
class CouponActivity : BaseActivity<CouponBinding>() {

    override fun onCreated(savedInstanceState: Bundle?) {
        // The title view belongs to the layout set up by the base class, so it exists by the time
        // onCreated runs.
        findViewById<TextView>(R.id.textTitle).text = "选择优惠券"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = RecyclerViewAdapter<Coupon>(this)
        // Maps every Coupon to the platform two-line item, whose text1 and text2 hold the title
        // and the amount.
        adapter.match(Coupon::class, android.R.layout.simple_list_item_2)
                .holderBindListener { holder, pos ->
                    val coupon = adapter.getItem(pos)
                    holder.withView<TextView>(android.R.id.text1) { text = coupon.title }
                    holder.withView<TextView>(android.R.id.text2) { text = getString(R.string.format_Offer, coupon.giftMoney) }
                    holder.itemView.setOnClickListener {
                        // PayActivity checks for result code 2 and reads the coupon under
                        // "coupons", which is the value of COUPONS.
                        setResult(2, Intent().putExtra(COUPONS, coupon))
                        finish()
                    }
                }
                .attach(binding.recyclerView)
                .putItems(intent.getParcelableArrayListExtra<Coupon>(COUPONS) ?: emptyList<Coupon>())
    }

    override fun getLayoutId() = R.layout.activity_coupon

    companion object {
        const val COUPONS = "coupons"

        fun launch(context: Context, coupons: ArrayList<Coupon>?) {
            // The context must be an Activity or the cast throws. A null list is stored as null
            // and read back as an empty list.
            val intent = Intent(context, CouponActivity::class.java).putParcelableArrayListExtra(COUPONS, coupons)
            (context as Activity).startActivityForResult(intent, 0)
        }
    }
}
