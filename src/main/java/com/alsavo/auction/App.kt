/*
 * Holds process-wide state for the app in a companion object: the Dagger component, the base
 * context, and the latest device position. attachBaseContext stores the context first. onCreate
 * then builds the component, sets up AuthorizationManager with the Google client id from
 * resources, and starts Timber and Joda-Time. subscribeLocation streams high-accuracy location
 * updates into latLng. Each call cancels any earlier stream, so only one stays active. getLocale
 * reads through the stored context, so it works only after attachBaseContext has run.
 */
package com.alsavo.auction

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.alsavo.auction.di.components.AppComponent
import com.alsavo.auction.di.components.DaggerAppComponent
import com.alsavo.auction.di.module.AppModule
import com.alsavo.auction.utils.constants.RestConstants
import com.alsavo.auth.AuthorizationManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import io.reactivex.disposables.Disposable
import java.util.Locale
import moxy.RegisterMoxyReflectorPackages
import net.danlew.android.joda.JodaTimeAndroid
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider
import timber.log.Timber

@RegisterMoxyReflectorPackages("com.alsavo.auction.contractor")
class App : Application() {

    companion object {

        /**
         * Assigned in onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appComponent: AppComponent

        /**
         * This is the base context passed to attachBaseContext, not the Application instance
         * itself.
         */
        lateinit var context: Context

        /**
         * Requested update interval in milliseconds: 10 * 1000 = 10 seconds.
         */
        private const val GET_LOCATION_INTERVAL: Long = 10 * 1000

        /**
         * Keeps the RestConstants default until the first update from subscribeLocation replaces
         * it.
         */
        var latLng: LatLng = RestConstants.DEFAULT_LAT_LNG

        private var locationDisposable: Disposable? = null

        fun getLocale(): Locale {
            return context.resources
                .configuration
                .locale
        }

        /**
         * Location permission is not checked here, so the caller must already hold it; stream
         * errors are only logged.
         */
        @SuppressLint("MissingPermission")
        fun subscribeLocation(context: Context, onLocation: ((LatLng) -> Unit)? = null) {
            val request = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(GET_LOCATION_INTERVAL)

            // Disposing the previous subscription means a second call replaces the first,
            // including its onLocation callback.
            locationDisposable?.dispose()
            locationDisposable = ReactiveLocationProvider(context.applicationContext)
                .getUpdatedLocation(request)
                .subscribe(
                    { location ->
                        latLng = location._toLatLng()
                        onLocation?.invoke(latLng)
                    },
                    {
                        Timber.e(it)
                    }
                )
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // The non-null assertion throws if the framework passes null.
        context = base!!
    }

    override fun onCreate() {
        super.onCreate()

        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()

        AuthorizationManager.init(
            context = this,
            baseUrl = RestConstants.baseUrl,
            googleClientId = getGoogleApiKey()
        )

        Timber.plant(Timber.DebugTree())

        JodaTimeAndroid.init(this)
    }

    private fun getGoogleApiKey(): String {
        return resources.getString(R.string.default_web_client_id)
    }

}
