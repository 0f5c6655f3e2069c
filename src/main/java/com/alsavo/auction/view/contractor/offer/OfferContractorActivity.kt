/*
 * Shows one offer to a contractor as a tabbed screen. The OfferEntity that getIntent puts into the
 * intent feeds the toolbar title, the presenter's load and the arguments of each tab fragment.
 * Bottom navigation selections go to selectTab, and getTabsFragment maps each item id to a new
 * fragment. onTabClicKEvent keeps the delete button hidden on the map tab, and elsewhere shows it
 * only for offers that are not closed.
 */
package com.alsavo.auction.view.contractor.offer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.alsavo.auction.R
import com.alsavo.auction.base.BaseTabActivity
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.utils.view.FabWithStatus
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

import moxy.presenter.InjectPresenter

class OfferContractorActivity : BaseTabActivity(), OfferContractorActivityView {

    override val layoutId: Int
        get() = R.layout.activity_contractor_offer

    override val fragmentContainerId: Int
        get() = R.id.flContainer

    @InjectPresenter
    lateinit var presenter: OfferContractorActivityPresenter

    /**
     * Cast lazily on first use; an intent without this extra fails the cast instead of yielding
     * null.
     */
    private val extraOfferEntity: OfferEntity by lazy { intent.getSerializableExtra(ARG_OFFER_ENTITY) as OfferEntity }

    companion object {

        const val ARG_OFFER_ENTITY = "ARG_OFFER_ENTITY"

        fun getIntent(context: Context, offerEntity: OfferEntity) =
            Intent(context, OfferContractorActivity::class.java).apply { putExtra(ARG_OFFER_ENTITY, offerEntity) }
    }

    override val menu get() = findViewById<BottomNavigationViewEx>(R.id.bottombar).menu

    /**
     * Reads and writes go straight to the bottombar view, so no separate copy of the selected tab
     * is kept.
     */
    override var selectedTabItemId: Int get() = findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId
        set(value) {
        findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(findViewById(R.id.toolbar))
        initBottomBar()
        // presenter.closeOffer runs only from the confirmation callback of alertRemove, not on the
        // click itself.
        findViewById<FabWithStatus>(R.id.fabDelete).setOnClickListener {
            alertRemove(getString(R.string.fab_confirm_complete_proposal)) { presenter.closeOffer() }
        }
    }

    override fun argLoad() {
        super.argLoad()
        presenter.load(extraOfferEntity)
    }

    /**
     * Each call builds a new fragment; item ids outside the three tabs yield null.
     */
    override fun getTabsFragment(tabId: Int) = when (tabId) {
        R.id.itDetail -> OfferDetailContractorFragment.newInstance(extraOfferEntity)
        R.id.itAcceptances -> OfferAcceptancesContractorFragment.newInstance(extraOfferEntity.id)
        // The map fragment gets presenter.locations as they stand when this tab's fragment is
        // built.
        R.id.itMap -> OfferMapContractorFragment.newInstance(presenter.locations)
        else -> null
    }

    override fun onTabClicKEvent(tabId: Int) {
        when (tabId) {
            R.id.itMap -> hideFab()
            else -> {
                // For a closed offer the button is left as it is, so after the map tab it stays
                // hidden.
                if (extraOfferEntity.isNotClosed()) showFab()
            }
        }
    }

    override fun initBottomBar() {
        // The bar stays hidden while it is styled and wired. The listener is attached before the
        // first selection, so selecting itAcceptances reaches selectTab and opens that tab first.
        hideBottombar()

        ThemeHelper.setBottomNavigationViewStyle(findViewById(R.id.bottombar))

        findViewById<BottomNavigationViewEx>(R.id.bottombar).setOnNavigationItemSelectedListener {
            selectTab(it.itemId)
            true
        }

        findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId = R.id.itAcceptances

        showBottomBar()
    }

    override fun show(offerEntity: OfferEntity) {
    }

    fun showBottomBar() {
        findViewById<BottomNavigationViewEx>(R.id.bottombar).visibility = View.VISIBLE
    }

    fun hideBottombar() {
        findViewById<BottomNavigationViewEx>(R.id.bottombar).visibility = View.GONE
    }

    private fun hideFab() {
        ThemeHelper.hideFab(findViewById<FabWithStatus>(R.id.fabDelete))
    }

    private fun showFab() {
        ThemeHelper.showFab(findViewById<FabWithStatus>(R.id.fabDelete))
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            title = extraOfferEntity.title
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Up closes this activity and returns to whatever screen lies beneath it on the back stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
