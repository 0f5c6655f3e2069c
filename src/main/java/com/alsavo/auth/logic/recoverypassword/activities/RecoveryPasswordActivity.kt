/*
 * Hosts the password-recovery screen by applying the current theme and binding the layout to an
 * activity-scoped view model. It then reacts to two LiveData events from that view model: one adds
 * the recovery fragment to the fragment container, and the other closes the activity. The up
 * button steps back through fragments before leaving.
 */
package com.alsavo.auth.logic.recoverypassword.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alsavo.auth.R
import com.alsavo.auth.base.BaseActivity
import com.alsavo.auth.databinding.ActivityRecoveryPasswordBinding
import com.alsavo.auth.logic.recoverypassword.fragments.RecoveryPasswordFragment
import com.alsavo.auth.logic.recoverypassword.viewmodel.RecoveryPasswordActivityViewModel
import com.alsavo.auth.utils.ThemeUtils

class RecoveryPasswordActivity : BaseActivity() {

    private lateinit var viewModel: RecoveryPasswordActivityViewModel
    private lateinit var binding: ActivityRecoveryPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views inflated
        // afterwards.
        setTheme(ThemeUtils.getCurrentTheme(this))
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recovery_password)
        viewModel = ViewModelProvider(this).get(RecoveryPasswordActivityViewModel::class.java)
        binding.viewModel = viewModel
        setTitleAppBar(R.string.recovery_password_label)

        // On recreation the fragment manager restores its fragments itself, so this observer is
        // registered only on first launch to avoid adding a second copy.
        if (savedInstanceState == null) addRecoveryPasswordFragmentObserver()
        finishActivityObserver()
    }

    private fun addRecoveryPasswordFragmentObserver() {
        viewModel.isAddRecoveryPasswordFragment.observe(this, Observer {
            addRecoveryPasswordFragment()
        })
    }

    private fun finishActivityObserver() {
        // Registered on every creation, so finishing still works after recreation.
        viewModel.isFinishActivity.observe(this, Observer {
            finishActivity()
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // With back stack entries it pops one, and with none it behaves like the back
                // button.
                if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun addRecoveryPasswordFragment() {
        mNavigator.addFragment(this, R.id.fragment_container, RecoveryPasswordFragment.newInstance())
    }

    fun finishActivity() {
        finish()
    }
}
