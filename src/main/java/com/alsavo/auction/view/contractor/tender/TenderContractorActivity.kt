/*
 * Shows one tender to a contractor as a bottom-bar screen with Bids, Detail and Map tabs. onCreate
 * hands the tender from the intent to the presenter, and getTabsFragment then builds each tab's
 * fragment from presenter state. The floating button is hidden on the map tab only and forwards
 * clicks to the presenter. gotoCreateTenderBid opens CreateBidActivity for a result, and a
 * successful result closes this screen.
 */
package com.alsavo.auction.view.contractor.tender

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseTabActivity
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.utils.view.FabWithStatus
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import moxy.presenter.InjectPresenter

class TenderContractorActivity : BaseTabActivity(),
    TenderContractorActivityView {
    @InjectPresenter
    lateinit var presenter: TenderContractorActivityPresenter

    companion object {
        const val ARG_TENDER_ENTITY = "ARG_TENDER_ENTITY"

        /**
         * tenderArg reads the tender back under this same key.
         */
        fun getIntent(context: Context, tenderEntity: TenderEntity): Intent =
                Intent(context, TenderContractorActivity::class.java).apply {
                    putExtra(ARG_TENDER_ENTITY, tenderEntity)
                }
    }

    override val layoutId: Int = R.layout.activity_contractor_tender
    override val fragmentContainerId = R.id.flContainer
    override val menu: Menu
        get() = findViewById<BottomNavigationViewEx>(R.id.bottombar).menu

    /**
     * Both accessors look up the bottom bar on each use; setting the value selects that tab
     * through the bar.
     */
    override var selectedTabItemId: Int
        get() = findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId
        set(value) {
            findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId = value
        }
    private val tenderArg by lazy { intent.getSerializableExtra(ARG_TENDER_ENTITY) as TenderEntity }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initToolbar comes first because setTitle writes through supportActionBar, which is null
        // until the toolbar is set as the action bar.
        initToolbar(findViewById(R.id.toolbar))
        presenter.load(tenderArg)
    }

    /**
     * Each tab reads presenter.bids, presenter.tender or presenter.locations, so the presenter
     * must hold the tender before a tab is chosen. An unknown tab id returns null.
     */
    override fun getTabsFragment(tabId: Int): Fragment? = when (tabId) {
        R.id.itBids -> {val bids  = presenter.bids
            TenderBidsContractorFragment.newInstance(bids,presenter.tender.myBid) }
        R.id.itDetail -> TenderDetailContractorFragment.newInstance(presenter.tender)
        R.id.itMap -> TenderMapContractorFragment.newInstance(presenter.tender.title,presenter.locations)
        else -> null
    }

    /**
     * The map tab hides fabApply; every other tab shows it.
     */
    override fun onTabClicKEvent(tabId: Int) {
        when(tabId){
            R.id.itMap -> hideFab()
            else -> showFab()
        }
    }

    override fun showBottomBar() {
        findViewById<BottomNavigationViewEx>(R.id.bottombar).visibility = View.VISIBLE
    }

    override fun hideBottombar() {
        findViewById<BottomNavigationViewEx>(R.id.bottombar).visibility = View.GONE
    }

    private fun hideFab(){
        ThemeHelper.hideFab(findViewById<FabWithStatus>(R.id.fabApply))
    }
    private fun showFab(){
        ThemeHelper.showFab(findViewById<FabWithStatus>(R.id.fabApply))
    }
    /**
     * The bar stays hidden while it is styled and wired. The listener is set before itBids is
     * selected, so that selection opens the Bids tab through selectTab.
     */
    override fun initBottomBar() {
        hideBottombar()
        ThemeHelper.setBottomNavigationViewStyle(findViewById<BottomNavigationViewEx>(R.id.bottombar))
        findViewById<BottomNavigationViewEx>(R.id.bottombar).setOnNavigationItemSelectedListener {
            selectTab(it.itemId)
            true
        }
        findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId = R.id.itBids
        showBottomBar()
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Does nothing while no support action bar is set. Otherwise it also shows the up arrow, whose
     * click finishes the activity through the listener from initToolbar.
     */
    override fun setTitle(title: String?) {
        supportActionBar?.apply {
            this.title = title
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun show(tenderEntity: TenderEntity?) {
        setTitle(tenderEntity?.title)
    }

    override fun initListeners() {
        findViewById<FabWithStatus>(R.id.fabApply).setOnClickListener {
            presenter.catchSelectedLocation()
        }
    }

    override fun onBackPressed() {
        // Default back handling runs only when previousFragment() returns true; otherwise the
        // press is consumed here.
        if(previousFragment()) super.onBackPressed()
    }

    override fun gotoCreateTenderBid() {
        startActivityForResult(CreateBidActivity.getIntent(this,tenderArg),RequestCode.CREATE_BID)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
           // Only a RESULT_OK for CREATE_BID closes this screen; other results and request codes
           // leave it open.
           RequestCode.CREATE_BID -> if(resultCode._isResultOk()) finish()
        }
    }
}
