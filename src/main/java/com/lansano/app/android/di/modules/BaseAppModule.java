/*
 * Dagger module that holds the application instance given to its constructor and hands it out,
 * under the ApplicationQualifier, to anything that needs the application.
 */
package com.lansano.app.android.di.modules;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.di.qualifier.ApplicationQualifier;

import dagger.Module;
import dagger.Provides;

@Module
public final class BaseAppModule {

    /**
     * 以构造函数方式传递Application实例
     */
    private BaseApplication mApplication;

    public BaseAppModule(BaseApplication mApplication) {
        this.mApplication = mApplication;
    }

    @Provides
    @ApplicationQualifier
    public final BaseApplication provideApplication() {
        return mApplication;
    }
}
