/*
 * Extends BaseMvpView with one call that hands the view a nullable AcceptanceEntity list.
 */
package com.alsavo.auction.view.contractor.offer

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.AcceptanceEntity

interface OfferAcceptancesContractorFragmentView : BaseMvpView {

    fun showAcceptances(acceptances: List<AcceptanceEntity>?)
}
