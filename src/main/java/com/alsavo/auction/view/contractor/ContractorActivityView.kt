/*
 * Marker view interface for the contractor screen; adds nothing to BaseMvpView.
 */
package com.alsavo.auction.view.contractor

import com.alsavo.auction.base.BaseMvpView

interface ContractorActivityView : BaseMvpView {

}
