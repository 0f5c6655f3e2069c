/*
 * Passes a contractor profile's reviews straight to the reviews view, whose state Moxy keeps for
 * this presenter.
 */
package com.alsavo.auction.view.contractor.profile

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import moxy.InjectViewState

@InjectViewState
class ContractorReviewsFragmentPresenter : BasePresenter<ContractorReviewsFragmentView>() {

    /**
     * Registers this presenter with the app-wide component for injection.
     */
    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(contractorProfileEntity: ContractorProfileEntity)  {
        viewState.show(reviews = contractorProfileEntity.reviews)
    }
}
