/*
 * Runtime-retained qualifier that tells apart injected bindings of the same type.
 */
package com.lansano.app.android.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationQualifier {
}
