/*
 * Tells Moxy that SelectCategoryActivity has exactly one presenter field, named presenter with a
 * null tag, holding SelectCategoryActivityPresenter. Moxy builds a fresh instance through
 * providePresenter, and bind writes it into the activity's lateinit field.
 */
package com.alsavo.auction.view.filters.select

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SelectCategoryActivity$$PresentersBinder` :
    moxy.PresenterBinder<SelectCategoryActivity>() {
    inner class PresenterBinder :
        PresenterField<SelectCategoryActivity>(
            "presenter",
            null,
            SelectCategoryActivityPresenter::class.java
        ) {
        /**
         * The cast holds because providePresenter only ever creates
         * SelectCategoryActivityPresenter.
         */
        override fun bind(
            target: SelectCategoryActivity,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as SelectCategoryActivityPresenter
        }

        override fun providePresenter(target: SelectCategoryActivity): MvpPresenter<*> {
            return SelectCategoryActivityPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SelectCategoryActivity>> {
        val presenters = ArrayList<PresenterField<in SelectCategoryActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
