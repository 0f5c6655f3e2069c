/*
 * Shows the signed-in user's name and photo, and lets the user open either the customer or the
 * contractor area. The Moxy-injected presenter supplies the name and photo through setUserName and
 * setUserPhoto. logout hands control back to the hosting MainActivity, which swaps in the login
 * screen.
 */
package com.alsavo.auction.view.main

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.contractor.ContractorActivity
import com.alsavo.auction.view.customer.CustomerActivity
import kotlinx.android.synthetic.main.fragment_logged.view.*
import moxy.presenter.InjectPresenter

class LoggedFragment : BaseFragment(), LoggedFragmentView {

    companion object {
        /**
         * Arguments are set to an empty Bundle, so getArguments returns a non-null Bundle even
         * though nothing is passed in.
         */
        fun newInstance() = LoggedFragment().also {
            it.arguments = Bundle()
        }

        /**
         * MainActivity uses this as the fragment tag when it puts this fragment into its
         * container.
         */
        const val TAG = "LoggedFragment"
    }

    override val layoutId = R.layout.fragment_logged

    @InjectPresenter
    lateinit var presenter: LoggedFragmentPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().tvCustomer.setOnClickListener {
            startActivity(CustomerActivity.getIntent(context!!))
        }

        requireView().tvContractor.setOnClickListener {
            startActivity(ContractorActivity.getIntent(context!!))
        }
    }

    override fun setUserName(name: String) {
        requireView().tvName.text = name
    }

    /**
     * Glide is used only while the fragment has a context; if it has none, the photo request is
     * silently skipped.
     */
    override fun setUserPhoto(photo: String) {
        context?.let {
            Glide
                .with(it)
                .applyDefaultRequestOptions(ThemeHelper.glideMainUserDefaultRequestOptions)
                .load(photo)
                .into(requireView().civUser)
        }
    }

    /**
     * The host is cast to MainActivity, so this fragment only works inside that activity; any
     * other host makes this throw a ClassCastException.
     */
    override fun logout() {
        (activity as MainActivity).showLoginFragment()
    }
}
