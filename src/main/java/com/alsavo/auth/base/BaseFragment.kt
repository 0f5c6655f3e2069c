/*
 * Base fragment that has a Context, Navigator and PreferencesHelper injected from the app
 * component when created.
 */
package com.alsavo.auth.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alsavo.auth.App
import com.alsavo.auth.data.local.PreferencesHelper
import javax.inject.Inject

abstract class BaseFragment : Fragment() {
    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mNavigator: Navigator

    @Inject
    lateinit var mPreferencesHelper: PreferencesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so the fields are set before later lifecycle code
        // reads them.
        App.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }
}
