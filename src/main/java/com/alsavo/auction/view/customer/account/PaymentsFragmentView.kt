/*
 * Adds a single payments call, showPayments, to the BaseMvpView contract.
 */
package com.alsavo.auction.view.customer.account

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.PaymentEntity

interface PaymentsFragmentView: BaseMvpView {

    fun showPayments(list: List<PaymentEntity>)

}
