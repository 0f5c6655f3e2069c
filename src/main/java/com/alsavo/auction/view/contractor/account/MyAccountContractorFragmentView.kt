/*
 * Contract for the contractor account screen: show a balance and a profile, or open a contractor
 * profile by user id.
 */
package com.alsavo.auction.view.contractor.account

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.ContractorProfileEntity

interface MyAccountContractorFragmentView : BaseMvpView {
    fun showBalance(balance: Float)
    fun gotoContractorProfile(userId: Int)
    fun showProfile(profileEntity: ContractorProfileEntity)
}
