/*
 * Reads the stored user name and photo from the authorization manager and passes them to the view.
 * This happens in onFirstViewAttach, not on every attach, and dependencies come from the app
 * component through inject.
 */
package com.alsavo.auction.view.main

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class LoggedFragmentPresenter : BasePresenter<LoggedFragmentView>() {
    override fun inject() = App.appComponent.inject(this)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        dataManager.authorizationManager.run {
            viewState.setUserName(getUserName())
            viewState.setUserPhoto(getUserPhoto())
        }
    }
}
