/*
 * Shows the screen for users who are not logged in. BaseFragment inflates its layout, Moxy injects
 * its presenter, and a login button tap is forwarded to presenter.gotoLogin.
 */
package com.alsavo.auction.view.main

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseFragment
import moxy.presenter.InjectPresenter

class UnLoggedFragment : BaseFragment(), UnLoggedFragmentView {

    override val layoutId = R.layout.fragment_unlogged

    companion object {
        const val TAG = "UnLoggedFragment"

        fun newInstance(): UnLoggedFragment {
            // An empty Bundle is attached so arguments is non-null.
            return UnLoggedFragment().apply { arguments = Bundle() }
        }
    }

    @InjectPresenter
    lateinit var presenter: UnLoggedFragmentPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() returns the same view passed in, since super.onViewCreated has already
        // run.
        requireView().findViewById<Button>(R.id.btLogin).setOnClickListener { presenter.gotoLogin() }
    }
}
