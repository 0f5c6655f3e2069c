/*
 * Presenter for the customer deal map screen. Its only behaviour is injecting its own dependencies
 * through App.appComponent.
 */
package com.alsavo.auction.view.customer.deal

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class DealMapCustomerFragmentPresenter : BasePresenter<DealMapCustomerFragmentView>() {



    override fun inject() {
        App.appComponent.inject(this)

    }


}
