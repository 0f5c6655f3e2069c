/*
 * Shows the contractor's account screen: the presenter pushes balance and profile data through the
 * view interface, and the fragment writes them into the layout's views. The pay button runs a
 * chain of permission request, amount-choice dialog, then presenter.tryPay. Any activity result
 * makes the presenter reload, so the data refreshes after returning from another screen.
 */
package com.alsavo.auction.view.contractor.account

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.utils.helper._setBalance
import com.alsavo.auction.utils.helper._setLegalForm
import com.alsavo.auction.utils.helper.ThemeHelper
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import kotlinx.android.synthetic.main.fragment_contractor_account.view.*
import moxy.presenter.InjectPresenter

class MyAccountContractorFragment : BaseFragment(), MyAccountContractorFragmentView {

    companion object {
        fun newInstance(): MyAccountContractorFragment =
            MyAccountContractorFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Assigned by the presenters binder; as a lateinit property, reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit
    var presenter: MyAccountContractorFragmentPresenter

    override val layoutId = R.layout.fragment_contractor_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the profile button goes through the presenter; the other buttons call this
        // fragment's own helpers directly.
        requireView().btnContractorProfile.setOnClickListener { presenter.onGotoContractorProfile() }
        requireView().btnPayments.setOnClickListener { gotoPayments() }
        requireView().btnPay.setOnClickListener { checkPermissionForPay() }
        requireView().bntEditProfile.setOnClickListener { gotoProfile() }
        requireView().btnShare.setOnClickListener { gotoShare() }

        // Fills the release-date label by placing a fixed string into the release_date format
        // resource.
        requireView().tvReleaseDate.text = getString(R.string.release_date, "2021-03-14-20-20")
    }

    override fun showBalance(balance: Float) {
        requireView().tvBalance._setBalance(balance)
    }

    /**
     * Asks for phone-state and network permissions under request code 1; onPermissionsGranted
     * opens the amount dialog, while onPermissionsDenied only shows a toast, so payment does not
     * start.
     */
    fun checkPermissionForPay() {
        activity?.let {
            AskPermission
                .Builder(it)
                .setPermissions(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE
                )
                .setCallback(object : PermissionCallback {
                    override fun onPermissionsGranted(requestCode: Int) {
                        alertPay()
                    }

                    override fun onPermissionsDenied(requestCode: Int) {
                        toast(getString(R.string.toast_info_payment_access_phone_data))
                    }
                })
                .request(1)
        }
    }

    fun alertPay() {
        // Leaves at once when isDialogShowed reports true, so a second dialog is not built over
        // one already shown.
        if (isDialogShowed()) return

        activity?.let {
            AlertDialog.Builder(it)
                .setTitle(getString(R.string.ad_choose_amount_pay))
                .setItems(R.array.action_pay) { _, which ->
                    when (which) {
                        0 -> {
                            presenter.tryPay(25)
                            dismissDialog()
                        }
                        1 -> {
                            presenter.tryPay(50)
                            dismissDialog()
                        }
                        2 -> {
                            presenter.tryPay(100)
                            dismissDialog()
                        }
                    }
                }
                .setCancelable(false)
                .create()
                .apply { showDialog(this) }
        }
    }

    /**
     * Does nothing without a context; otherwise Glide loads the picture into civUser with the
     * theme's default request options, and the name and legal form go into their text views.
     */
    override fun showProfile(profileEntity: ContractorProfileEntity) {
        context?.let {
            Glide.with(it)
                .applyDefaultRequestOptions(ThemeHelper.glideDefaultRequestOptions)
                .load(profileEntity.picture)
                .into(requireView().civUser)

            requireView().tvName.text = profileEntity.fullName
            requireView().tvLegalForm.let { tv -> tv._setLegalForm(profileEntity) }
        }
    }

    /**
     * Reloads through the presenter for every result, whatever the request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        presenter.load()
    }
}
