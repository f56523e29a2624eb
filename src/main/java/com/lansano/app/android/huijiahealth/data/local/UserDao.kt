/*
 * Declares a UserDao class constructed from a Context.
 */
package com.lansano.app.android.huijiahealth.data.local

import android.content.Context

class UserDao(context: Context)
