/*
 * Builds the sign-in screen from one of two layouts, chosen by the EXTRA_RESIGN flag, and wires
 * its views to a ModuleSignInViewModel by id. The sign-in button sends the login and password read
 * from the fields. The other views start a sign-in service, registration or password recovery.
 * Results come back through four LiveData fields: each failure stops the button's progress
 * animation and shows its message, and isSignedIn closes the activity.
 */
package com.alsavo.auth.logic.authorization.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton
import com.alsavo.auth.R
import com.alsavo.auth.base.BaseActivity
import com.alsavo.auth.databinding.ActivityResignInBinding
import com.alsavo.auth.databinding.ActivitySignInBinding
import com.alsavo.auth.logic.authorization.viewmodel.ModuleSignInViewModel
import com.alsavo.auth.logic.recoverypassword.activities.RecoveryPasswordActivity
import com.alsavo.auth.logic.registration.activities.ModuleRegistrationActivity
import com.alsavo.auth.utils.ThemeUtils
import com.alsavo.auth.utils.Toasts
import com.google.android.material.textfield.TextInputLayout

/**
 * Sign-in, or re-sign-in (EXTRA_RESIGN) with its own layout of the same views. A saved session
 * finishes it; so does a registration.
 */
class ModuleSignInActivity : BaseActivity() {

    private lateinit var viewModel: ModuleSignInViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before any layout is inflated, so the views
        // are built with it.
        setTheme(ThemeUtils.getCurrentTheme(this))
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same view model and its LiveData values survive a
        // configuration change.
        viewModel = ViewModelProvider(this).get(ModuleSignInViewModel::class.java)
        val resign = intent.getBooleanExtra(EXTRA_RESIGN, false)
        if (resign) {
            DataBindingUtil.setContentView<ActivityResignInBinding>(this, R.layout.activity_resign_in).viewModel = viewModel
            // The re-sign-in layout binds no clicks.
            findViewById<View>(R.id.facebook_login_button)!!.setOnClickListener { viewModel.loginByFacebook() }
            findViewById<View>(R.id.vk_login_button)!!.setOnClickListener { viewModel.loginByVk() }
        } else {
            DataBindingUtil.setContentView<ActivitySignInBinding>(this, R.layout.activity_sign_in).viewModel = viewModel
        }
        // Both layouts must hold every id looked up below; a missing one makes the !! throw
        // NullPointerException as the screen opens.
        val btnSignIn = findViewById<CircularProgressButton>(R.id.btn_sign_in)!!
        val tilLogin = findViewById<TextInputLayout>(R.id.til_login)!!
        val tilPassword = findViewById<TextInputLayout>(R.id.til_password)!!
        btnSignIn.setOnClickListener {
            // Old field errors are cleared first, so only the answer to this attempt is shown; the
            // animation runs until one of the error observers reverts it.
            tilLogin.error = null
            tilPassword.error = null
            btnSignIn.startAnimation()
            viewModel.signIn(findViewById<EditText>(R.id.et_login)!!.text.toString(),
                    findViewById<EditText>(R.id.et_password)!!.text.toString())
        }
        findViewById<View>(R.id.google_login_button)!!.setOnClickListener { viewModel.loginByGoogle() }
        findViewById<View>(R.id.tv_registration)!!.setOnClickListener {
            // Started for a result under request code 1, so onActivityResult can tell the
            // registration's answer apart.
            startActivityForResult(Intent(this, ModuleRegistrationActivity::class.java), REQUEST_REGISTRATION)
        }
        findViewById<View>(R.id.tv_recovery_password)!!.setOnClickListener {
            startActivity(Intent(this, RecoveryPasswordActivity::class.java))
        }
        // Finishes on any posted value, not only on true.
        viewModel.isSignedIn.observe(this, Observer { finish() })
        viewModel.loginError.observe(this, Observer { btnSignIn.revertAnimation(); tilLogin.error = it })
        viewModel.passwordError.observe(this, Observer { btnSignIn.revertAnimation(); tilPassword.error = it })
        viewModel.showError.observe(this, Observer { btnSignIn.revertAnimation(); Toasts.long(this, it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REGISTRATION && resultCode == RESULT_OK) finish()
    }

    companion object {
        const val EXTRA_RESIGN = "resign"
        private const val REQUEST_REGISTRATION = 1
    }
}
