/*
 * Turns each sign-in attempt into one Observable of the token response and passes it to request
 * together with showError, a failure handler and a success handler. The four LiveData fields are
 * what the sign-in screen observes.
 */
package com.alsavo.auth.logic.authorization.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alsavo.auth.App
import com.alsavo.auth.base.BaseViewModel
import com.alsavo.auth.base.errorContent
import com.alsavo.auth.base.request
import com.alsavo.auth.data.model.TokenEntity
import com.alsavo.standin.signin.SignInServices
import retrofit2.Response
import rx.Observable

/** Sign-in by login and password or by a sign-in service; the data layer saves the session. */
class ModuleSignInViewModel : BaseViewModel() {
    val isSignedIn = MutableLiveData<Boolean>()
    val loginError = MutableLiveData<String>()
    val passwordError = MutableLiveData<String>()
    val showError = MutableLiveData<String>()

    fun signIn(login: String, password: String) = signIn(mDataManager.signIn(login, password))

    fun loginByGoogle() = loginBySocial("google")

    fun loginByFacebook() = loginBySocial("facebook")

    fun loginByVk() = loginBySocial("vk")

    /**
     * Each result of the service sign-in is passed, in order, to signInSocial with the same
     * provider name.
     */
    private fun loginBySocial(provider: String) =
            signIn(SignInServices.signIn(provider).concatMap { mDataManager.signInSocial(provider, it) })

    // A password_error goes under the password, any other failure under the login.
    private fun signIn(observable: Observable<Response<TokenEntity>>) = request(observable, showError, {
        // Only the first message of each list is used; for example, a 401 answer whose body
        // carries neither error list sets loginError to "HTTP 401".
        val error = it.errorContent()
        val password = error?.passwordError?.firstOrNull()
        if (password != null) passwordError.value = password
        else loginError.value = error?.error?.firstOrNull() ?: "HTTP ${it.code()}"
    }) { isSignedIn.value = true }

    override fun inject() = App.getAppComponent().inject(this)
}
