/*
 * Declares the customer screen's view contract, adding nothing to its base view.
 */
package com.alsavo.auction.view.customer

import com.alsavo.auction.base.BaseMvpView

interface CustomerView : BaseMvpView
