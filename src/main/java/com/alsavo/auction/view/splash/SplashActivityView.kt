/*
 * Splash screen view contract: the base view plus one main-activity launch.
 */
package com.alsavo.auction.view.splash

import com.alsavo.auction.base.BaseMvpView

interface SplashActivityView : BaseMvpView {
    fun startMainActivity()
}
