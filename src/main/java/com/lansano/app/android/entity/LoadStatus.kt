/*
 * Names the four states a load can report: loading, completed, failure, success.
 */
package com.lansano.app.android.entity

enum class LoadStatus {
    LOADING, COMPLETED, FAILURE, SUCCESS
}
