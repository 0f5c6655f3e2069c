/*
 * Links DealCustomerActivity to its presenter: the one PresenterField, named "presenter" with no
 * tag, creates a new DealCustomerActivityPresenter on request. bind then stores it in the
 * activity's lateinit field.
 */
package com.alsavo.auction.view.customer.deal

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DealCustomerActivity$$PresentersBinder` : moxy.PresenterBinder<DealCustomerActivity>() {
  inner class PresenterBinder : PresenterField<DealCustomerActivity>("presenter", null, DealCustomerActivityPresenter::class.java) {
    public override fun bind(target: DealCustomerActivity, presenter: MvpPresenter<*>?): Unit {
      // The cast throws if the supplied presenter is not a DealCustomerActivityPresenter; a null
      // presenter fails here as well.
      target.presenter = presenter as DealCustomerActivityPresenter
    }

    public override fun providePresenter(delegated: DealCustomerActivity): MvpPresenter<*> =
        DealCustomerActivityPresenter()
  }

  public override fun getPresenterFields(): MutableList<PresenterField<in DealCustomerActivity>> =
      mutableListOf<PresenterField<in DealCustomerActivity>>(PresenterBinder())
}
