/*
 * Declares the operations that can be called on the tender customer screen, in addition to those
 * of BaseMvpView.
 */
package com.alsavo.auction.view.customer.tender

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.TenderEntity

interface TenderCustomerActivityView : BaseMvpView {
    fun showBottomBar()
    fun hideBottombar()
    fun gotoCustomer()
    fun setTitle(title: String)
    fun show(tenderEntity: TenderEntity)
}
