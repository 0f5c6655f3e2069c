/*
 * Entry screen that switches its container between the logged-in and login fragments and can open
 * onboarding, driven by the Moxy presenter. Each resume calls checkAuthorization, and the
 * presenter answers through the view methods below. When logged in, contractor and customer builds
 * finish this screen and jump straight to their own activity. It also passes device locations and
 * the Firebase token to the presenter, and reports a completed onboarding back to it.
 */
package com.alsavo.auction.view.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.utils.Flavors
import com.alsavo.auction.utils.Navigator
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.view.contractor.ContractorActivity
import com.alsavo.auction.view.contractor.tender._isResultOk
import com.alsavo.auction.view.customer.CustomerActivity
import com.alsavo.auction.view.onboards.OnboardActivity
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.android.synthetic.main.activity_main.*
import moxy.presenter.InjectPresenter
import timber.log.Timber

class MainActivity : BaseActivity(), MainActivityView {

    companion object {
        fun getIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    override val layoutId = R.layout.activity_main

    @InjectPresenter
    lateinit var presenter: MainActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvVersion.text = "${getString(R.string.version)} 2021-03-14-20-20"
        App.subscribeLocation(this) {
            createMyLocationIfNeed(it)
        }
    }

    private fun createMyLocationIfNeed(latLng: LatLng) {
        presenter.createMyLocationIfNeed(latLng)
    }

    private fun gotoContractor() {
        finishActivity()
        Navigator.startActivity(this, ContractorActivity.getIntent(this))
    }

    private fun gotoCustomer() {
        finishActivity()
        Navigator.startActivity(this, CustomerActivity.getIntent(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 224 is the request code used to start the onboarding screen
        if (requestCode == RequestCode.ONBOARD && resultCode._isResultOk()) {
            presenter.onboardShowed()
        }
    }

    override fun syncFirebaseToken() {
        // The Firebase instance ID is fetched asynchronously. On success the token is logged and
        // synced through the presenter; on failure only the error is logged and nothing is synced.
        FirebaseInstanceId.getInstance().let {
            it.instanceId
                .addOnSuccessListener { idResult ->
                    val token: String = idResult.token
                    Timber.i("getFirebaseToken: %s", token)
                    presenter.syncFirebaseToken(token)
                }
                .addOnFailureListener {
                    Timber.e(it)
                }
        }
    }

    override fun showLoggedFragment() {
        Navigator.replaceFragment(this, R.id.flContainer, LoggedFragment.newInstance(), LoggedFragment.TAG)
        // llEnter is visible only in the logged-in state; showLoginFragment hides it again.
        llEnter.visibility = View.VISIBLE

        // Flavor routing runs after the fragment is placed. A build that is neither contractor nor
        // customer stays here with LoggedFragment showing.
        if (Flavors.isContractor()) {
            gotoContractor()
        } else if (Flavors.isCustomer()) {
            gotoCustomer()
        }
    }

    override fun showLoginFragment() {
        Navigator.replaceFragment(this, R.id.flContainer, UnLoggedFragment.newInstance(), "UnLoggedFragment")
        llEnter.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Authorization is checked again on every resume, including the return from onboarding or
        // a child activity, so the displayed fragment matches the current login state.
        presenter.checkAuthorization()
    }

    override fun showOnboardingScreen() {
        val intent = OnboardActivity.getIntent(this)
        // The screen is started for a result, so onActivityResult can match RequestCode.ONBOARD
        // and notify the presenter.
        startActivityForResult(intent, RequestCode.ONBOARD)
    }
}
