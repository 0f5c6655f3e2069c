/*
 * Gives Moxy the view-state object for this presenter, creating a new
 * LocationFilterForTendersFragmentView$$State each call.
 */
package com.alsavo.auction.view.filters.tender

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LocationFilterForTendersActivityPresenter$$ViewStateProvider`: ViewStateProvider(){

    override fun getViewState(): MvpViewState<out MvpView> {
        return `LocationFilterForTendersFragmentView$$State`()
    }

}
