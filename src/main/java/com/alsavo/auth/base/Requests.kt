package com.alsavo.auth.base

import androidx.lifecycle.MutableLiveData
import com.alsavo.auth.data.model.ErrorContentEntity
import com.alsavo.auth.utils.AuthRxBusHelper
import com.alsavo.auth.utils.ThreadSchedulers
import com.google.gson.Gson
import retrofit2.Response
import rx.Observable

/** The 400 body of an answer, if it has one. */
fun Response<*>.errorContent(): ErrorContentEntity? =
        runCatching { Gson().fromJson(errorBody()?.string(), ErrorContentEntity::class.java) }.getOrNull()

/** The first message of a failed answer. */
fun Response<*>.errorMessage(): String =
        errorContent()?.let { it.error?.firstOrNull() ?: it.passwordError?.firstOrNull() } ?: "HTTP ${code()}"

/**
 * Sends a request of a screen of the library: a success goes to onSuccess, a 401 ends the session
 * (UnauthorizedEvent), any other answer to onFailure (by default its message into error), a
 * connection failure into error.
 */
fun <T> BaseViewModel.request(observable: Observable<Response<T>>, error: MutableLiveData<String>,
                              onFailure: (Response<T>) -> Unit = { error.value = it.errorMessage() },
                              onSuccess: (T?) -> Unit) =
        addToUnSubscription(observable.compose(ThreadSchedulers.applySchedulers()).subscribe({
            // Only a 2xx answer counts as success.
            when {
                // body() may be null, for example for Void answers, which is why onSuccess takes
                // T?.
                it.isSuccessful -> onSuccess(it.body())
                // A 401 never reaches onFailure and leaves error unset.
                it.code() == 401 -> mAuthRxBus.post(AuthRxBusHelper.UnauthorizedEvent())
                else -> onFailure(it)
            }
        }, {
            showMessageConnectException(it)
            // The throwable's message may be null.
            error.value = it.message
        }))
