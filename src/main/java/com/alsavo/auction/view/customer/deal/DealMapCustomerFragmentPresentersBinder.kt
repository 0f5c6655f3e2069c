/*
 * Binds DealMapCustomerFragment's presenter property for Moxy. It registers one presenter field,
 * creates a DealMapCustomerFragmentPresenter with its no-argument constructor when asked, and
 * writes the instance Moxy supplies into the fragment's presenter.
 */
package com.alsavo.auction.view.customer.deal

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DealMapCustomerFragment$$PresentersBinder` : moxy.PresenterBinder<DealMapCustomerFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<in DealMapCustomerFragment>> {
		return mutableListOf(PresenterBinder())
	}
	inner class PresenterBinder : PresenterField<DealMapCustomerFragment>(
			"presenter", null, DealMapCustomerFragmentPresenter::class.java
			) {
				public override fun bind(target: DealMapCustomerFragment, presenter: MvpPresenter<*>) {
					// The cast assumes Moxy passes an instance of the declared
					// DealMapCustomerFragmentPresenter class.
					target.presenter = presenter as DealMapCustomerFragmentPresenter
				}

				public override fun providePresenter(delegated: DealMapCustomerFragment): MvpPresenter<*> {
					return DealMapCustomerFragmentPresenter()
				}
	}
}
