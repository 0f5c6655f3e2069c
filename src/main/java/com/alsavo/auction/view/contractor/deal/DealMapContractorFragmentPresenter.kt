/*
 * Presenter for the deal map screen; it only registers itself with the app's dependency component.
 */
package com.alsavo.auction.view.contractor.deal

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter

import moxy.InjectViewState

@InjectViewState
class DealMapContractorFragmentPresenter :
    BasePresenter<DealMapContractorFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

}
