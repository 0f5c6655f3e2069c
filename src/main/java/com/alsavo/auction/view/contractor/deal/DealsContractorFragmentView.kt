/*
 * Declares the contractor deals view: the base view's methods plus showing a list of deals.
 */
package com.alsavo.auction.view.contractor.deal

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.DealEntity
import moxy.viewstate.strategy.alias.AddToEndSingle

interface DealsContractorFragmentView : BaseMvpView {
    @AddToEndSingle
    fun show(list: List<DealEntity>)
}
