/*
 * Declares what the contractor statistics screen's view must accept, beyond BaseMvpView: a profile
 * to show, and two permission calls.
 */
package com.alsavo.auction.view.contractor.profile

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.ContractorProfileEntity

interface ContractorStatisticsFragmentView: BaseMvpView {
    fun show(entity: ContractorProfileEntity)
    fun allowVerify()
    fun allowChangeLegalForm()
}
