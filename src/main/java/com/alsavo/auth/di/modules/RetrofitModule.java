/*
 * Dagger module that builds the auth API's Retrofit stack, one instance of each piece per AppScope
 * component. Gson feeds the converter factory, and the app Context gives the cache directory. The
 * interceptors, the cache and PreferencesHelper's token go into one OkHttpClient. Retrofit then
 * joins that client, the converter and the RxJava call adapter to the base URL passed to the
 * constructor.
 */
package com.alsavo.auth.di.modules;

import android.content.Context;

import com.alsavo.auth.data.local.PreferencesHelper;
import com.alsavo.auth.di.scopes.AppScope;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import javax.inject.Named;

import dagger.Provides;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack of the auth API. The base URL is the app's setting, given to init.
 */
@dagger.Module
public class RetrofitModule {

    private final String mBaseUrl;

    public RetrofitModule(final String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @Provides
    @AppScope
    Gson provideGson() {
        // Field names map to snake-case keys, so a field named passwordError reads and writes the
        // JSON key password_error.
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    }

    @Provides
    @AppScope
    Converter.Factory provideConverterFactory(final Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @AppScope
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // BASIC logs only the request and response lines, without headers or bodies, so the
        // authorization header is not written out.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    @Provides
    @AppScope
    Cache provideCache(final Context context) {
        // The disk cache lives in the app's cache directory under auth-http, capped at 1024 * 1024
        // = 1,048,576 bytes.
        return new Cache(new File(context.getCacheDir(), "auth-http"), 1024 * 1024);
    }

    // Answers about a session must be fresh: the client's cache never serves them.
    @Provides
    @AppScope
    @Named("cache")
    Interceptor provideCacheInterceptor() {
        return chain -> chain.proceed(chain.request().newBuilder().header("Cache-Control", "no-cache").build());
    }

    // The auth API has no offline answers: the call goes on as it is.
    @Provides
    @AppScope
    @Named("offlineCache")
    Interceptor provideOfflineCacheInterceptor(final Context context) {
        return chain -> chain.proceed(chain.request());
    }

    /**
     * Every call carries the session's token in the authorization header, read at call time.
     */
    @Provides
    @AppScope
    OkHttpClient provideOkClient(final Context context, final HttpLoggingInterceptor httpLoggingInterceptor,
                                 final Cache cache, @Named("cache") final Interceptor cacheInterceptor,
                                 @Named("offlineCache") final Interceptor offlineCacheInterceptor, final PreferencesHelper preferencesHelper) {
        // Application interceptors run in the order added: the token is set first, then the two
        // cache interceptors act, and logging sees the request last.
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Read on every call, so a token saved after the client was built is used at
                    // once; an empty token sends no header.
                    String token = preferencesHelper.getToken();
                    if (!token.isEmpty()) request.header("authorization", token);
                    return chain.proceed(request.build());
                })
                .addInterceptor(offlineCacheInterceptor)
                .addInterceptor(cacheInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    @Provides
    @AppScope
    Retrofit provideRetrofit(final Converter.Factory converterFactory, final OkHttpClient okClient) {
        // Retrofit rejects a base URL whose path does not end in a slash, so the value given to
        // the constructor must end with one.
        return new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(okClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
