/*
 * Gives Moxy a new SelectCategoryFragmentView$$State object each time a view state is requested.
 */
package com.alsavo.auction.view.filters.select

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectCategoryActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `SelectCategoryFragmentView$$State`()
    }
}
