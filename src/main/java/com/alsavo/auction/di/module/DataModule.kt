/*
 * Builds the data layer on top of the Context and Retrofit bindings: the shared Retrofit yields
 * both API interfaces, Room opens the database, and DataManager combines the REST API,
 * preferences, AuthorizationManager and database. Every provider is @Singleton, so each object is
 * created once per component.
 */
package com.alsavo.auction.di.module

import android.content.Context
import androidx.room.Room
import com.alsavo.auction.data.DataManager
import com.alsavo.auction.data.local.PrefHelper
import com.alsavo.auction.data.local.database.AuctionDatabase
import com.alsavo.auction.data.remote.AuctionApi
import com.alsavo.auth.AuthorizationManager
import com.alsavo.auth.data.model.AuthorizationApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Dagger 2 module providing the app's data layer
 */
@Module(includes = [RetrofitModule::class])
class DataModule {


    @Singleton
    @Provides
    fun provideAuthorizationApi(retrofit: Retrofit): AuthorizationApi {
        // retrofit.create builds a proxy from the interface's annotated methods; both APIs share
        // one base URL, client and converter.
        return retrofit.create(AuthorizationApi::class.java)
    }

    @Singleton
    @Provides
    fun providePreferencesHelper(context: Context) =
            PrefHelper(context)

    @Singleton
    @Provides
    fun provideAuctionApi(retrofit: Retrofit): AuctionApi {
        return retrofit.create(AuctionApi::class.java)
    }


    @Singleton
    @Provides
    fun provideDataBase(context: Context): AuctionDatabase {


        return Room.databaseBuilder(context,
                AuctionDatabase::class.java, "AuctionDataBase1")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()


    }


    @Singleton
    @Provides
    fun provideDataManager(restApi: AuctionApi, preferencesHelper: PrefHelper, authorizationManager: AuthorizationManager, db: AuctionDatabase): DataManager {
        return DataManager(restApi, preferencesHelper, authorizationManager, db)
    }


}
