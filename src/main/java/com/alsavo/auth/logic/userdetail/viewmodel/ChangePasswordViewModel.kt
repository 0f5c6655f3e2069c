/*
 * Sends the old and new password to the data layer and sets isChanged on success; errors go to
 * error.
 */
package com.alsavo.auth.logic.userdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alsavo.auth.App
import com.alsavo.auth.base.BaseViewModel
import com.alsavo.auth.base.request

class ChangePasswordViewModel : BaseViewModel() {
    /**
     * Only ever set to true.
     */
    val isChanged = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    fun changePassword(oldPassword: String, password: String) =
            request(mDataManager.changeUserPassword(oldPassword, password), error) { isChanged.value = true }

    override fun inject() = App.getAppComponent().inject(this)
}
