/*
 * Keeps two app settings in one SharedPreferences file: an onboarding flag read straight from
 * storage, and a category list stored as Gson JSON. The list is parsed once at construction into
 * an in-memory cache. Reads of categories return that cache, and writes update both the stored
 * JSON and the cache.
 */
package com.alsavo.auction.data.local

import android.content.Context
import android.content.SharedPreferences
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PrefHelper(val context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(
            "com.alsavo.auction.customer.pref_helper",
            Context.MODE_MULTI_PROCESS
        )


    /**
     * When nothing is stored, the default is the JSON of an empty list, so the cache starts as an
     * empty list rather than null.
     */
    private var categoriesCache: List<CategoryEntity> = Gson().fromJson<List<CategoryEntity>>(
        preferences.getString(PREF_CATEGORIES, Gson().toJson(ArrayList<CategoryEntity>())),
        genericType<ArrayList<CategoryEntity>>()
    )

    /**
     * The anonymous TypeToken subclass keeps the full generic type, such as
     * ArrayList<CategoryEntity>, so Gson can use it at run time.
     */
    inline fun <reified T> genericType() = object : TypeToken<T>() {}.type

    fun clear() {
        preferences.edit().clear().apply()
    }

    var onboardShowed: Boolean
        get() = preferences.getBoolean(PREF_ONBOARD_SHOWED, false)
        set(value) {
            preferences.edit().putBoolean(PREF_ONBOARD_SHOWED, value).apply()
        }

    var categories: List<CategoryEntity>
        get() = categoriesCache
        set(value) {
            preferences.edit().putString(PREF_CATEGORIES, Gson().toJson(value)).apply()
            categoriesCache = value
        }


    companion object {
        private const val PREF_ONBOARD_SHOWED = "PREF_ONBOARD_SHOWED"
        private const val PREF_CATEGORIES = "PREF_CATEGORIES"
    }
}
