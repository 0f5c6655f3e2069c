/*
 * Supplies the application-wide Context and AuthorizationManager to the singleton graph, and pulls
 * in DataModule's bindings through includes.
 */
package com.alsavo.auction.di.module

import android.app.Application
import android.content.Context
import com.alsavo.auth.AuthorizationManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [DataModule::class])
class AppModule (private val application: Application) {


    @Singleton
    @Provides
    internal fun provideAppContext(): Context {
        // The Application itself serves as the Context, so injected holders of it never keep an
        // Activity alive.
        return application
    }



    @Singleton
    @Provides
    internal fun provideAuthorizationManager(): AuthorizationManager {
        return  AuthorizationManager.getInstance()
    }



}
