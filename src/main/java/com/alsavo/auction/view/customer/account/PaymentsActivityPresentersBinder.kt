/*
 * Lets Moxy create PaymentsActivity's presenter and assign it to the activity. getPresenterFields
 * returns a single field binder. That binder's providePresenter builds a new
 * PaymentsActivityPresenter, and its bind casts it and stores it on the activity.
 */
package com.alsavo.auction.view.customer.account

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the @InjectPresenter field of PaymentsActivity; looked up by class name.
class `PaymentsActivity$$PresentersBinder` : moxy.PresenterBinder<PaymentsActivity>() {
    override fun getPresenterFields(): List<PresenterField<in PaymentsActivity>> =
            mutableListOf<PresenterField<in PaymentsActivity>>(
                    PresenterBinder()
            )

    inner class PresenterBinder : PresenterField<PaymentsActivity>(
            "presenter", null, PaymentsActivityPresenter::class.java) {
        override fun bind(target: PaymentsActivity, presenter: MvpPresenter<*>) {
            // This assignment fills the lateinit field, and reading presenter before it throws
            // UninitializedPropertyAccessException.
            target.presenter = presenter as PaymentsActivityPresenter
        }

        override fun providePresenter(delegated: PaymentsActivity): MvpPresenter<*> {
            return PaymentsActivityPresenter()
        }
    }

}
