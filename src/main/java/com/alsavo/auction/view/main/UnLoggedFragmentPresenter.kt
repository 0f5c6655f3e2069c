/*
 * Presenter for the logged-out fragment; its only own work is injecting dependencies from the app
 * component.
 */
package com.alsavo.auction.view.main

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class UnLoggedFragmentPresenter : BasePresenter<UnLoggedFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }
}
