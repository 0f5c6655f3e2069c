/*
 * Supplies Moxy with a new view state for the detail presenter, which queues the presenter's view
 * commands and replays them to the fragment.
 */
package com.alsavo.auction.view.customer.tender

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TenderDetailCustomerFragmentPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TenderDetailCustomerFragmentView$$State`()
    }
}
