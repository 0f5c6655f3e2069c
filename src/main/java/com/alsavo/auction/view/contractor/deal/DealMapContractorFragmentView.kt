/*
 * Declares the deal map contractor view contract, adding no methods beyond BaseMvpView.
 */
package com.alsavo.auction.view.contractor.deal

import com.alsavo.auction.base.BaseMvpView

interface DealMapContractorFragmentView : BaseMvpView
