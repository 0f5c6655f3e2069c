/*
 * Shows the user's profile and turns its rows into navigation to the editors, password, history
 * and deletion screens, or a logout. The photo button picks an image, which is copied to the cache
 * and uploaded. Every UserEntity that loading or upload returns redraws the screen.
 */
package com.alsavo.auth.logic.userdetail.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alsavo.auth.R
import com.alsavo.auth.base.BaseFragment
import com.alsavo.auth.databinding.FragmentUserProfileBinding
import com.alsavo.auth.logic.userdetail.viewmodel.UserProfileFragmentViewModel
import com.alsavo.auth.utils.Toasts
import com.bumptech.glide.Glide
import java.io.File

class UserProfileFragment : BaseFragment() {

    /**
     * Kept as a field rather than a local because onActivityResult needs it after the view is
     * built.
     */
    private lateinit var viewModel: UserProfileFragmentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(UserProfileFragmentViewModel::class.java)
        binding.viewModel = viewModel
        val activity = requireActivity() as AppCompatActivity
        // Each row opens its screen by replacing what the activity's container shows.
        fun open(fragment: Fragment) = mNavigator.replaceFragment(activity, R.id.container, fragment)
        // Each row is paired with the JSON name that ChangeUserInfoFragment sends. For example,
        // rlBirthDate opens the editor for "birth_date".
        listOf(binding.rlName to "full_name", binding.rlEmail to "email", binding.rlPhone to "phone",
                binding.rlGender to "gender", binding.rlBirthDate to "birth_date").forEach { (row, field) ->
            row.setOnClickListener { open(ChangeUserInfoFragment.newInstance(field)) }
        }
        binding.rlPassword.setOnClickListener { open(ChangePasswordFragment()) }
        binding.rlHistoryActivity.setOnClickListener { open(ActivityHistoryFragment()) }
        binding.rlDeleteAccount.setOnClickListener { open(DeleteAccountFragment()) }
        binding.rlExit.setOnClickListener { viewModel.logout() }
        binding.ivBack.setOnClickListener { activity.onBackPressed() }
        binding.btnChangePhoto.setOnClickListener {
            // Started from the fragment, so the picked image comes back to this fragment's
            // onActivityResult under REQUEST_PHOTO.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO)
        }
        // A null field leaves its text view unchanged instead of clearing it.
        viewModel.user.observe(viewLifecycleOwner, Observer { user ->
            user.fullName?.let { binding.tvName.text = it }
            user.email?.let { binding.tvEmail.text = it }
            user.phone?.let { binding.tvPhone.text = it }
            user.gender?.let { binding.tvGender.text = it }
            user.birthDate?.let { binding.tvBirthDate.text = it }
            // Glide.with(this) ties the load to this fragment's lifecycle, and the placeholder
            // shows until the picture arrives.
            Glide.with(this).load(user.picture).placeholder(R.drawable.auth_ic_placeholder).into(binding.ivProfilePhoto)
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { Toasts.long(mContext, it) })
        // Runs on every view creation, so coming back from an editor shows the saved values.
        viewModel.loadUser()
        return binding.root
    }

    /** The picked image is copied to a file and sent as the new photo. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A result for another request, a cancel, or a reply with no URI is ignored.
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK || uri == null) return
        // One fixed cache file, overwritten by each pick.
        val file = File(mContext.cacheDir, "profile_photo")
        // use closes both streams even if the copy throws. The copy runs on the main thread.
        mContext.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        viewModel.uploadPhoto(file)
    }

    companion object {
        private const val REQUEST_PHOTO = 1
    }
}
