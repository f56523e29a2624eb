/*
 * Turns a network call and a local database read into one stream of Resource states: Loading
 * first, then Success or Failure. Subclasses supply createCall, saveCallResult and loadFromDb.
 * Online, the response is checked for its error code, a successful body is saved, and loadFromDb
 * is then read again, so emitted data comes from the database. Offline, only loadFromDb runs. All
 * work is deferred and starts only when the flowable from asFlowable is subscribed.
 */
package com.lansano.app.android.repo

import com.lansano.app.android.BaseApplication
import com.lansano.app.android.ToastUtils
import com.lansano.app.android.exception.SignatureException
import com.lansano.app.android.exception.TokenRefreshException
import com.lansano.app.android.entity.BaseEntity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import retrofit2.Response

/**
 * 职责：
 * 根据网络情况返回结果，提供给外部
 */
abstract class NetworkBoundResource<ResultType, RequestType>
/**
 * params is used only by the retry handler.
 */
constructor(app: BaseApplication, params: Map<String, Any>? = null) {
    /**
     * This is built once, but because it uses defer, each new subscription runs the call or query
     * again.
     */
    private val result: Flowable<Resource<ResultType>>

    init {
        // defer waits until subscription before calling loadFromDb. The read then runs on the
        // computation scheduler.
        val dbSource: Flowable<ResultType> = Flowable.defer { loadFromDb().subscribeOn(Schedulers.computation()) }
        val apiResponse = Flowable.defer {
            createCall().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { response ->
                    if (response.isSuccessful) {
                        // This cast requires every successful body to be a BaseEntity. If it is
                        // not, the exception goes down the error path.
                        val baseEntity = response.body() as BaseEntity
                        if (baseEntity.errorCode == 10001) {
                            throw SignatureException() //加签异常
                        }
                        if (baseEntity.errorCode == 10002) {
                            //请求token
                            val token = app.token
                            // These fields are copied into the application-wide token object
                            // before the throw sends control to retryWhen.
                            token.expire = baseEntity.expire
                            token.digest = baseEntity.digest
                            token.clientId = baseEntity.clientId
                            token.nonceStr = baseEntity.nonceStr
                            //token异常
                            throw TokenRefreshException()
                        }
                        // Only successful responses with other error codes are saved. Unsuccessful
                        // HTTP responses skip saving but still reach flatMap and read the
                        // database.
                        saveCallResult(processResponse(response))
                    }
                }
                .retryWhen(retry(app, params))
                .onErrorReturn { throwable ->
                    if (throwable !is TokenRefreshException && throwable !is SignatureException) {
                        // Errors reach here only after the retry handler stops retrying. Token and
                        // signature errors skip the generic network toast. Every error still shows
                        // the toast below and is rethrown, so the outer onErrorReturn turns it
                        // into Failure.
                        NetworkExceptions.getNetWorkError(throwable, app)
                    }
                    ToastUtils.show("网络请求错误" + throwable.message)
                    throw throwable
                }
                .flatMap { loadFromDb() }  // 读取本地数据库
        }
        // Connectivity is checked once, in the constructor, not at subscription time.
        result = if (NetworkUtils.isNetworkConnected(app)) {
            apiResponse.map<Resource<ResultType>> { t ->
                Resource.Success(t)
            }
                .onErrorReturn { t: Throwable ->
                    Resource.Failure(t)
                }.observeOn(AndroidSchedulers.mainThread()).startWith(Resource.Loading())
        } else {
            dbSource.map<Resource<ResultType>> { t: ResultType ->
                Resource.Success(t)
            }
                .onErrorReturn { it ->
                    ToastUtils.show(it.message.toString())
                    Resource.Failure(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.Loading())
        }
    }

    /**
     * 重试：token异常时延迟重新订阅，签名异常时跳转登录
     */
    private fun retry(app: BaseApplication, params: Map<String, Any>?): Function<Flowable<Throwable>, Publisher<*>> =
            RetryHandler(params, app)

    private fun processResponse(response: Response<RequestType>): RequestType {
        return response.body()!!
    }

    protected abstract fun saveCallResult(request: RequestType)

    protected abstract fun createCall(): Flowable<Response<RequestType>>

    protected abstract fun loadFromDb(): Flowable<ResultType>

    fun asFlowable(): Flowable<Resource<ResultType>> {
        return result
    }
}
