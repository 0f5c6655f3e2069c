/*
 * Tells Moxy that the detail fragment has one presenter field, named presenter, with a null tag.
 * providePresenter builds a new OfferDetailContractorFragmentPresenter whenever Moxy asks for one.
 */
package com.alsavo.auction.view.contractor.offer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OfferDetailContractorFragment$$PresentersBinder` : moxy.PresenterBinder<OfferDetailContractorFragment>() {
  override fun getPresenterFields(): List<PresenterField<in OfferDetailContractorFragment>> {
    val presenters = kotlin.collections.ArrayList<PresenterField<in OfferDetailContractorFragment>>(1)
    presenters.add(PresenterBinder())
    
    return presenters
  }

  inner class PresenterBinder() : PresenterField<OfferDetailContractorFragment>("presenter", null, OfferDetailContractorFragmentPresenter::class.java) {
    override fun bind(target: OfferDetailContractorFragment, presenter: MvpPresenter<*>) {
      // The cast holds because providePresenter only creates this type. The fragment's lateinit
      // presenter stays uninitialized until this assignment runs.
      target.presenter = presenter as OfferDetailContractorFragmentPresenter
    }

    override fun providePresenter(delegated: OfferDetailContractorFragment): MvpPresenter<*> = OfferDetailContractorFragmentPresenter()
  }
}
