/*
 * Tells Moxy that the map fragment has one untagged presenter field named presenter.
 * providePresenter creates a new OfferMapContractorFragmentPresenter, and bind casts it and
 * assigns it to the fragment's lateinit field, which stays uninitialized until then.
 */
package com.alsavo.auction.view.contractor.offer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OfferMapContractorFragment$$PresentersBinder` : moxy.PresenterBinder<OfferMapContractorFragment>() {
  override fun getPresenterFields(): List<PresenterField<in OfferMapContractorFragment>> {
    val presenters = kotlin.collections.ArrayList<PresenterField<in OfferMapContractorFragment>>(1)
    presenters.add(PresenterBinder())
    
    return presenters
  }

  inner class PresenterBinder() : PresenterField<OfferMapContractorFragment>("presenter", null, OfferMapContractorFragmentPresenter::class.java) {
    override fun bind(target: OfferMapContractorFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as OfferMapContractorFragmentPresenter
    }

    override fun providePresenter(delegated: OfferMapContractorFragment): MvpPresenter<*> = OfferMapContractorFragmentPresenter()
  }
}
