/*
 * Declares the calls a presenter uses to show one tender and its photo list.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.TenderEntity

interface TenderDetailContractorFragmentView : BaseMvpView {

    fun show(tenderEntity: TenderEntity)
    fun showPhotos(photos: List<String>)
}
