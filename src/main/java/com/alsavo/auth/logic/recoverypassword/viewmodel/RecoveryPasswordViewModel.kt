package com.alsavo.auth.logic.recoverypassword.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alsavo.auth.App
import com.alsavo.auth.base.BaseViewModel
import com.alsavo.auth.base.request

/** Recovery step 1: the server sends a code for the login. */
class RecoveryPasswordViewModel : BaseViewModel() {
    /** The login a code went to; the screen sets it back to null once it moved on. */
    val codeSentTo = MutableLiveData<String?>()
    val error = MutableLiveData<String>()

    /**
     * The login passed in, not the field's later text, is what codeSentTo reports.
     */
    fun sendCode(login: String) = request(mDataManager.sendRecoveryCode(login), error) { codeSentTo.value = login }

    override fun inject() = App.getAppComponent().inject(this)
}
