/*
 * Holds the LiveData flags for the recovery activity. On construction it subscribes on mAuthRxBus
 * to ChangePasswordSuccess, which sets isFinishActivity to true. It then sets
 * isAddRecoveryPasswordFragment to true. The subscription is handed to addToUnSubscription.
 */
package com.alsavo.auth.logic.recoverypassword.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alsavo.auth.App
import com.alsavo.auth.base.BaseViewModel
import com.alsavo.auth.utils.AuthRxBusHelper
import com.alsavo.auth.utils.ThreadSchedulers

import timber.log.Timber

class RecoveryPasswordActivityViewModel() : BaseViewModel() {
    var isAddRecoveryPasswordFragment: MutableLiveData<Boolean> = MutableLiveData()
    var isFinishActivity: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // The subscription is made before the first postValue, so any ChangePasswordSuccess posted
        // after construction is received.
        subscribeChangePasswordSuccess()

        isAddRecoveryPasswordFragment.postValue(true)
    }


    private fun subscribeChangePasswordSuccess() {
        val subscription = mAuthRxBus
                .filteredObservable(AuthRxBusHelper.ChangePasswordSuccess::class.java)
                .compose(ThreadSchedulers.applySchedulers())
                .subscribe(
                        {
                            isFinishActivity.postValue(true)
                        },
                        {
                            // Errors from the bus stream are only logged, and isFinishActivity
                            // stays unchanged.
                            Timber.e(it)
                        }
                )
        addToUnSubscription(subscription)
    }

    override fun inject() {
        App.getAppComponent().inject(this)
    }
}
