/*
 * Supplies app-wide bindings: the Application passed to the constructor, exposed as Context, plus
 * a new Navigator and a new AuthRxBus, all three marked AppScope.
 */
package com.alsavo.auth.di.modules;

import android.app.Application;
import android.content.Context;

import com.alsavo.auth.base.Navigator;
import com.alsavo.auth.di.scopes.AppScope;
import com.alsavo.auth.utils.AuthRxBus;

import dagger.Provides;

/**
 * Including DataModule also brings in its bindings and, through it, RetrofitModule's.
 */
@dagger.Module(includes = DataModule.class)
public class AppModule {

    private final Application mApplication;

    public AppModule(final Application application) {
        mApplication = application;
    }

    @Provides
    @AppScope
    Context provideAppContext() {
        return mApplication;
    }

    @Provides
    @AppScope
    public Navigator provideNavigator() {
        return new Navigator();
    }

    @Provides
    @AppScope
    public AuthRxBus provideRxBus() {
        return new AuthRxBus();
    }
}
