/*
 * Moxy view contract for the tender map screen; adds nothing to BaseMvpView.
 */
package com.alsavo.auction.view.customer.tender

import com.alsavo.auction.base.BaseMvpView

interface TenderMapCustomerFragmentView : BaseMvpView{

}
