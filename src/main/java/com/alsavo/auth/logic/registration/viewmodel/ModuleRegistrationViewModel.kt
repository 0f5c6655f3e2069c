/*
 * Sends the four registration fields through the data layer and sets isSignedUp on success; errors
 * go to error.
 */
package com.alsavo.auth.logic.registration.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alsavo.auth.App
import com.alsavo.auth.base.BaseViewModel
import com.alsavo.auth.base.request

/** A new account; the data layer saves its session. */
class ModuleRegistrationViewModel : BaseViewModel() {
    /**
     * Only ever set to true, and the activity finishes on any value.
     */
    val isSignedUp = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    fun signUp(fullName: String, email: String, phone: String, password: String) =
            request(mDataManager.signUp(fullName, email, phone, password), error) { isSignedUp.value = true }

    override fun inject() = App.getAppComponent().inject(this)
}
