package com.alsavo.auction.view.customer.deal

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.DealEntity

/**
 * Contract for the customer deals screen. Any presenter call on it goes through the view state
 * below, so a call made while no view is attached is still delivered once a view attaches.
 */
interface DealsCustomerFragmentView : BaseMvpView {
    /**
     * Receives the caller's list itself, not a copy. The view state keeps this reference
     * for replay, so changes made to the list after the call appear when it is re-applied.
     */
    fun show(list: List<DealEntity>)
}
