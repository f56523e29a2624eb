/*
 * Wraps one network call as a Flowable of Resource states: Loading first, then Success holding the
 * output of request, or Failure. The response from the subclass's createCall is checked on the
 * main thread for server error codes. Token-refresh errors are retried through RetryHandler and
 * RetryDelay, and a body with errorCode 0 is stored in requestType before being passed to request.
 */
package com.lansano.app.android.repo

import com.lansano.app.android.BaseApplication
import com.lansano.app.android.ToastUtils
import com.lansano.app.android.entity.BaseEntity
import com.lansano.app.android.exception.SignatureException
import com.lansano.app.android.exception.TokenRefreshException
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import retrofit2.Response

abstract class NetworkResource<ResultType, RequestType> @JvmOverloads constructor(
        app: BaseApplication,
        params: Map<String, Any>? = null) {
    private val networkObservable: Flowable<Resource<ResultType>>
    /**
     * Written in doOnNext and read later in flatMap. It keeps its value across subscriptions and
     * stays null until a response with errorCode 0 arrives.
     */
    private var requestType: RequestType? = null

    init {
        // defer rebuilds the chain on each subscription, so every subscriber triggers a fresh
        // createCall.
        networkObservable = Flowable.defer {
            createCall()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        if (it.isSuccessful) {
                            // Requires RequestType to be a BaseEntity. A null body or another type
                            // makes this cast throw, and that error ends as Failure.
                            val baseEntity = it.body() as BaseEntity
                            // Signature rejected by the server
                            if (baseEntity.errorCode == 10001) {
                                throw SignatureException()
                            }
                            // Server sent new token data; store it and retry
                            if (baseEntity.errorCode == 10002) {
                                with(app.token) {
                                    expire = baseEntity.expire
                                    digest = baseEntity.digest
                                    clientId = baseEntity.clientId
                                    nonceStr = baseEntity.nonceStr
                                }
                                // Throwing sends control to retryWhen, which resubscribes to
                                // createCall after 100 ms, at most two times.
                                throw TokenRefreshException()
                            }
                            if (baseEntity.errorCode != 0) {
                                ToastUtils.show(app, baseEntity.error)
                            } else {
                                requestType = it.body()
                            }
                        }
                    }
                    .retryWhen(retry(app, params))
                    .onErrorReturn {
                        if (it !is TokenRefreshException && it !is SignatureException) {
                            NetworkExceptions.getNetWorkError(it, app)
                        }
                        ToastUtils.show("网络请求错误" + it.message)
                        // Rethrowing keeps the error in the stream, so the outer onErrorReturn
                        // turns it into Resource.Failure.
                        throw it
                    }
                    .flatMap { request(requestType) }
        }.map<Resource<ResultType>> { Resource.Success(it) }
                .onErrorReturn { Resource.Failure(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.Loading())
    }

    fun asFlowable() = networkObservable

    private fun retry(app: BaseApplication, params: Map<String, Any>?): Function<Flowable<Throwable>, Publisher<*>> =
            RetryHandler(params, app)

    protected abstract fun createCall(): Flowable<Response<RequestType>>

    protected abstract fun request(request: RequestType?): Flowable<ResultType>
}
