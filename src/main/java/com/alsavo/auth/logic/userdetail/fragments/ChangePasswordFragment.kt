/*
 * Sends the old and new password to ChangePasswordViewModel and shows a server error under the
 * form. On success it shows a toast and leaves the screen by popping the back stack.
 */
package com.alsavo.auth.logic.userdetail.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alsavo.auth.R
import com.alsavo.auth.base.BaseFragment
import com.alsavo.auth.databinding.FragmentChangePasswordBinding
import com.alsavo.auth.logic.userdetail.viewmodel.ChangePasswordViewModel
import com.alsavo.auth.utils.Toasts

class ChangePasswordFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
        binding.viewModel = viewModel
        binding.btnSave.setOnClickListener {
            // Both fields are sent as typed; nothing here checks that they are filled.
            viewModel.changePassword(binding.etOldPassword.text.toString(), binding.etPassword.text.toString())
        }
        // Observing through viewLifecycleOwner ties these observers to the view, so they are
        // removed when it is destroyed and do not pile up when it is recreated.
        viewModel.error.observe(viewLifecycleOwner, Observer { binding.tvError.text = it })
        viewModel.isChanged.observe(viewLifecycleOwner, Observer {
            Toasts.long(mContext, getString(R.string.auth_password_changed))
            // Leaves this screen by popping the top back-stack entry.
            requireFragmentManager().popBackStack()
        })
        return binding.root
    }
}
