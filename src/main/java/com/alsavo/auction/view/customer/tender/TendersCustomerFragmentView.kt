/*
 * Declares two screen-specific view calls, showing tender entities and setting a TenderFilter, on
 * top of BaseMvpView; both use AddToEndSingleStrategy, so only the latest of each is kept for
 * replay.
 */
package com.alsavo.auction.view.customer.tender

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.filters.TenderFilter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TendersCustomerFragmentView : BaseMvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun show(list: List<TenderEntity>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFilter(filter: TenderFilter)
}
