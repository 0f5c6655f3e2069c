/*
 * Declares the deal contractor screen's own view calls on top of BaseMvpView. Each one is marked
 * AddToEndSingle, so the generated state keeps one command per call.
 */
package com.alsavo.auction.view.contractor.deal

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.DealEntity
import moxy.viewstate.strategy.alias.AddToEndSingle

interface DealContractorFragmentView : BaseMvpView {

    @AddToEndSingle
    fun showDeal(dealEntity: DealEntity)

    @AddToEndSingle
    fun showBtnFeedback()

    @AddToEndSingle
    fun showBtnConfirmed()

    @AddToEndSingle
    fun hideAllBtns()

    @AddToEndSingle
    fun showBtnReview()

    @AddToEndSingle
    fun hideAllLabels()

    @AddToEndSingle
    fun showConfirmedLabels()
}
