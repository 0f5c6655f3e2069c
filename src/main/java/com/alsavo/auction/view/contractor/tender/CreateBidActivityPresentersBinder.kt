/*
 * Tells Moxy how to create CreateBidActivity's presenter and attach it. The list has one
 * PresenterField for the field named "presenter". That entry creates a new
 * CreateBidActivityPresenter on request, and bind stores the given instance in the activity's
 * lateinit field.
 */
package com.alsavo.auction.view.contractor.tender

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateBidActivity$$PresentersBinder` : moxy.PresenterBinder<CreateBidActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CreateBidActivity>> {
        return ArrayList<PresenterField<in CreateBidActivity>>(1).apply { add(PresenterBinder()) }
    }

    inner class PresenterBinder : PresenterField<CreateBidActivity>("presenter", null, CreateBidActivityPresenter::class.java) {
        override fun bind(activity: CreateBidActivity?, presenter: MvpPresenter<*>?) {
            // Throws if the activity is null or the presenter is of another class.
            activity!!.presenter = presenter as CreateBidActivityPresenter
        }

        override fun providePresenter(activity: CreateBidActivity?): MvpPresenter<*> {
            return CreateBidActivityPresenter()
        }

    }
}
