/*
 * Wraps the auth RestApi calls and keeps the PreferencesHelper session in step with their
 * responses. Calls that open a session pass through saved(), profile calls pass through
 * savedUser(), and the other calls return the raw response unchanged. The saving happens in
 * doOnNext. It therefore runs only once something subscribes, and it runs before that subscriber
 * sees the response.
 */
package com.alsavo.auth.data

import com.alsavo.auth.data.local.PreferencesHelper
import com.alsavo.auth.data.model.CredentialsEntity
import com.alsavo.auth.data.model.TokenEntity
import com.alsavo.auth.data.model.UserEntity
import com.alsavo.auth.data.remote.RestApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import rx.Observable
import java.io.File

/**
 * The auth API and the saved session. Answers that open or renew a session save it here; a
 * profile answer updates the saved name and photo.
 */
class DataManager(restApi: RestApi, val preferencesHelper: PreferencesHelper) {
    private val api = restApi.api

    /**
     * Saves only on a successful response. A successful response with an empty body throws a
     * NullPointerException, which Rx delivers to the subscriber as onError.
     */
    private fun Observable<Response<TokenEntity>>.saved() =
            doOnNext { if (it.isSuccessful) preferencesHelper.saveSession(it.body()!!) }

    private fun Observable<Response<UserEntity>>.savedUser() =
            doOnNext { if (it.isSuccessful) preferencesHelper.saveUser(it.body()!!) }

    fun signIn(login: String, password: String) = api.signIn(mapOf("login" to login, "password" to password)).saved()

    fun signUp(fullName: String, email: String, phone: String, password: String) =
            api.signUp(mapOf("full_name" to fullName, "email" to email, "phone" to phone, "password" to password)).saved()

    fun signInSocial(provider: String, token: String) = api.signInSocial(mapOf("provider" to provider, "token" to token)).saved()

    /**
     * The refresh token is read when refreshToken() is called, not when it is subscribed to. A
     * token saved between those two moments is therefore not sent.
     */
    fun refreshToken() = api.refreshToken(mapOf("refresh_token" to preferencesHelper.refreshToken)).saved()

    fun setToken(token: String) {
        preferencesHelper.token = token
    }

    fun sendRecoveryCode(login: String) = api.sendRecoveryCode(mapOf("login" to login))

    fun changePassword(credentialsEntity: CredentialsEntity?) = api.changePassword(credentialsEntity)

    fun getUser() = api.getUser().savedUser()

    fun updateUser(field: String, value: String) = api.updateUser(mapOf(field to value)).savedUser()

    fun uploadPhoto(file: File) = api.uploadPhoto(MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))).savedUser()

    fun changeUserPassword(oldPassword: String, password: String) =
            api.changeUserPassword(mapOf("old_password" to oldPassword, "password" to password))

    fun getActivityHistory() = api.getActivityHistory()

    /**
     * deleteUserProfile1 sends the password and deleteUserProfile2 sends a verify_code. Neither of
     * them changes the saved session.
     */
    fun deleteUserProfile1(password: String) = api.deleteUserProfile1(mapOf("password" to password))

    fun deleteUserProfile2(verifyCode: String) = api.deleteUserProfile2(mapOf("verify_code" to verifyCode))
}
