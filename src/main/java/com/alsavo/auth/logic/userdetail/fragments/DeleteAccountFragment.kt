/*
 * Follows DeleteAccountViewModel's LiveData. The password goes to deleteAccount1, a non-cancelable
 * message follows, and its OK asks for the code dialog. This fragment builds that dialog and
 * dismisses it as isRunVerifyDialog says, and sends the typed code to verifyCode.
 */
package com.alsavo.auth.logic.userdetail.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alsavo.auth.R
import com.alsavo.auth.base.BaseFragment
import com.alsavo.auth.databinding.FragmentDeleteAccountBinding
import com.alsavo.auth.logic.userdetail.viewmodel.DeleteAccountViewModel

/**
 * Deletion: the password, then a message that a code was sent, then a dialog for the code. Success
 * posts the LogoutEvent that ends the session and closes the profile.
 */
class DeleteAccountFragment : BaseFragment() {

    /**
     * Hold the latest code dialog and its field so the observers can dismiss it or mark an error.
     * Both stay null until the first dialog is shown, so any verify error before that is dropped.
     */
    private var verifyDialog: AlertDialog? = null
    private var etCode: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this).get(DeleteAccountViewModel::class.java)
        binding.viewModel = viewModel
        binding.btnDelete.setOnClickListener {
            // Disabled at once so a second tap cannot send the password twice. After that,
            // isRunAnimation sets the enabled state to its own value.
            binding.btnDelete.isEnabled = false
            viewModel.deleteAccount1(binding.etPassword.text.toString())
        }
        viewModel.isRunAnimation.observe(viewLifecycleOwner, Observer { binding.btnDelete.isEnabled = it })
        viewModel.showError.observe(viewLifecycleOwner, Observer { binding.tvError.text = it })
        viewModel.isRunDialogMessage.observe(viewLifecycleOwner, Observer {
            // A false value is ignored. The message closes through its OK button, which an
            // AlertDialog dismisses by default.
            if (it) AlertDialog.Builder(requireContext())
                    .setMessage(R.string.auth_delete_code_sent)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        viewModel.closeDialogMessage()
                        // The view model is told that the message closed before it is asked for
                        // the code dialog.
                        viewModel.showVerifyDialog()
                    }.show()
        })
        viewModel.isRunVerifyDialog.observe(viewLifecycleOwner, Observer {
            // A true value builds a new dialog each time; a false value dismisses the last one
            // built, if any.
            if (it) showVerifyDialog(viewModel) else verifyDialog?.dismiss()
        })
        viewModel.showVerifyError.observe(viewLifecycleOwner, Observer { etCode?.error = it })
        return binding.root
    }

    private fun showVerifyDialog(viewModel: DeleteAccountViewModel) {
        val code = EditText(requireContext()).apply { id = R.id.et_code; setHint(R.string.auth_hint_code) }
        etCode = code
        // The positive button gets a null listener here. Its real listener is set after show(),
        // because getButton returns the button only once the dialog is shown.
        verifyDialog = AlertDialog.Builder(requireContext())
                .setView(code)
                .setPositiveButton(R.string.auth_btn_delete, null)
                .setNegativeButton(android.R.string.cancel) { _, _ -> viewModel.closeVerifyDialog() }
                .show().apply {
                    // The dialog stays open until the code is accepted.
                    getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { viewModel.verifyCode(code.text.toString()) }
                }
    }
}
