/*
 * Gives each view model the application, a repository and a Gson, all taken from the app's shared
 * network component during construction. The repository comes from a factory that receives lambdas
 * for the application, the token store, the user store and the Retrofit web service.
 */
package com.lansano.app.android.huijiahealth.ui

import android.arch.lifecycle.ViewModel
import com.google.gson.Gson
import com.lansano.app.android.BaseApplication
import com.lansano.app.android.huijiahealth.HuiJiaHealthApp
import com.lansano.app.android.huijiahealth.data.MyRepository
import com.lansano.app.android.huijiahealth.data.MyRepositoryFactory
import com.lansano.app.android.huijiahealth.data.local.TokenDao
import com.lansano.app.android.huijiahealth.data.local.UserDao
import com.lansano.app.android.huijiahealth.data.remote.WebService

/**
 * ViewModel基类，app与仓库取自应用的组件
 */
open class BaseViewModel : ViewModel() {

    /**
     * Declared first because app, myRepository and gson read it during construction, and
     * properties initialize in declaration order.
     */
    private val component = HuiJiaHealthApp.getBaseNetworkComponent()

    var app: BaseApplication = component.application

    var myRepository: MyRepository = MyRepositoryFactory.create({ app }, { TokenDao(app) }, { UserDao(app) },
            { component.retrofit.create(WebService::class.java) }).get()

    val gson: Gson = component.gson
}
