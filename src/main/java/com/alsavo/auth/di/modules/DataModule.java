/*
 * Builds the data layer as a chain: Retrofit yields an AuthorizationApi implementation, RestApi
 * wraps it, and DataManager joins RestApi with a PreferencesHelper made from the app Context. Each
 * binding is AppScope.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;

import com.alsavo.auth.data.DataManager;
import com.alsavo.auth.data.local.PreferencesHelper;
import com.alsavo.auth.data.model.AuthorizationApi;
import com.alsavo.auth.data.remote.RestApi;
import com.alsavo.auth.di.scopes.AppScope;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module(includes = RetrofitModule.class)
public class DataModule {

    @Provides
    @AppScope
    AuthorizationApi provideAuthorizationApi(final Retrofit retrofit){
        // Retrofit.create returns a proxy that turns calls on the AuthorizationApi interface's
        // annotated methods into HTTP requests.
        return retrofit.create(AuthorizationApi.class);
    }

    @Provides
    @AppScope
    RestApi provideRestApi(final AuthorizationApi authorizationApi){
        return new RestApi(authorizationApi);
    }

    @Provides
    @AppScope
    DataManager provideDataManager(final RestApi restApi, final PreferencesHelper preferencesHelper){
        return new DataManager(restApi, preferencesHelper);
    }

    @Provides
    @AppScope
    PreferencesHelper providePreferencesHelper(final Context context){
        return new PreferencesHelper(context);
    }
}
