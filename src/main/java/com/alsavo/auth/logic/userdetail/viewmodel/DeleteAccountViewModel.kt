/*
 * Runs a two-step account deletion: deleteAccount1 sends the password, and verifyCode sends a code
 * that completes the deletion. Each request goes through the data manager with a single retry on
 * 403. Outcomes reach the view only through the LiveData flags and error strings below. Each
 * subscription is registered with addToUnSubscription. A bus listener started at construction
 * raises the connection-error flag whenever a connection exception event arrives.
 */
package com.alsavo.auth.logic.userdetail.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alsavo.auth.App
import com.alsavo.auth.base.BaseViewModel
import com.alsavo.auth.data.model.ErrorContentEntity
import com.alsavo.auth.utils.AuthRxBusHelper
import com.alsavo.auth.utils.ThreadSchedulers
import com.google.gson.Gson
import okhttp3.ResponseBody
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

class DeleteAccountViewModel : BaseViewModel() {

    val isRunAnimation = MutableLiveData<Boolean>()

    val isRunVerifyButtonAnimation = MutableLiveData<Boolean>()
    val isRunVerifyDialog = MutableLiveData<Boolean>()
    val isRunDialogMessage = MutableLiveData<Boolean>()
    val isLogout = MutableLiveData<Boolean>()
    val isShowConnectErrorMessage = MutableLiveData<Boolean>()

    val showError = MutableLiveData<String>()
    val showVerifyError = MutableLiveData<String>()

    init {
        // Starting the bus listener here catches connection events for the ViewModel's whole
        // lifetime, before either request is made.
        subscribeConnectException()
    }

    override fun inject() = App.appComponent.inject(this)

    fun deleteAccount1(password: String) {

        val subscription = mDataManager.deleteUserProfile1(password)
                .checkToken()
                .concatMap {
                    // Retry once on 403
                    if (it.code() == 403)
                        // Only one retry happens. The second response is passed on whatever its
                        // code, so a repeated 403 reaches subscribe and matches none of its
                        // branches.
                        mDataManager.deleteUserProfile1(password)
                                .checkToken()
                    else
                        Observable.just(it)
                }.compose(ThreadSchedulers.applySchedulers())
                .doOnNext {
                    // doOnNext runs before the one-second delay. So on success isRunAnimation is
                    // posted false at once, then true about a second later together with
                    // isRunDialogMessage.
                    if (it.isSuccessful) {
                        isRunAnimation.postValue(false)
                    }
                }
                .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccessful) {
                        isRunAnimation.postValue(true)
                        isRunDialogMessage.postValue(true)
                    } else if (it.code() == 400) {
                        isRunAnimation.postValue(true)
                        handleError(it.errorBody()!!)
                    } else if (it.code() == 401) {
                        isRunAnimation.postValue(true)
                        mAuthRxBus.post(AuthRxBusHelper.UnauthorizedEvent())
                    }
                }, { error ->
                    showMessageConnectException(error)
                    // Success, 400, 401 and stream errors all end with isRunAnimation set to true;
                    // only unmatched status codes leave it untouched.
                    isRunAnimation.postValue(true)
                })

        addToUnSubscription(subscription)
    }

    fun verifyCode(verifyCode: String) {
        val subscription = mDataManager.deleteUserProfile2(verifyCode)
                .checkToken()
                .concatMap {
                    // Retry once on 403
                    if (it.code() == 403)
                        mDataManager.deleteUserProfile2(verifyCode)
                                .checkToken()
                    else
                        Observable.just(it)
                }.compose(ThreadSchedulers.applySchedulers())
                .doOnNext {
                    if (it.isSuccessful) {
                        isRunVerifyButtonAnimation.postValue(false)
                    }
                }
                .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccessful) {
                        // On success the dialog flag is cleared, isLogout is set and LogoutEvent
                        // goes on the bus. isRunVerifyButtonAnimation is not set back to true on
                        // this path.
                        isRunVerifyDialog.postValue(false)
                        isLogout.postValue(true)
                        mAuthRxBus.post(AuthRxBusHelper.LogoutEvent())
                    } else if (it.code() == 400) {
                        isRunVerifyButtonAnimation.postValue(true)
                        handleVerifyError(it.errorBody()!!)
                    } else if (it.code() == 401) {
                        isRunVerifyButtonAnimation.postValue(true)
                        mAuthRxBus.post(AuthRxBusHelper.UnauthorizedEvent())
                    }
                }, { error ->
                    showMessageConnectException(error)
                    // This branch resets isRunVerifyButtonAnimation after a connection failure.
                    isRunVerifyButtonAnimation.postValue(true)
                })

        addToUnSubscription(subscription)
    }

    fun closeDialogMessage() {
        isRunDialogMessage.postValue(false)
    }

    fun showVerifyDialog() {
        isRunVerifyDialog.postValue(true)
    }

    fun closeVerifyDialog() {
        isRunVerifyDialog.postValue(false)
    }

    private fun handleError(errorBody: ResponseBody) {
        var result: ErrorContentEntity? = null
        try {
            val gson = Gson()

            // errorBody.string() reads and closes the body, so it can be read only once. An
            // IOException leaves result null and nothing is posted.
            result = gson.fromJson(errorBody.string(), ErrorContentEntity::class.java)
        } catch (e1: IOException) {
            e1.printStackTrace()
        }

        if (result != null) {
            // When both passwordError and error have a first entry, error is posted second.
            // postValue delivers only the latest value pending on the main thread, so the view
            // typically sees the general error.
            if (result.passwordError != null && !TextUtils.isEmpty(result.passwordError!![0])) {
                showError.postValue(result.passwordError!![0])
            }
            if (result.error != null && !TextUtils.isEmpty(result.error!![0])) {
                showError.postValue(result.error!![0])
            }
        }
    }

    private fun handleVerifyError(errorBody: ResponseBody) {
        var result: ErrorContentEntity? = null
        try {
            val gson = Gson()

            result = gson.fromJson(errorBody.string(), ErrorContentEntity::class.java)
        } catch (e1: IOException) {
            e1.printStackTrace()
        }

        // Only the general error field is checked here; a passwordError in the verify response is
        // ignored.
        if (result != null && result.error != null && !TextUtils.isEmpty(result.error!![0])) {
            showVerifyError.postValue(result.error!![0])
        }
    }

    private fun subscribeConnectException() {
        val subscription = mAuthRxBus.filteredObservable(AuthRxBusHelper.MessageConnectException::class.java)
                .compose(ThreadSchedulers.applySchedulers())
                .subscribe({
                    // Each MessageConnectException event posts true; nothing in this class resets
                    // the flag to false.
                    isShowConnectErrorMessage.postValue(true)
                }, { throwable -> Timber.e(throwable) })

        addToUnSubscription(subscription)
    }

}
