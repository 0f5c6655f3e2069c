/*
 * Gives Moxy the LoggedFragmentView$$State instance, which records commands sent to
 * LoggedFragmentView and replays them to the attached view.
 */
package com.alsavo.auction.view.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoggedFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoggedFragmentView$$State`()
    }
}
