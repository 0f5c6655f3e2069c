/*
 * Declares the deal contractor screen's view contract, adding two menu-hiding calls to
 * BaseMvpView.
 */
package com.alsavo.auction.view.contractor.deal

import com.alsavo.auction.base.BaseMvpView

interface DealContractorActivityView: BaseMvpView {
    fun hideOfferItemMenu()
    fun hideTenderItemMenu()
}
