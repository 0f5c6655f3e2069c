/*
 * Tells Moxy how to fill CreateReviewActivity's presenter field. It exposes one field named
 * "presenter" with a null tag. providePresenter makes a new CreateFeedbackActivityPresenter, and
 * bind casts the presenter Moxy supplies and assigns it.
 */
package com.alsavo.auction.view.feedback

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateReviewActivity$$PresentersBinder` : moxy.PresenterBinder<CreateReviewActivity>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<in CreateReviewActivity>>(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<CreateReviewActivity>(
        "presenter",
        null,
        CreateFeedbackActivityPresenter::class.java
    ) {
        override fun bind(target: CreateReviewActivity, presenter: moxy.MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as CreateFeedbackActivityPresenter
        }

        override fun providePresenter(target: CreateReviewActivity): MvpPresenter<*> =
            CreateFeedbackActivityPresenter()
    }
}
