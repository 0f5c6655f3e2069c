/*
 * The map screen's presenter only injects its dependencies, because the fragment draws everything
 * from its arguments.
 */
package com.alsavo.auction.view.customer.tender

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class TenderMapCustomerFragmentPresenter : BasePresenter<TenderMapCustomerFragmentView>() {
    override fun inject() {
        App.appComponent.inject(this)
    }

}
