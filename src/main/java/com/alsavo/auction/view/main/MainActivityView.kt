/*
 * Adds four navigation and token-sync calls to the base view contract. The strategy annotation
 * gives each of them AddToEndSingleStrategy queueing.
 */
package com.alsavo.auction.view.main

import com.alsavo.auction.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface MainActivityView : BaseMvpView {

    fun showLoginFragment()

    fun showLoggedFragment()

    fun syncFirebaseToken()

    fun showOnboardingScreen()

}
