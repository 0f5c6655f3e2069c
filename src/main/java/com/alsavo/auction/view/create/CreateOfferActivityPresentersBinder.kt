/*
 * Connects CreateOfferActivity's injected presenter field to Moxy. It reports one field named
 * "presenter", creates a new CreateOfferActivityPresenter whenever Moxy asks for one, and assigns
 * the instance Moxy supplies to that activity field.
 */
package com.alsavo.auction.view.create

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateOfferActivity$$PresentersBinder` : moxy.PresenterBinder<CreateOfferActivity>() {


    class PresenterBinder :
        PresenterField<CreateOfferActivity>(
            "presenter",
            null,
            CreateOfferActivityPresenter::class.java
        ) {

        override fun bind(target: CreateOfferActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CreateOfferActivityPresenter
        }

        override fun providePresenter(delegateTarget: CreateOfferActivity): MvpPresenter<*> {
            return CreateOfferActivityPresenter()
        }


    }


    override fun getPresenterFields(): MutableList<PresenterField<in CreateOfferActivity>> {
        return mutableListOf(PresenterBinder())
    }


}
