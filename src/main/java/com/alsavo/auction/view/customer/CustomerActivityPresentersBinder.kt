/*
 * Connects CustomerActivity's presenter field to Moxy. It declares one field named "presenter"
 * with no tag, creates a new CustomerPresenter when Moxy asks for one, and stores the instance
 * Moxy hands back in the activity.
 */
package com.alsavo.auction.view.customer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CustomerActivity$$PresentersBinder` : moxy.PresenterBinder<CustomerActivity>() {
	override fun getPresenterFields() = arrayListOf(PresenterBinder())
	inner class PresenterBinder : PresenterField<CustomerActivity>("presenter", null, CustomerPresenter::class.java) {
		override fun bind(target: CustomerActivity, presenter: MvpPresenter<*>) {
			target.presenter = presenter as CustomerPresenter
		}
		override fun providePresenter(target: CustomerActivity) = CustomerPresenter()
	}
}
