/*
 * Singleton entry point into the auth library. init builds the Dagger component into
 * App.appComponent, creates the single instance, injects its bus and DataManager, and then
 * subscribes it to logout events. The session getters read PreferencesHelper on every call, so
 * they reflect a save or clear right away. Calling getInstance before init throws.
 */
package com.alsavo.auth

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.alsavo.auth.data.DataManager
import com.alsavo.auth.data.local.LocaleHelper
import com.alsavo.auth.data.model.TokenEntity
import com.alsavo.auth.di.components.DaggerAppComponent
import com.alsavo.auth.di.modules.AppModule
import com.alsavo.auth.di.modules.RetrofitModule
import com.alsavo.auth.logic.authorization.activities.ModuleSignInActivity
import com.alsavo.auth.utils.AuthRxBus
import com.alsavo.auth.utils.AuthRxBusHelper
import com.alsavo.auth.utils.ThemeUtils
import retrofit2.Response
import javax.inject.Inject

/**
 * The app's way into the library: the saved session, sign-in screens, token refresh and logout.
 * init runs once in the app's Application.onCreate.
 */
class AuthorizationManager private constructor(val googleClientId: String) {
    @Inject
    lateinit var mAuthRxBus: AuthRxBus

    @Inject
    lateinit var mDataManager: DataManager

    /**
     * Looked up through mDataManager on each access, so injection must have happened first.
     */
    private val prefs get() = mDataManager.preferencesHelper

    val authRxBus: AuthRxBus get() = mAuthRxBus

    val token: String get() = prefs.token

    /**
     * The JvmName keeps this getter from clashing on the JVM with getUserId() below.
     */
    @get:JvmName("userIdValue")
    val userId: String get() = prefs.userId

    fun getUserId(): String = userId

    /**
     * Signed in means a non-empty saved token. The server is not asked, so a token it no longer
     * accepts still counts. The JvmName avoids a clash with isAuthorized().
     */
    @get:JvmName("isAuthorizedValue")
    val isAuthorized: Boolean get() = prefs.token.isNotEmpty()

    fun isAuthorized(): Boolean = isAuthorized

    fun getUserName(): String = prefs.userName

    fun getUserPhoto(): String = prefs.userPhoto

    /**
     * Removes the tokens and user fields but keeps the theme and language.
     */
    fun clear() = prefs.clearSession()

    fun justLogout() = clear()

    fun startSignInActivity(activity: AppCompatActivity, theme: Int = ThemeUtils.getCurrentTheme(activity),
                            language: String = LocaleHelper.getLanguage(activity)) {
        // Theme and language travel through preferences, not Intent extras, and they stay saved
        // for later sign-ins and for LocaleHelper.getLanguage.
        prefs.theme = theme
        prefs.language = language
        activity.startActivity(Intent(activity, ModuleSignInActivity::class.java))
    }

    fun startResignInActivity(activity: AppCompatActivity) {
        // Unlike startSignInActivity, this leaves the saved theme and language alone and only
        // flags the screen as a re-sign-in.
        activity.startActivity(Intent(activity, ModuleSignInActivity::class.java)
                .putExtra(ModuleSignInActivity.EXTRA_RESIGN, true))
    }

    /** Renews the session with the saved refresh token; a success is saved before it is emitted. */
    fun <T> refreshToken(response: Response<T>): io.reactivex.Observable<Response<TokenEntity>> =
            io.reactivex.Observable.fromCallable { mDataManager.refreshToken().toBlocking().first() }

    companion object {
        /**
         * Set only by init; reading it before then throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: AuthorizationManager

        @JvmStatic
        fun init(context: Context, baseUrl: String, googleClientId: String) {
            // context.applicationContext must be an Application, or the cast throws
            // ClassCastException.
            App.appComponent = DaggerAppComponent.builder()
                    .appModule(AppModule(context.applicationContext as Application))
                    .retrofitModule(RetrofitModule(baseUrl))
                    .build()
            instance = AuthorizationManager(googleClientId)
            // Injection must come before the subscription below, which reads the lateinit
            // mAuthRxBus.
            App.appComponent.inject(instance)
            // A logout from the library's screens (exit, deleted account) ends the saved session.
            instance.mAuthRxBus.filteredObservable(AuthRxBusHelper.LogoutEvent::class.java).subscribe { instance.clear() }
        }

        @JvmStatic
        fun getInstance() = instance
    }
}
