/*
 * Adds no members, so this view's whole contract comes from BaseMvpView.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.base.BaseMvpView

interface TenderMapContractorFragmentView : BaseMvpView {

}
