/*
 * Defines the contractor tender list screen's view contract: tender display and two
 * missing-selection alerts, on top of BaseMvpView.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.TenderEntity

interface TendersContractorFragmentView : BaseMvpView {
    fun show(list: List<TenderEntity>)
    fun alertLocationIsNotSelected()
    fun alertCategoriesIsNotSelected()
}
