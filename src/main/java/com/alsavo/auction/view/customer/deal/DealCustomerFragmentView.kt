/*
 * Declares what the customer deal screen must do: show a deal, and show or hide its action
 * buttons.
 */
package com.alsavo.auction.view.customer.deal

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.DealEntity

interface DealCustomerFragmentView : BaseMvpView {
    fun showDeal(dealEntity: DealEntity)
    fun showBtnFeedback()
    fun showBtnConfirmed()
    fun hideAllBtns()
}
