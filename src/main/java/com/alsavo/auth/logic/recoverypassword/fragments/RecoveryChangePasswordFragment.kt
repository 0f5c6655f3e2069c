/*
 * Inflates the change-password layout and gives it a fragment-scoped view model. Each tap sends
 * the login from the arguments, with the typed code and password, to changePassword. The button's
 * enabled state follows isRunAnimation.
 */
package com.alsavo.auth.logic.recoverypassword.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alsavo.auth.base.BaseFragment
import com.alsavo.auth.data.model.CredentialsEntity
import com.alsavo.auth.databinding.FragmentRecoveryChangePasswordBinding
import com.alsavo.auth.logic.recoverypassword.viewmodel.RecoveryChangePasswordViewModel

/** Recovery step 2: the code and the new password; success closes the recovery screen. */
class RecoveryChangePasswordFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRecoveryChangePasswordBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this).get(RecoveryChangePasswordViewModel::class.java)
        binding.viewModel = viewModel
        // requireArguments throws if the fragment was made without arguments, and the !! throws if
        // the login is missing; newInstance sets both.
        val login = requireArguments().getString(ARG_LOGIN)!!
        binding.btnChangePassword.setOnClickListener {
            viewModel.changePassword(CredentialsEntity(login, binding.etCode.text.toString(), binding.etPassword.text.toString()))
        }
        // False while the success is shown, true again after a failure.
        viewModel.isRunAnimation.observe(viewLifecycleOwner, Observer { binding.btnChangePassword.isEnabled = it })
        return binding.root
    }

    companion object {
        private const val ARG_LOGIN = "login"

        /**
         * The login travels in the arguments Bundle, which the system keeps when it recreates the
         * fragment.
         */
        fun newInstance(login: String) = RecoveryChangePasswordFragment().apply { arguments = Bundle().apply { putString(ARG_LOGIN, login) } }
    }
}
