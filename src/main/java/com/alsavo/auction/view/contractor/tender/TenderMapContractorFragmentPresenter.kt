/*
 * Presenter for the tender map screen. Its only own step is injecting its dependencies through the
 * app component.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter

import moxy.InjectViewState

@InjectViewState
class TenderMapContractorFragmentPresenter: BasePresenter<TenderMapContractorFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

}
