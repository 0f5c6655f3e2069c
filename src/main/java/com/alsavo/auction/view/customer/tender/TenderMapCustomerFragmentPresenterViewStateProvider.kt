/*
 * Supplies Moxy with a new view state for the map presenter, which queues the presenter's view
 * commands and replays them to the fragment.
 */
package com.alsavo.auction.view.customer.tender

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TenderMapCustomerFragmentPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TenderMapCustomerFragmentView$$State`()
    }
}
