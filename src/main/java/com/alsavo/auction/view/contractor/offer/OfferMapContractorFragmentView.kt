/*
 * Declares the offer-map contractor view, adding nothing beyond BaseMvpView.
 */
package com.alsavo.auction.view.contractor.offer

import com.alsavo.auction.base.BaseMvpView

interface OfferMapContractorFragmentView : BaseMvpView
