/*
 * Sends a password change request through mDataManager. When the response reports success, it sets
 * isRunAnimation to false and, one second later, posts ChangePasswordSuccess on mAuthRxBus. Any
 * error in the stream is logged, sets isRunAnimation to true and is passed to
 * showMessageConnectException.
 */
package com.alsavo.auth.logic.recoverypassword.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alsavo.auth.App
import com.alsavo.auth.base.BaseViewModel
import com.alsavo.auth.data.model.CredentialsEntity
import com.alsavo.auth.utils.AuthRxBusHelper
import com.alsavo.auth.utils.ThreadSchedulers

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

class RecoveryChangePasswordViewModel : BaseViewModel() {
    var isRunAnimation = MutableLiveData<Boolean>()

    fun changePassword(credentialsEntity: CredentialsEntity?) {
        mDataManager.changePassword(credentialsEntity)
                .compose(ThreadSchedulers.applySchedulers())
                .concatMap {
                    // This postValue runs before the one-second main-thread delay, so observers
                    // see isRunAnimation change before the success event reaches the bus.
                    if (it.isSuccessful) {
                        isRunAnimation.postValue(false)
                    }
                    Observable.just(it)
                }
                .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // A response that is not successful but raises no error posts nothing
                            // and leaves isRunAnimation unchanged.
                            if (it.isSuccessful) {
                                mAuthRxBus.post(AuthRxBusHelper.ChangePasswordSuccess())
                            }
                        },
                        {

                            Timber.e(it)
                            isRunAnimation.postValue(true)
                            showMessageConnectException(it)
                        }
                )


    }

    override fun inject() {
        App.getAppComponent().inject(this)
    }
}
