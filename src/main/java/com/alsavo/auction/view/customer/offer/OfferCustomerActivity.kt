/*
 * Shows one offer to a customer as a tabbed screen, with a detail tab and a map tab switched by a
 * bottom bar and a floating button for accepting the offer. The offer arrives serialized in the
 * intent built by getIntent and is read lazily on first use. It supplies the toolbar title, the
 * presenter load, the detail fragment and the acceptance call. The map tab takes its locations
 * from the presenter.
 */
package com.alsavo.auction.view.customer.offer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseTabActivity
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.utils.helper.ThemeHelper
import kotlinx.android.synthetic.main.activity_customer_offer.*
import moxy.presenter.InjectPresenter

/**
 * Extra key shared by getIntent, which writes the offer, and extraOfferEntity, which reads it.
 */
private const val ARG_OFFER_ENTITY = "ARG_OFFER_ENTITY"

class OfferCustomerActivity : BaseTabActivity(), OfferCustomerActivityView {

    override val layoutId: Int = R.layout.activity_customer_offer

    override val fragmentContainerId: Int = R.id.flContainer

    /**
     * Menu and selected tab are both backed by bottombar, so the base class reads and changes tabs
     * through it.
     */
    override val menu: Menu
        get() = bottombar.menu

    override var selectedTabItemId: Int
        get() = bottombar.selectedItemId
        set(value) {
            bottombar.selectedItemId = value
        }

    @InjectPresenter
    lateinit var presenter: OfferCustomerActivityPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(toolbar)
        initBottomBar()
    }

    override fun argLoad() {
        super.argLoad()

        presenter.load(extraOfferEntity)
    }

    override fun initListeners() {
        super.initListeners()

        // saveAcceptance is wrapped in a lambda handed to alertApplyOffer, so it runs only if that
        // call invokes the lambda.
        fabApply.setOnClickListener { alertApplyOffer { presenter.saveAcceptance(extraOfferEntity.id) } }
    }

    /**
     * Any tab id other than itDetail or itMap yields null.
     */
    override fun getTabsFragment(tabId: Int): Fragment? = when (tabId) {
        R.id.itDetail -> OfferDetailCustomerFragment.newInstance(extraOfferEntity)
        // The map fragment gets presenter.locations as they are when this tab's fragment is
        // created.
        R.id.itMap -> OfferMapCustomerFragment.newInstance(presenter.locations)
        else -> null
    }

    /**
     * Keeps the accept button off the map tab and visible on every other tab.
     */
    override fun onTabClicKEvent(tabId: Int) {
        when (tabId) {
            R.id.itMap -> hideFab()
            else -> showFab()
        }

    }

    override fun show(offerEntity: OfferEntity) {
        // Not impl
    }

    private fun hideFab() {
        ThemeHelper.hideFab(fabApply)
    }

    private fun showFab() {
        ThemeHelper.showFab(fabApply)
    }

    override fun initBottomBar() {
        // Preselect another item so that selecting itDetail below is a real change
        bottombar.selectedItemId = R.id.itDeal

        ThemeHelper.setBottomNavigationViewStyle(bottombar)

        // Returning true marks the tapped item as selected after the tab switch.
        bottombar.setOnNavigationItemSelectedListener {
            selectTab(it.itemId)
            true
        }

        // This must come after the listener is set, so the change fires it and the detail tab
        // opens first.
        bottombar.selectedItemId = R.id.itDetail
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = extraOfferEntity.title
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen instead of navigating to a parent activity.
        finish()
        return true
    }

    /**
     * The cast throws if the extra is missing or is not an OfferEntity.
     */
    private val extraOfferEntity: OfferEntity by lazy {
        intent.getSerializableExtra(ARG_OFFER_ENTITY) as OfferEntity
    }

    companion object {

        fun getIntent(context: Context, offerEntity: OfferEntity): Intent {
            return Intent(context, OfferCustomerActivity::class.java).apply {
                putExtra(ARG_OFFER_ENTITY, offerEntity)
            }
        }

    }
}
