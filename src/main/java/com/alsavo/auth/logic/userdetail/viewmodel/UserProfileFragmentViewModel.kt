/*
 * Loads the user, uploads a new photo and posts logout. loadUser and uploadPhoto both write the
 * returned UserEntity to user, and errors go to error.
 */
package com.alsavo.auth.logic.userdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alsavo.auth.App
import com.alsavo.auth.base.BaseViewModel
import com.alsavo.auth.base.request
import com.alsavo.auth.data.model.UserEntity
import com.alsavo.auth.utils.AuthRxBusHelper
import java.io.File

class UserProfileFragmentViewModel : BaseViewModel() {
    val user = MutableLiveData<UserEntity>()
    val error = MutableLiveData<String>()

    fun loadUser() = request(mDataManager.getUser(), error) { user.value = it }

    fun uploadPhoto(file: File) = request(mDataManager.uploadPhoto(file), error) { user.value = it }

    /**
     * Only posts LogoutEvent on the bus, where UserProfileActivityViewModel picks it up.
     */
    fun logout() = mAuthRxBus.post(AuthRxBusHelper.LogoutEvent())

    override fun inject() = App.getAppComponent().inject(this)
}
