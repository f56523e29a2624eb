/*
 * Turns a network-layer exception into a user-facing toast. getNetWorkError checks the error type
 * in order: timeout, JSON parse failure, HttpException (whose text comes from handleServerError),
 * and finally anything else. In that last case it shows a no-internet toast only when there is no
 * active network or it is unavailable. Otherwise nothing is shown.
 */
package com.lansano.app.android.repo

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.lansano.app.android.R
import com.lansano.app.android.ToastUtils
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class NetworkExceptions {

    companion object {
        /**
         * 获取具体异常
         */
        fun getNetWorkError(error: Any, context: Context) {
            if (error is SocketTimeoutException) {
                //网络超时
                showToast(context, context.resources.getString(R.string.timeout_error))
            } else if (error is MalformedJsonException || error is JsonParseException) {
                //解析异常
                showToast(context, context.resources.getString(R.string.parse_error))
            } else if (error is HttpException) {
                //服务器异常
                showToast(context, handleServerError(error, context))
            } else {
                //判断网络异常
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = cm.activeNetworkInfo
                // For example, a non-HTTP exception raised while a network is available produces
                // no toast.
                if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                    showToast(context, context.resources.getString(R.string.no_internet))
                }
            }
        }

        private fun showToast(context: Context, message: String) {
            ToastUtils.show(context, message)
        }

        /**
         * 401, 404 and 422 show the raw error body, or an empty string if there is no body. An
         * IOException while reading gives server_down, and any other exception gives
         * request_too_frequently. 503 gives request_too_frequently, and any other code, such as
         * 500, gives server_error.
         */
        private fun handleServerError(o: Any, context: Context): String {
            val error = o as HttpException
            val temp: String
            temp = when (error.code()) {
                401, 404, 422 -> try {
                    // If response() is null, the !! throws inside the try and is handled by the
                    // generic Exception branch.
                    error.response()!!.errorBody()?.string() ?: ""
                } catch (e: IOException) {
                    e.printStackTrace()
                    context.resources.getString(R.string.server_down)
                } catch (e: Exception) {
                    context.resources.getString(R.string.request_too_frequently)
                }
                503 -> context.resources.getString(R.string.request_too_frequently)
                else -> context.resources.getString(R.string.server_error)
            }
            return temp
        }
    }
}
