/*
 * Hosts the profile screens in R.id.container, starting with UserProfileFragment, and finishes
 * with RESULT_OK when its view model reports a logout.
 */
package com.alsavo.auth.logic.userdetail.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alsavo.auth.R
import com.alsavo.auth.base.BaseActivity
import com.alsavo.auth.databinding.ActivityUserProfileBinding
import com.alsavo.auth.logic.userdetail.fragments.UserProfileFragment
import com.alsavo.auth.logic.userdetail.viewmodel.UserProfileActivityViewModel
import com.alsavo.auth.utils.ThemeUtils

/** The profile: its rows open their screens in the container; a logout closes it. */
class UserProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeUtils.getCurrentTheme(this))
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityUserProfileBinding>(this, R.layout.activity_user_profile)
        val viewModel = ViewModelProvider(this).get(UserProfileActivityViewModel::class.java)
        binding.viewModel = viewModel
        // UserProfileActivityViewModel sets isLogout from the event bus, so any LogoutEvent posted
        // while it lives closes the profile.
        viewModel.isLogout.observe(this, Observer {
            setResult(RESULT_OK)
            finish()
        })
        // On recreation the fragment manager restores the container by itself, and adding the
        // fragment again would put a second profile on top.
        if (savedInstanceState == null) mNavigator.addFragment(this, R.id.container, UserProfileFragment())
    }
}
