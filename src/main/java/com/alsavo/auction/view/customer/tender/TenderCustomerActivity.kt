/*
 * Shows one tender to its customer on a screen with a bottom navigation bar, where each tab (bids,
 * details, map) is a fragment built on demand. The tender comes in as a serializable intent extra
 * that getIntent puts in. The activity hands that tender to a Moxy-injected presenter when it is
 * created. The bids and map fragments are given the presenter's bids and locations at the moment
 * they are built. A delete button is hidden on the map tab, and it asks for confirmation before it
 * calls presenter.deleteTender.
 */
package com.alsavo.auction.view.customer.tender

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
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.customer.CustomerActivity
import kotlinx.android.synthetic.main.activity_customer_tender.*
import moxy.presenter.InjectPresenter

class TenderCustomerActivity : BaseTabActivity(), TenderCustomerActivityView {

    companion object {

        const val ARG_TENDER_ENTITY = "ARG_TENDER_ENTITY"

        fun getIntent(context: Context, tenderEntity: TenderEntity): Intent =
            Intent(context, TenderCustomerActivity::class.java).apply {
                putExtra(ARG_TENDER_ENTITY, tenderEntity)
            }
    }

    override val layoutId = R.layout.activity_customer_tender
    override val fragmentContainerId = R.id.flContainer

    /**
     * This is lazy, so the extra is read on first use and not at construction. The non-null cast
     * fails if the extra is missing or is not a TenderEntity.
     */
    private val tender by lazy { intent.getSerializableExtra(ARG_TENDER_ENTITY) as TenderEntity }

    /**
     * The menu and the selected tab both come from bottombar, so the base class changes tabs
     * through the bar itself.
     */
    override val menu: Menu
        get() = bottombar.menu

    override var selectedTabItemId: Int
        get() = bottombar.selectedItemId
        set(value) {
            bottombar.selectedItemId = value
        }

    @InjectPresenter
    lateinit var presenter: TenderCustomerActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar has to be set up before load: setTitle goes through supportActionBar?, so a
        // title set before this point would be silently dropped.
        initToolbar(toolbar)
        presenter.load(tender)
    }

    /**
     * Any tab id other than the three listed gives null. presenter.bids and presenter.locations
     * are passed as they are when the fragment is created.
     */
    override fun getTabsFragment(tabId: Int): Fragment? {
        var fragment: Fragment? = null
        when (tabId) {
            R.id.itBids -> {
                fragment = TenderBidsCustomerFragment.newInstance(presenter.bids)
            }
            R.id.itDetail -> {
                fragment = TenderDetailCustomerFragment.newInstance(tender)
            }

            R.id.itMap -> {
                fragment = TenderMapCustomerFragment.newInstance(tender, presenter.bids, presenter.locations)
            }
        }
        return fragment
    }

    /**
     * The delete button is hidden only on the map tab and is shown again on every other tab.
     */
    override fun onTabClicKEvent(tabId: Int) {
        if (tabId == R.id.itMap) {
            hideFab()
        } else {
            showFab()
        }
    }

    override fun showBottomBar() {
        bottombar.visibility = View.VISIBLE
    }

    override fun hideBottombar() {
        bottombar.visibility = View.GONE
    }

    private fun hideFab() {
        ThemeHelper.hideFab(fabDelete)
    }

    private fun showFab() {
        ThemeHelper.showFab(fabDelete)
    }

    /**
     * The listener is registered before itBids is selected, so that initial selection also goes
     * through selectTab. The bar stays hidden while it is styled and set up.
     */
    override fun initBottomBar() {
        hideBottombar()
        ThemeHelper.setBottomNavigationViewStyle(bottombar)
        bottombar.setOnNavigationItemSelectedListener { item ->
            selectTab(item.itemId)
            true
        }
        bottombar.selectedItemId = R.id.itBids
        showBottomBar()
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun setTitle(title: String) {
        supportActionBar?.apply {
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun show(tenderEntity: TenderEntity) {
        setTitle(tenderEntity.title)
    }

    override fun initListeners() {
        fabDelete.setOnClickListener {
            val message = getString(R.string.ad_confirm_again_delete_tender)
            // The tender is deleted only after the user confirms the removal alert.
            alertRemove(message) { presenter.deleteTender() }
        }
    }

    override fun onBackPressed() {
        // The default back behaviour runs only when previousFragment() returns true.
        if (previousFragment())
            super.onBackPressed()
    }

    override fun gotoCustomer() {
        // The customer screen is started on top, and this activity is not finished.
        startActivity(CustomerActivity.getIntent(this))
    }


}
