/*
 * Defines the contract a presenter uses to push a contractor's reviews to a screen; show is queued
 * under Moxy's AddToEndSingleStrategy.
 */
package com.alsavo.auction.view.contractor.profile

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.ReviewEntity
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ContractorReviewsFragmentView: BaseMvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun show(reviews: List<ReviewEntity>)
}
