/*
 * Presenter for the tender detail screen. inject wires its dependencies through the app component,
 * and load passes the given tender unchanged to the view's show.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.TenderEntity

import moxy.InjectViewState

@InjectViewState
class TenderDetailContractorFragmentPresenter : BasePresenter<TenderDetailContractorFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(tenderEntity: TenderEntity) {
        viewState.show(tenderEntity)
    }
}
