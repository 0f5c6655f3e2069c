/*
 * Gives Moxy a new CreateLocFilterActivityView$$State each time a view state is requested.
 */
package com.alsavo.auction.view.create

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateLocFilterActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `CreateLocFilterActivityView$$State`()
}
