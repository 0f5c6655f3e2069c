package com.alsavo.auction.view.filters.location

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives the presenter a new `LocationFilterFragmentView$$State` instance as its view state on each
 * call.
 */
class `LocationFilterActivityPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LocationFilterFragmentView$$State`()
    }
}
