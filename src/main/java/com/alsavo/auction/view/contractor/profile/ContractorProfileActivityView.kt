/*
 * Declares the contractor profile screen contract: the shared base view calls plus one call that
 * displays a loaded profile entity.
 */
package com.alsavo.auction.view.contractor.profile

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.ContractorProfileEntity

interface ContractorProfileActivityView : BaseMvpView {
    fun showContractorProfile(contractorProfileEntity: ContractorProfileEntity)
}
