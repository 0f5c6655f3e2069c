/*
 * Inflates the login layout and sends the typed login to sendCode on each tap. Errors go into
 * tvError, and a non-null codeSentTo replaces this fragment with the change-password step for that
 * login.
 */
package com.alsavo.auth.logic.recoverypassword.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alsavo.auth.R
import com.alsavo.auth.base.BaseFragment
import com.alsavo.auth.databinding.FragmentRecoveryPasswordBinding
import com.alsavo.auth.logic.recoverypassword.viewmodel.RecoveryPasswordViewModel

/** Recovery step 1: the login; once the code is sent, step 2 follows. */
class RecoveryPasswordFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRecoveryPasswordBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this).get(RecoveryPasswordViewModel::class.java)
        binding.viewModel = viewModel
        binding.btnSendCode.setOnClickListener { viewModel.sendCode(binding.etLogin.text.toString()) }
        viewModel.error.observe(viewLifecycleOwner, Observer { binding.tvError.text = it })
        viewModel.codeSentTo.observe(viewLifecycleOwner, Observer { login ->
            if (login == null) return@Observer
            // Reset before navigating: LiveData hands its last value to each new observer, so a
            // recreated view would otherwise navigate again; the null that follows returns early
            // above.
            viewModel.codeSentTo.value = null
            // The host must be an AppCompatActivity with a fragment_container view.
            mNavigator.replaceFragment(requireActivity() as AppCompatActivity, R.id.fragment_container,
                    RecoveryChangePasswordFragment.newInstance(login))
        })
        return binding.root
    }

    companion object {
        fun newInstance() = RecoveryPasswordFragment()
    }
}
