/*
 * Supplies the view state for Moxy: each getViewState call builds a new
 * CategoryFilterFragmentView$$State.
 */
package com.alsavo.auction.view.filters.category

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CategoryFilterActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CategoryFilterFragmentView$$State`()
}
