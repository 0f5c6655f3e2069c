/*
 * Presenter for the location map that only performs dependency injection and sends no commands to
 * its view.
 */
package com.alsavo.auction.view.contractor.offer

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class OfferMapContractorFragmentPresenter: BasePresenter<OfferMapContractorFragmentView>() {
    override fun inject() {
        App.appComponent.inject(this)
    }
}
