package com.lansano.app.android.huijiahealth.di.scopes;

import d.a.e_2;
import d.w;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@e_2
@Scope
@Retention(RetentionPolicy.RUNTIME)
@w(a = 1, b = {1, 1, 10}, c = {1, 0, 2}, d = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", e = {"Lcom/lansano/app/android/huijiahealth/di/scopes/AppScope;",
        "", "app_anzhiRelease"})
public @interface AppScope {
}
