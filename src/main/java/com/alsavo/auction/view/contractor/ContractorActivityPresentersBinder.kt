/*
 * Moxy binder for ContractorActivity that declares one presenter field named "presenter" and
 * creates a new ContractorPresenter when Moxy asks for one. Moxy then hands back an instance,
 * which bind stores in the activity's injected presenter property.
 */
package com.alsavo.auction.view.contractor

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates this binder by its "$$PresentersBinder" class name.
class `ContractorActivity$$PresentersBinder` : moxy.PresenterBinder<ContractorActivity>() {

    override fun getPresenterFields() =
            mutableListOf(PresenterBinder())

    inner class PresenterBinder(): PresenterField<ContractorActivity>(
            "presenter", null, ContractorPresenter::class.java){

        override fun bind(target: ContractorActivity, presenter: MvpPresenter<*>)  {
            target.presenter = presenter as ContractorPresenter
        }

        override fun providePresenter(target: ContractorActivity): MvpPresenter<*> = ContractorPresenter()

    }
}
