/*
 * Shows the customer's account screen. onViewCreated wires the edit-profile and share buttons,
 * asks the presenter to load the profile and fills the release-date label. The presenter answers
 * through showProfile, which loads the picture with Glide and writes the name and legal form. The
 * presenter field must already be bound here, because load() is called from onViewCreated.
 */
package com.alsavo.auction.view.customer.account

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.utils.helper._setLegalForm
import com.alsavo.auction.utils.helper.ThemeHelper
import kotlinx.android.synthetic.main.fragment_customer_account.*
import moxy.presenter.InjectPresenter

class MyAccountCustomerFragment : BaseFragment(), MyAccountCustomerFragmentView {

    companion object {
        const val TAG = "MyAccountCustomerFragment"
        /**
         * Attaches an empty arguments Bundle, so a fragment made here never has null arguments.
         */
        fun newInstance(): MyAccountCustomerFragment {
            val args = Bundle()
            val fragment = MyAccountCustomerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: MyAccountCustomerFragmentPresenter

    override val layoutId: Int = R.layout.fragment_customer_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bntEditProfile.setOnClickListener {
            gotoProfile()
        }

        btnShare.setOnClickListener {
            gotoShare()
        }

        presenter.load()

        tvReleaseDate.text = getString(R.string.release_date, "2021-03-14-20-20")
    }

    override fun showProfile(profileEntity: ContractorProfileEntity) {
        // A detached fragment has a null context, so the method returns before any view is touched
        // and the name and legal form also stay unchanged.
        Glide.with(context ?: return)
                .applyDefaultRequestOptions(ThemeHelper.glideDefaultRequestOptions)
                .load(profileEntity.picture)
                .into(civUser)

        tvName.text = profileEntity.fullName
        tvLegalForm._setLegalForm(profileEntity)
    }
}
