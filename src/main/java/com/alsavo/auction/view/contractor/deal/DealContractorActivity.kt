/*
 * Shows one deal as a screen of bottom-navigation tabs. The deal comes in the launching intent and
 * is read lazily. That one deal is handed to the presenter and to every tab's fragment. On
 * creation, the toolbar takes the deal's title and the bottom bar selects the deal tab. Each
 * selection goes through selectTab, and getTabsFragment builds the fragment for that tab. argLoad
 * passes the deal to the presenter, which calls hideOfferItemMenu or hideTenderItemMenu to drop
 * the detail tab that doesn't fit the deal type.
 */
package com.alsavo.auction.view.contractor.deal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseTabActivity
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.contractor.offer.OfferDetailContractorFragment
import com.alsavo.auction.view.contractor.tender.TenderDetailContractorFragment
import kotlinx.android.synthetic.main.activity_deal.*
import moxy.presenter.InjectPresenter

class DealContractorActivity : BaseTabActivity(), DealContractorActivityView {

    override val layoutId = R.layout.activity_deal
    override val fragmentContainerId = R.id.flContainer
    override val menu: Menu get() = bottombar.menu
    override var selectedTabItemId: Int
        get() = bottombar.selectedItemId
        set(id) {
            bottombar.selectedItemId = id
        }

    /**
     * Read on first use, so the extra must already be in the intent when tabs, toolbar or argLoad
     * touch it; a missing extra or one of another type makes this cast throw.
     */
    private val dealExtra by lazy { intent.getSerializableExtra(ARG_DEAL) as DealEntity }

    @InjectPresenter
    lateinit var presenter: DealContractorActivityPresenter

    companion object {
        const val ARG_DEAL = "ARG_DEAL"

        /**
         * Stores the deal under ARG_DEAL, the same key dealExtra reads back, so callers should
         * start this activity only through this intent.
         */
        fun getIntent(context: Context, dealEntity: DealEntity): Intent {
            val intent = Intent(context, DealContractorActivity::class.java)
            intent.putExtra(ARG_DEAL, dealEntity)
            return intent
        }
    }

    override fun argLoad() {
        super.argLoad()
        // The presenter decides from the deal type which detail tab to remove from the bottom bar.
        presenter.load(dealExtra)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(toolbar)
        initBottomBar()
    }

    /**
     * Builds a new fragment for a bottom-bar item id, and unknown ids give null. The detail tabs
     * convert the deal's details into a tender or an offer. The map tab gets the deal, a copy of
     * its detail locations as an ArrayList, and the deal's own location.
     */
    override fun getTabsFragment(tabId: Int): Fragment? = when (tabId) {
        R.id.itDeal ->
            DealContractorFragment.newInstance(dealExtra)

        R.id.itDetailTender ->
            TenderDetailContractorFragment.newInstance(dealExtra.details.convertToTender())

        R.id.itDetailOffer ->
            OfferDetailContractorFragment.newInstance(dealExtra.details.convertToOffer())

        R.id.itMap ->
            DealMapContractorFragment.newInstance(
                dealExtra,
                ArrayList(dealExtra.details.locations),
                dealExtra.location
            )

        else -> null
    }

    override fun initBottomBar() {
        bottombar.setOnNavigationItemSelectedListener { item ->
            selectTab(item.itemId)
            // Returning true lets the bar mark the tapped item as selected.
            return@setOnNavigationItemSelectedListener true
        }

        // The listener is set first, so this initial selection also goes through selectTab and
        // opens the deal tab.
        bottombar.selectedItemId = R.id.itDeal
        ThemeHelper.setBottomNavigationViewStyle(bottombar)
    }

    override fun onTabClicKEvent(tabId: Int) {
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            title = dealExtra.details.title
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Up navigation just closes this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Removing the item from the bar's menu drops the offer tab completely; the presenter calls
     * this for tender deals.
     */
    override fun hideOfferItemMenu() {
        menu.removeItem(R.id.itDetailOffer)
    }

    override fun hideTenderItemMenu() {
        menu.removeItem(R.id.itDetailTender)
    }
}
