/*
 * Retrofit calls for the auth server's sign-in, password recovery and profile endpoints. Each
 * returns an RxJava 1 Observable of the full Response, so callers see status codes and error
 * bodies, as Requests.request expects. The paths have no leading slash, so they resolve under the
 * path of the base URL given to RetrofitModule.
 */
package com.alsavo.auth.data.model

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import rx.Observable

interface AuthorizationApi {
    @POST("api/v1/auth/sign_in")
    fun signIn(@Body body: Map<String, String>): Observable<Response<TokenEntity>>

    @POST("api/v1/auth/sign_up")
    fun signUp(@Body body: Map<String, String>): Observable<Response<TokenEntity>>

    @POST("api/v1/auth/social")
    fun signInSocial(@Body body: Map<String, String>): Observable<Response<TokenEntity>>

    /**
     * Answers with a TokenEntity, like sign-in, which is the type PreferencesHelper.saveSession
     * stores.
     */
    @POST("api/v1/auth/refresh_token")
    fun refreshToken(@Body body: Map<String, String>): Observable<Response<TokenEntity>>

    /**
     * POST to this path asks for a recovery code, and the PUT below to the same path sends the new
     * password.
     */
    @POST("api/v1/auth/recovery_password")
    fun sendRecoveryCode(@Body body: Map<String, String>): Observable<Response<Void>>

    @PUT("api/v1/auth/recovery_password")
    fun changePassword(@Body body: CredentialsEntity?): Observable<Response<Void>>

    @GET("api/v1/users/me")
    fun getUser(): Observable<Response<UserEntity>>

    @PUT("api/v1/users/me")
    fun updateUser(@Body body: Map<String, String>): Observable<Response<UserEntity>>

    /**
     * Multipart upload; the part's name and content type come from the caller's
     * MultipartBody.Part.
     */
    @Multipart
    @POST("api/v1/users/me/picture")
    fun uploadPhoto(@Part file: MultipartBody.Part): Observable<Response<UserEntity>>

    @PUT("api/v1/users/me/password")
    fun changeUserPassword(@Body body: Map<String, String>): Observable<Response<Void>>

    @GET("api/v1/users/me/activity_history")
    fun getActivityHistory(): Observable<Response<List<ActivityHistoryEntity>>>

    /**
     * Deleting an account takes two calls, delete and then delete_confirm, each with a map body.
     */
    @POST("api/v1/users/me/delete")
    fun deleteUserProfile1(@Body body: Map<String, String>): Observable<Response<Void>>

    @POST("api/v1/users/me/delete_confirm")
    fun deleteUserProfile2(@Body body: Map<String, String>): Observable<Response<Void>>
}
