/*
 * Keeps the session and the sign-in settings in the private auth_session SharedPreferences. Each
 * property reads or writes that file on every access, so separate instances see the same data.
 */
package com.alsavo.auth.data.local

import android.content.Context
import com.alsavo.auth.data.model.TokenEntity
import com.alsavo.auth.data.model.UserEntity

/**
 * The session (tokens and the signed-in user) and the sign-in screen's theme and language, kept
 * across restarts.
 */
class PreferencesHelper(context: Context) {
    private val prefs = context.getSharedPreferences("auth_session", Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty string, which AuthorizationManager treats as signed out; the
     * same holds for the string getters below.
     */
    var token: String
        get() = prefs.getString("token", "")!!
        set(value) = prefs.edit().putString("token", value).apply()
    val refreshToken: String get() = prefs.getString("refresh_token", "")!!
    val userId: String get() = prefs.getString("user_id", "")!!
    val userName: String get() = prefs.getString("user_name", "")!!
    val userPhoto: String get() = prefs.getString("user_photo", "")!!
    /**
     * 0 when never set.
     */
    var theme: Int
        get() = prefs.getInt("theme", 0)
        set(value) = prefs.edit().putInt("theme", value).apply()
    /**
     * Null until set; LocaleHelper then falls back to the device language.
     */
    var language: String?
        get() = prefs.getString("language", null)
        set(value) = prefs.edit().putString("language", value).apply()

    fun saveSession(session: TokenEntity) {
        prefs.edit().putString("token", session.token).putString("refresh_token", session.refreshToken).apply()
        // A session without a user keeps the user fields saved earlier; the user is written in a
        // separate edit.
        session.user?.let { saveUser(it) }
    }

    /**
     * A null value removes its key, so the matching getter falls back to an empty string.
     */
    fun saveUser(user: UserEntity) = prefs.edit()
            .putString("user_id", user.id).putString("user_name", user.fullName).putString("user_photo", user.picture).apply()

    /**
     * All removals go into one editor and are applied together; theme and language are kept.
     */
    fun clearSession() = prefs.edit().apply {
        listOf("token", "refresh_token", "user_id", "user_name", "user_photo").forEach { remove(it) }
    }.apply()
}
