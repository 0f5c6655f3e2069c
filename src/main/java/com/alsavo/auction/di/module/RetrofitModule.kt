/*
 * Assembles the network stack bottom-up: a disk cache feeds an OkHttpClient, and that client plus
 * a Gson instance set for underscore-separated JSON keys go into a single Retrofit bound to
 * RestConstants.baseUrl with RxJava 2 call adapters. Dagger resolves these dependencies in that
 * order, and every piece is a singleton shared by all API interfaces created from the Retrofit.
 */
package com.alsavo.auction.di.module

import android.content.Context
import com.alsavo.auction.utils.constants.RestConstants
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RetrofitModule() {


    @Singleton
    @Provides
    fun provideHttpCache(context: Context): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB limit for responses stored in the app's
        // cache directory; OkHttp evicts older entries past that size.
        val cacheSize = 10 * 1024 * 1024
        return Cache(context.cacheDir, cacheSize.toLong())
    }


    @Singleton
    @Provides
    fun provideGson(): Gson {
        val gsonBuilder = GsonBuilder()
        // Maps property names to lowercase underscore-separated JSON keys. A field named createdAt
        // reads and writes the key created_at unless it carries @SerializedName.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        return gsonBuilder.create()
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(cache: Cache): OkHttpClient {
        // Rebuilds every outgoing request with fixed Accept-Charset, Accept and Application
        // headers. header() replaces any value a caller already set, while the method and body are
        // carried over unchanged.
        val httpClient = OkHttpClient.Builder().cache(cache).addInterceptor { chain ->
            val request: Request = chain.request()
            val requestBuilder = request.newBuilder()
                    .header("Accept-Charset", "utf-8")
                    .header("Accept", "application/json")
                    .header("Application", "auction")
                    .method(request.method, request.body)
            val newRequest: Request = requestBuilder.build()
            chain.proceed(newRequest)
        }
        val logging = HttpLoggingInterceptor()
        // NONE keeps headers and bodies, including any auth headers and response data, out of the log.
        logging.level = HttpLoggingInterceptor.Level.NONE
        // Application interceptors run in the order they are added, so the logger sees each
        // request after the fixed headers are applied.
        httpClient.addInterceptor(logging)


        return httpClient.build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()

                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(RestConstants.baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient).build()


}
