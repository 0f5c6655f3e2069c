/*
 * Listens on the library's event bus for LogoutEvent and turns each one into a true value in
 * isLogout.
 */
package com.alsavo.auth.logic.userdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alsavo.auth.App
import com.alsavo.auth.base.BaseViewModel
import com.alsavo.auth.utils.AuthRxBusHelper
import com.alsavo.auth.utils.ThreadSchedulers
import timber.log.Timber

/** Closes the profile on a logout (the exit row, a deleted account). */
class UserProfileActivityViewModel : BaseViewModel() {
    val isLogout = MutableLiveData<Boolean>()

    init {
        // Subscribed when the view model is built. The bus is a PublishSubject, so a LogoutEvent
        // posted earlier is not seen. Observing on the main thread lets value be set there, which
        // LiveData requires.
        addToUnSubscription(mAuthRxBus.filteredObservable(AuthRxBusHelper.LogoutEvent::class.java)
                .compose(ThreadSchedulers.applySchedulers())
                .subscribe({ isLogout.value = true }, { Timber.e(it) }))
    }

    override fun inject() = App.getAppComponent().inject(this)
}
