package com.lansano.app.android.repo

import com.meiyou.router.Router
import com.lansano.app.android.BaseApplication
import com.lansano.app.android.RequestParams
import com.lansano.app.android.ToastUtils
import com.lansano.app.android.exception.SignatureException
import com.lansano.app.android.exception.TokenRefreshException
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class RetryHandler(private val params: Map<String, Any>?,
                   private val app: BaseApplication) : Function<Flowable<Throwable>, Publisher<*>> {
    // At most two retries; a token refresh retries after a short delay, other errors fail at once
    override fun apply(t: Flowable<Throwable>): Publisher<*> {
        // Each error pairs with one of three range values; the third ends the retries with that error.
        return t.zipWith(Flowable.range(1, 3),
                BiFunction<Throwable, Int, Throwable> { throwable: Throwable, i: Int ->
                    if (throwable is TokenRefreshException) params?.let { RequestParams.addParams(app, it) }
                    else if (throwable is SignatureException) {
                        // A signature failure still reaches RetryDelay, which rethrows it, so it
                        // is never retried.
                        Router.getInstance().open("lansano:///login")
                        ToastUtils.show(app, "签名验证失败，请重新登录")
                    }
                    if (i < 3) throwable else throw throwable
                })
                .flatMap(RetryDelay)
    }
}
