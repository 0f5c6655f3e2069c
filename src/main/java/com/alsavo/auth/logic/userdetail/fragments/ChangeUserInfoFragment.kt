/*
 * Takes the field's JSON name from its arguments and sends the typed text under that name through
 * ChangeUserInfoFragmentViewModel.save. An error is shown on the input itself.
 */
package com.alsavo.auth.logic.userdetail.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alsavo.auth.base.BaseFragment
import com.alsavo.auth.databinding.FragmentChangeUserInfoBinding
import com.alsavo.auth.logic.userdetail.viewmodel.ChangeUserInfoFragmentViewModel

/** Edits one profile field (its JSON name is the argument); saved, it goes back to the profile. */
class ChangeUserInfoFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChangeUserInfoBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this).get(ChangeUserInfoFragmentViewModel::class.java)
        binding.viewModel = viewModel
        // The !! requires the fragment to come from newInstance. Arguments survive recreation, so
        // the field is still known after a rotation.
        val field = requireArguments().getString(ARG_FIELD)!!
        // The hint shows the raw JSON name, for example "birth_date".
        binding.etValue.hint = field
        binding.btnSave.setOnClickListener { viewModel.save(field, binding.etValue.text.toString()) }
        viewModel.error.observe(viewLifecycleOwner, Observer { binding.etValue.error = it })
        viewModel.isSaved.observe(viewLifecycleOwner, Observer { requireFragmentManager().popBackStack() })
        return binding.root
    }

    companion object {
        private const val ARG_FIELD = "field"

        /**
         * The field goes in the arguments Bundle rather than a constructor parameter, so the
         * system can rebuild the fragment with it.
         */
        fun newInstance(field: String) = ChangeUserInfoFragment().apply { arguments = Bundle().apply { putString(ARG_FIELD, field) } }
    }
}
