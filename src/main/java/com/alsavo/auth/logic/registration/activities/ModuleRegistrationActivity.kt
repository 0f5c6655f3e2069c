/*
 * Shows the registration form and sends its four fields to ModuleRegistrationViewModel.signUp when
 * the sign-up button is pressed. It writes any error under the form and finishes with RESULT_OK as
 * soon as isSignedUp changes.
 */
package com.alsavo.auth.logic.registration.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alsavo.auth.R
import com.alsavo.auth.base.BaseActivity
import com.alsavo.auth.databinding.ActivityRegistrationBinding
import com.alsavo.auth.logic.registration.viewmodel.ModuleRegistrationViewModel
import com.alsavo.auth.utils.ThemeUtils

/** Registration; on success it answers RESULT_OK, which closes sign-in too. */
class ModuleRegistrationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The stored theme is set before super.onCreate and before inflation, so the window and
        // its views are built with it.
        setTheme(ThemeUtils.getCurrentTheme(this))
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityRegistrationBinding>(this, R.layout.activity_registration)
        // Because ViewModelProvider scopes the view model to the activity, it outlives a rotation
        // and a sign-up that is still running is not lost.
        val viewModel = ViewModelProvider(this).get(ModuleRegistrationViewModel::class.java)
        binding.viewModel = viewModel
        setTitleAppBar(R.string.auth_registration)
        binding.btnSignUp.setOnClickListener {
            viewModel.signUp(binding.etFullName.text.toString(), binding.etEmail.text.toString(),
                    binding.etPhone.text.toString(), binding.etPassword.text.toString())
        }
        viewModel.error.observe(this, Observer { binding.tvError.text = it })
        // The value is ignored, so any emission ends the screen. LiveData hands its last value to
        // a new observer, so an activity recreated after success closes at once.
        viewModel.isSignedUp.observe(this, Observer {
            setResult(RESULT_OK)
            finish()
        })
    }
}
