/*
 * Answers whether the device has a connected network.
 */
package com.lansano.app.android.repo

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /**
     * 当前是否有可用网络
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the info is null, so the result is false.
        return cm.activeNetworkInfo?.isConnected == true
    }
}
