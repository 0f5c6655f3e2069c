/*
 * Adds no members of its own, so this view contract is exactly BaseMvpView's.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.base.BaseMvpView

interface CreateBidActivityView : BaseMvpView
