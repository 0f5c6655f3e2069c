/*
 * Tells Moxy how to fill CategoryFilterActivity's presenter field. It registers one field named
 * "presenter" with a null tag. providePresenter makes a new CategoryFilterActivityPresenter, and
 * bind casts the presenter Moxy supplies and assigns it.
 */
package com.alsavo.auction.view.filters.category

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CategoryFilterActivity$$PresentersBinder` :
    moxy.PresenterBinder<com.alsavo.auction.view.filters.category.CategoryFilterActivity>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<in com.alsavo.auction.view.filters.category.CategoryFilterActivity>>(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<CategoryFilterActivity>(
        "presenter",
        null,
        CategoryFilterActivityPresenter::class.java
    ) {
        override fun bind(target: CategoryFilterActivity, presenter: moxy.MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies a presenter of another type.
            target.presenter = presenter as CategoryFilterActivityPresenter
        }

        override fun providePresenter(target: CategoryFilterActivity): MvpPresenter<*> =
            CategoryFilterActivityPresenter()
    }
}
