/*
 * Lets Moxy create the account screen's presenter and assign it to the fragment.
 * getPresenterFields returns one field binder. Its providePresenter builds a new presenter, and
 * its bind casts that presenter and stores it on the target.
 */
package com.alsavo.auction.view.customer.account

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the @InjectPresenter field of MyAccountCustomerFragment; looked up by class name.
class `MyAccountCustomerFragment$$PresentersBinder` : moxy.PresenterBinder<MyAccountCustomerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MyAccountCustomerFragment>> =
            mutableListOf<PresenterField<in MyAccountCustomerFragment>>(
                    PresenterBinder()
            )

    inner class PresenterBinder : PresenterField<MyAccountCustomerFragment>(
            "presenter", null, MyAccountCustomerFragmentPresenter::class.java) {
        override fun bind(target: MyAccountCustomerFragment, presenter: MvpPresenter<*>) {
            // Any presenter of another class makes this cast throw ClassCastException.
            target.presenter = presenter as MyAccountCustomerFragmentPresenter
        }

        override fun providePresenter(delegated: MyAccountCustomerFragment): MvpPresenter<*> {
            return MyAccountCustomerFragmentPresenter()
        }
    }

}
