/*
 * Presenter for the contractor screen whose only own step is requesting injection from
 * App.appComponent.
 */
package com.alsavo.auction.view.contractor

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class ContractorPresenter : BasePresenter<ContractorActivityView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }
}
