/*
 * Declares no members of its own, so the view state serves every inherited BaseMvpView command
 * with AddToEndSingle.
 */
package com.alsavo.auction.view.customer.deal

import com.alsavo.auction.base.BaseMvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface DealMapCustomerFragmentView : BaseMvpView
