/*
 * Sets the retry delay for each error passed on by RetryHandler: a TokenRefreshException
 * resubscribes after 100 ms, and any other error is re-emitted and ends the retries.
 */
package com.lansano.app.android.repo

import com.lansano.app.android.exception.TokenRefreshException
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

object RetryDelay : Function<Throwable, Publisher<*>> {
    override fun apply(throwable: Throwable): Flowable<*> {
        return if (throwable is TokenRefreshException) Flowable.timer(100, TimeUnit.MILLISECONDS)
        else Flowable.error<Any>(throwable)
    }
}
