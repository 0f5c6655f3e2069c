/*
 * Shows one customer deal as a tabbed screen: the deal arrives serialized in the launching intent,
 * is read once, and feeds every tab's fragment. BaseTabActivity asks getTabsFragment for the
 * fragment of a tab id, while argLoad hands the deal to the presenter. The presenter may remove
 * the offer or tender tab from the bottom bar menu through the hide methods. onCreate sets up the
 * toolbar before the bottom bar, whose listener opens the deal tab first.
 */
package com.alsavo.auction.view.customer.deal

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
import com.alsavo.auction.view.customer.offer.OfferDetailCustomerFragment
import com.alsavo.auction.view.customer.tender.TenderDetailCustomerFragment
import kotlinx.android.synthetic.main.activity_deal.*
import moxy.presenter.InjectPresenter

@Suppress("UNCHECKED_CAST")
class DealCustomerActivity : BaseTabActivity(), DealCustomerActivityView {

    companion object {
        const val ARG_DEAL = "ARG_DEAL"

        /**
         * The deal is stored under ARG_DEAL and read back by dealExtra with getSerializableExtra,
         * so callers must always start this screen through this intent.
         */
        fun getIntent(context: Context, dealEntity: DealEntity): Intent =
            Intent(context, DealCustomerActivity::class.java).apply { putExtra(ARG_DEAL, dealEntity) }
    }

    override val layoutId: Int = R.layout.activity_deal

    override val fragmentContainerId: Int = R.id.flContainer

    @InjectPresenter
    lateinit var presenter: DealCustomerActivityPresenter

    override val menu: Menu
        get() = this.bottombar.menu

    override var selectedTabItemId: Int
        get() = bottombar.selectedItemId
        set(value) {
            bottombar.selectedItemId = value
        }

    /**
     * Lazy, so the extra is read and cast only on first use; the cast throws if the intent carries
     * no deal under ARG_DEAL.
     */
    private val dealExtra: DealEntity by lazy { intent.getSerializableExtra(ARG_DEAL) as DealEntity }

    override fun argLoad() {
        super.argLoad()
        presenter.load(dealExtra)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(toolbar)
        initBottomBar()
    }

    /**
     * Unknown tab ids give null; the map tab gets the deal's locations copied into an ArrayList
     * along with the deal's own location.
     */
    override fun getTabsFragment(tabId: Int): Fragment? = when (tabId) {
        R.id.itDeal -> DealCustomerFragment.newInstance(dealExtra)
        R.id.itDetailOffer -> OfferDetailCustomerFragment.newInstance(dealExtra.details.convertToOffer())
        R.id.itDetailTender -> TenderDetailCustomerFragment.newInstance(dealExtra.details.convertToTender())
        R.id.itMap -> DealMapCustomerFragment.newInstance(dealExtra, ArrayList(dealExtra.details.locations), dealExtra.location)
        else -> null
    }

    /**
     * No tab has extra click behaviour, so every id falls to Unit.
     */
    override fun onTabClicKEvent(tabId: Int) = when (tabId) {
        else -> Unit
    }

    override fun initBottomBar() {
        bottombar.run {
            setOnNavigationItemSelectedListener {
                selectTab(it.itemId)
                true
            }
            // The listener is attached first, so setting the selected item here runs selectTab and
            // shows the deal fragment.
            selectedItemId = R.id.itDeal
            ThemeHelper.setBottomNavigationViewStyle(bottombar)
        }
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)

        // supportActionBar is nullable, so each call is made only when an action bar exists; the
        // title comes from the deal's details.
        supportActionBar.run {
            this?.title = dealExtra.details.title
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Up simply closes this screen and returns true to mark the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Removing the item drops the tab from the bottom bar for this deal.
     */
    override fun hideOfferItemMenu() {
        menu.removeItem(R.id.itDetailOffer)
    }

    override fun hideTenderItemMenu() {
        menu.removeItem(R.id.itDetailTender)
    }
}
