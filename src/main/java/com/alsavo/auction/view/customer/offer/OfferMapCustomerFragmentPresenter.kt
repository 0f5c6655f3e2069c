/*
 * Presenter for the map screen; it only injects its dependencies through the app component and
 * holds no other logic.
 */
package com.alsavo.auction.view.customer.offer

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class OfferMapCustomerFragmentPresenter : BasePresenter<OfferMapCustomerFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }
}
