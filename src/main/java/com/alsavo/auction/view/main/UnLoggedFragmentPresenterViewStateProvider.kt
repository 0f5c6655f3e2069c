/*
 * Supplies Moxy with a new UnLoggedFragmentView state object each time UnLoggedFragmentPresenter
 * needs one.
 */
package com.alsavo.auction.view.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UnLoggedFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UnLoggedFragmentView$$State`()
    }
}
