/*
 * Decides what the tender detail screen reveals. load first shows the copy button if dataManager
 * matches the tender's userId to the current user, then always sends the entity to show.
 */
package com.alsavo.auction.view.customer.tender

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.TenderEntity
import moxy.InjectViewState

@InjectViewState
class TenderDetailCustomerFragmentPresenter : BasePresenter<TenderDetailCustomerFragmentView>() {
    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(tenderEntity: TenderEntity) {
        if (dataManager.isMe(tenderEntity.userId)) {
            viewState.showBtnCopy()
        }
        viewState.show(tenderEntity)
    }
}
