/*
 * Clears stored authorization when the manager reports the user as not authorized, then always
 * tells the view to move on to the main screen.
 */
package com.alsavo.auction.view.splash

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class SplashActivityPresenter : BasePresenter<SplashActivityView>() {
    override fun inject() {
        App.appComponent.inject(this)
    }

    fun checkAuthorization() {
        if (!authorizationManager.isAuthorized())
            authorizationManager.clear()
        viewState.startMainActivity()
    }
}
