/*
 * Connects the fragment to its presenter for Moxy: the field list holds a single entry, whose
 * providePresenter creates a new presenter and whose bind stores it in the fragment's presenter
 * field.
 */
package com.alsavo.auction.view.contractor.account

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves this binder by the name "<Target>$$PresentersBinder".
class `MyAccountContractorFragment$$PresentersBinder` : moxy.PresenterBinder<MyAccountContractorFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MyAccountContractorFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<MyAccountContractorFragment>(
        "presenter", null,
        MyAccountContractorFragmentPresenter::class.java
    ) {
        override fun bind(
            fragment: MyAccountContractorFragment,
            presenter: MvpPresenter<*>
        ) {
            // The unchecked cast throws ClassCastException if a presenter of another type is
            // passed in.
            fragment.presenter = presenter as MyAccountContractorFragmentPresenter
        }


        override fun providePresenter(fragment: MyAccountContractorFragment): MvpPresenter<*> =
            MyAccountContractorFragmentPresenter()

    }

}
