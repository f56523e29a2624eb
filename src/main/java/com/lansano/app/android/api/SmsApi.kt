/*
 * Offers one shared countdown source for SMS-code timers: countDown starts at once, emits one
 * value per second on the Android main thread so subscribers can update views directly, and
 * take(seconds + 1) ends it after the 0.
 */
package com.lansano.app.android.api

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 短信验证码倒计时
 */
class SmsApi private constructor() {

    /**
     * 每秒发出剩余秒数：seconds, seconds - 1, ..., 0，然后完成
     */
    fun countDown(seconds: Int): Flowable<Long> =
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .take(seconds + 1L)
                    .map { seconds - it }
                    .observeOn(AndroidSchedulers.mainThread())

    companion object {
        @JvmField
        val api = SmsApi()
    }
}
