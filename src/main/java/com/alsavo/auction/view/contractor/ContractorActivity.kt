/*
 * Contractor home screen with five bottom-bar tabs: tenders, bids, deals, offers and account.
 * onCreate runs the base setup, installs the toolbar as the action bar, then wires the bottom bar.
 * Tab selections go to the base class's selectTab. getTabsFragment builds the fragment for a tab
 * id, and onTabClicKEvent sets the toolbar title and the visibility of the add button for that
 * tab. The presenter is injected by Moxy through the generated binder in this package.
 */
package com.alsavo.auction.view.contractor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseTabActivity
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.contractor.account.MyAccountContractorFragment
import com.alsavo.auction.view.contractor.bid.BidsContractorFragment
import com.alsavo.auction.view.contractor.deal.DealsContractorFragment
import com.alsavo.auction.view.contractor.offer.OffersContractorFragment
import com.alsavo.auction.view.contractor.tender.TendersContractorFragment
import kotlinx.android.synthetic.main.activity_contractor.*
import moxy.presenter.InjectPresenter

class ContractorActivity : BaseTabActivity(), ContractorActivityView {

    companion object {
        fun getIntent(context: Context) = Intent(context, ContractorActivity::class.java)
    }

    @InjectPresenter
    lateinit var presenter: ContractorPresenter

    override val layoutId: Int = R.layout.activity_contractor

    override val fragmentContainerId: Int = R.id.flContainer

    /**
     * The base class gets the tab items from the bottom bar's menu.
     */
    override val menu: Menu get() = bottombar.menu

    /**
     * Reads and writes go straight to the bottom bar, so assigning this changes the selected tab
     * on screen.
     */
    override var selectedTabItemId: Int
        get() = bottombar.selectedItemId
        set(value) { bottombar.selectedItemId = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any onTabClicKEvent call, because the title assignment there
        // dereferences supportActionBar with !!.
        initToolbar(toolbar)
        initBottomBar()
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    override fun initBottomBar() {
        bottombar.setOnNavigationItemSelectedListener {
            selectTab(it.itemId)
            true
        }
        // The listener is set first so that this initial Tenders selection also goes through
        // selectTab.
        bottombar.selectedItemId = R.id.itTenders
        ThemeHelper.setBottomNavigationViewStyle(bottombar)
    }

    /**
     * itAccount and any unknown id both fall to the else branch and get
     * MyAccountContractorFragment. Each call builds a new fragment instance.
     */
    override fun getTabsFragment(tabId: Int): Fragment = when (tabId) {
        R.id.itTenders -> TendersContractorFragment.newInstance()
        R.id.itBids -> BidsContractorFragment.newInstance()
        R.id.itDeals -> DealsContractorFragment.newInstance()
        R.id.itOffers -> OffersContractorFragment.newInstance()
        else -> MyAccountContractorFragment.newInstance()
    }

    override fun onTabClicKEvent(tabId: Int) {
        // Only the Offers tab shows the add button. Every other id hides it, and an unknown id
        // also gets an empty title.
        supportActionBar!!.title = when (tabId) {
            R.id.itTenders -> {
                hideFab()
                getString(R.string.mi_search_tenders)
            }
            R.id.itBids -> {
                hideFab()
                getString(R.string.my_bids)
            }
            R.id.itDeals -> {
                hideFab()
                getString(R.string.my_deals)
            }
            R.id.itOffers -> {
                showFab()
                getString(R.string.my_offers)
            }
            R.id.itAccount ->
                {
                    hideFab(); getString(R.string.my_account)
                }
            else -> {hideFab(); ""}
        }
    }

    private fun hideFab(){
        ThemeHelper.hideFab(fabAdd)
    }
    private fun showFab(){
        ThemeHelper.showFab(fabAdd)
    }
}
