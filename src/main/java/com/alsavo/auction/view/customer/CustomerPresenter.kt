/*
 * Presenter for the customer screen, whose only work of its own is asking the app component to
 * inject it.
 */
package com.alsavo.auction.view.customer

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class CustomerPresenter : BasePresenter<CustomerView>(){
    override fun inject() {
        App.appComponent.inject(this)
    }

}
