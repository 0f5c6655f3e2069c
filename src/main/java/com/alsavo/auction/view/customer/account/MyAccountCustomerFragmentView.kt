/*
 * Declares the customer account view contract: BaseMvpView's calls plus showProfile, whose default
 * strategy keeps the latest call queued for replay.
 */
package com.alsavo.auction.view.customer.account

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface MyAccountCustomerFragmentView : BaseMvpView {
    fun showProfile(profileEntity: ContractorProfileEntity)
}
