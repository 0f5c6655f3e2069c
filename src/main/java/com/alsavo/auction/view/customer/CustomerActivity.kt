/*
 * Runs the customer's main screen as bottom-bar tabs on top of BaseTabActivity. onCreate installs
 * the toolbar and then wires the bottom bar, whose selections are passed to selectTab. The base
 * class reaches this screen through getTabsFragment, menu and selectedTabItemId, and all three use
 * the same bottombar view. onTabClicKEvent sets the toolbar title for each tab and shows the add
 * button only on the Tenders tab.
 */
package com.alsavo.auction.view.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseTabActivity
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.utils.view.FabWithStatus
import com.alsavo.auction.view.customer.account.MyAccountCustomerFragment
import com.alsavo.auction.view.customer.deal.DealsCustomerFragment
import com.alsavo.auction.view.customer.offer.OffersCustomerFragment
import com.alsavo.auction.view.customer.tender.TendersCustomerFragment
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import moxy.presenter.InjectPresenter

class CustomerActivity : BaseTabActivity(), CustomerView {

	companion object {

		fun getIntent(context: Context) = Intent(context, CustomerActivity::class.java)
	}

	@InjectPresenter
	lateinit var presenter: CustomerPresenter


	override val layoutId: Int
		get() = R.layout.activity_customer
	override val fragmentContainerId: Int
		get() = R.id.flContainer


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initToolbar(findViewById(R.id.toolbar))
		initBottomBar()
	}

	override fun initToolbar(toolbar: Toolbar) {
		setSupportActionBar(toolbar)
	}

	override fun initBottomBar() {
		// The listener is registered before the selection below so that the first Tenders
		// selection also goes through selectTab.
		findViewById<BottomNavigationViewEx>(R.id.bottombar).setOnNavigationItemSelectedListener { item ->

			selectTab(item.itemId)

			// Returning true lets the bar highlight the item that was tapped.
			true
		}
		findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId = R.id.itTenders
		ThemeHelper.setBottomNavigationViewStyle(findViewById<BottomNavigationViewEx>(R.id.bottombar))
	}

	override val menu: Menu get() = findViewById<BottomNavigationViewEx>(R.id.bottombar).menu
	override var selectedTabItemId: Int
		get() = findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId
		set(value) {
			findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId = value
		}

	/**
	 * Any other id, itAccount included, falls through to the account fragment, and each call
	 * builds a new fragment instance.
	 */
	override fun getTabsFragment(tabId: Int): Fragment {
		return when (tabId) {
			R.id.itTenders -> TendersCustomerFragment.newInstance()
			R.id.itDeals -> DealsCustomerFragment.newInstance()
			R.id.itOffers -> OffersCustomerFragment.newInstance()
			else -> MyAccountCustomerFragment.newInstance()
		}
	}

	override fun onTabClicKEvent(tabId: Int) {
		// Because of the safe call, the whole when block, including showing or hiding the add
		// button, is skipped while there is no action bar, so initToolbar has to run before this.
		supportActionBar?.title = when (tabId) {
			R.id.itAccount -> {
				hideFab()
				getString(R.string.my_account)
			}
			R.id.itDeals -> {
				hideFab()
				getString(R.string.my_deals)
			}
			R.id.itOffers -> {
				hideFab()
				getString(R.string.mi_search_offers)
			}
			R.id.itTenders -> {
				showFab()
				getString(R.string.my_tenders)
			}
			else -> {
				hideFab()
				""
			}
		}
	}

	private fun showFab() {
		ThemeHelper.showFab(findViewById<FabWithStatus>(R.id.fabAdd))
	}

	private fun hideFab() {
		ThemeHelper.hideFab(findViewById<FabWithStatus>(R.id.fabAdd))
	}
}
