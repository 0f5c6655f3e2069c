/*
 * Supplies Moxy with a fresh MainActivityView state object whenever MainActivityPresenter needs
 * one.
 */
package com.alsavo.auction.view.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MainActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainActivityView$$State`()
    }
}
