/*
 * Shows the copy button only when the offer's userId is the current user's. It then pushes the
 * offer and its files, converted to URLs, to the view through Moxy's viewState.
 */
package com.alsavo.auction.view.contractor.offer

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.utils.helper._toUrls
import moxy.InjectViewState

@InjectViewState
class OfferDetailContractorFragmentPresenter: BasePresenter<OfferDetailContractorFragmentView>() {
    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(offerEntity: OfferEntity) {
        if(dataManager.isMe(offerEntity.userId)){
            viewState.showBtnCopy()
        }
        viewState.show(offerEntity)
        viewState.showPhotos( offerEntity.files._toUrls())
    }
}
