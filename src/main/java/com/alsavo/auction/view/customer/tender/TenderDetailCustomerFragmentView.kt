/*
 * Declares the tender-detail customer view: BaseMvpView plus showing photos, a tender entity and a
 * copy button.
 */
package com.alsavo.auction.view.customer.tender

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.TenderEntity

interface TenderDetailCustomerFragmentView : BaseMvpView {

    fun showPhotos(photos: List<String>)

    fun show(tenderEntity: TenderEntity)

    fun showBtnCopy()

}
