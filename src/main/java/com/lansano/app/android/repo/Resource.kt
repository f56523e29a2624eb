/*
 * Success carries the parsed data and Failure the throwable that ended the request.
 */
package com.lansano.app.android.repo

/**
 * 网络请求的三种状态
 */
sealed class Resource<T> {
    class Loading<T> : Resource<T>()
    class Success<T>(val data: T) : Resource<T>()
    class Failure<T>(val throwable: Throwable) : Resource<T>()
}
