/*
 * Declares the tender contractor screen's view calls: bottom bar, title, tender display and bid
 * navigation, beyond BaseMvpView's.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.TenderEntity

interface TenderContractorActivityView : BaseMvpView {
    fun showBottomBar()
    fun hideBottombar()
    fun setTitle(title: String?)
    fun show(tenderEntity: TenderEntity?)
    fun gotoCreateTenderBid()
}
