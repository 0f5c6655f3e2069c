/*
 * Base ViewModel that fills its shared context, data manager and bus from the app component,
 * collects Rx subscriptions and drops them when cleared, shows toasts for timeout and unknown-host
 * errors, and wraps response streams so a 403 refreshes the token. Subclasses register their
 * subscriptions through addToUnSubscription, and checkToken can be applied as a member call or as
 * an extension.
 */
package com.alsavo.auth.base

import android.content.Context

import androidx.lifecycle.ViewModel

import com.alsavo.auth.App
import com.alsavo.auth.R
import com.alsavo.auth.data.DataManager
import com.alsavo.auth.utils.AuthRxBus
import com.alsavo.auth.utils.Toasts

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import retrofit2.Response

import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseViewModel : ViewModel() {
    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mDataManager: DataManager

    @Inject
    lateinit var mAuthRxBus: AuthRxBus

    private val mCompositeSubscription = CompositeSubscription()

    init {
        // Injection happens in the base initializer, so the injected fields are set before any
        // subclass property initializers run.
        App.getAppComponent().inject(this)
    }

    abstract fun inject()

    fun addToUnSubscription(subscription: Subscription) {
        mCompositeSubscription.add(subscription)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() unsubscribes everything but leaves the composite usable, unlike unsubscribe().
        mCompositeSubscription.clear()
    }

    fun showMessageConnectException(throwable: Throwable) {
        // Any other throwable type shows nothing.
        when (throwable) {
            is SocketTimeoutException -> {
                val text = mContext.getString(R.string.error_title_timeout)
                Toasts.long(mContext, text)
            }
            is UnknownHostException -> {
                val text = mContext.getString(R.string.error_title_no_internet_connection)
                Toasts.long(mContext, text)
            }
        }
    }

    /**
     * The JVM name keeps this extension from clashing with the member checkToken, since both
     * compile to the same parameter list.
     */
    @JvmName("checkTokenExt")
    fun <T> Observable<Response<T>>.checkToken() = checkToken(this)

    // On 403 the token is refreshed; a 401 from the refresh is passed on as an error response.
    fun <T> checkToken(observable: Observable<Response<T>>): Observable<Response<T>> {
        // concatMap keeps responses in order; the request is not retried, so after a successful
        // refresh the caller still gets the original 403, and a refresh failing with another code
        // also passes the 403 through.
        return observable.concatMap { t ->
            if (t.code() == 403) {
                mDataManager.refreshToken().concatMap { token ->
                    if (token.isSuccessful) {
                        mDataManager.setToken(token.body()!!.token)
                    } else {
                        if (token.code() == 401) {
                            return@concatMap Observable.just<Response<T>>(Response.error(401, t.errorBody()))
                        }

                    }
                    Observable.just(t)
                }
            } else {
                Observable.just(t)
            }
        }
    }
}
