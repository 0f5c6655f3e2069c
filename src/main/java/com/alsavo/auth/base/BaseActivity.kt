/*
 * Base for the library's activities: it injects the context and Navigator from App's component and
 * offers a title setter that also enables the up arrow.
 */
package com.alsavo.auth.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.alsavo.auth.App
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {
    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mNavigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so fragments restored there already find the
        // fields set; it fails if init has not set the component.
        App.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    fun setTitleAppBar(@StringRes title: Int) {
        setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
