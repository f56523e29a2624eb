package com.lansano.app.android.huijiahealth.di.scopes;

import kotlin.Metadata;
import kotlin.annotation.MustBeDocumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@MustBeDocumented
@Scope
@Retention(RetentionPolicy.RUNTIME)
@Metadata(k = 1, mv = {1, 1, 10}, bv = {1, 0, 2}, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/lansano/app/android/huijiahealth/di/scopes/AppScope;",
        "", "app_anzhiRelease"})
public @interface AppScope {
}
