/*
 * Saves one user field, by its JSON name and raw text, through the data layer and sets isSaved on
 * success.
 */
package com.alsavo.auth.logic.userdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alsavo.auth.App
import com.alsavo.auth.base.BaseViewModel
import com.alsavo.auth.base.request

class ChangeUserInfoFragmentViewModel : BaseViewModel() {
    val isSaved = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    /**
     * Each call sends a single field, for example ("phone", text).
     */
    fun save(field: String, value: String) = request(mDataManager.updateUser(field, value), error) { isSaved.value = true }

    override fun inject() = App.getAppComponent().inject(this)
}
