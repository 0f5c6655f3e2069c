/*
 * Shows a contractor's profile as an activity with a bottom bar that switches between a statistics
 * tab and a reviews tab. The user id comes from the launching intent, and argLoad hands it to the
 * presenter. The presenter stores the fetched profile and then calls showContractorProfile, and
 * only at that point are the toolbar and bottom bar set up. Tab fragments are built from the
 * profile the presenter keeps, so no tab can show content before loading succeeds.
 */
package com.alsavo.auction.view.contractor.profile

import android.content.Context
import android.content.Intent
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseTabActivity
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.utils.helper.ThemeHelper
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import moxy.presenter.InjectPresenter

class ContractorProfileActivity : BaseTabActivity(), ContractorProfileActivityView {

    @InjectPresenter
    lateinit var presenter: ContractorProfileActivityPresenter

    override val layoutId = R.layout.activity_contractor_profile
    override val fragmentContainerId: Int = R.id.flContainer
    override val menu: Menu
        get() = findViewById<BottomNavigationViewEx>(R.id.bottombar).menu

    override var selectedTabItemId: Int
        get() = findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId
        set(value) {
            findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId = value
        }

    /**
     * Read once from the intent that getIntent builds, and both use the same key constant; if the
     * extra is missing, the id is 0.
     */
    private val extraUserId by lazy { intent.getIntExtra(EXTRA_USER_ID, 0) }

    override fun argLoad() {
        super.argLoad()
        // Starts the fetch; the result comes back asynchronously through showContractorProfile, or
        // through the presenter's disconnect alert if it fails.
        presenter.load(extraUserId)
    }

    /**
     * The entity argument is not used here, because getTabsFragment reads the copy that the
     * presenter stored just before calling this.
     */
    override fun showContractorProfile(contractorProfileEntity: ContractorProfileEntity) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbar)
        initBottomBar()
    }

    /**
     * The listener is attached before the default selection, so selecting statistics below goes
     * through selectTab like a user tap does.
     */
    override fun initBottomBar() {
        findViewById<BottomNavigationViewEx>(R.id.bottombar)
            .setOnNavigationItemSelectedListener {
                selectTab(it.itemId)
                true
            }

        findViewById<BottomNavigationViewEx>(R.id.bottombar).selectedItemId = R.id.itStatistics
        ThemeHelper.setBottomNavigationViewStyle(findViewById(R.id.bottombar))
    }

    /**
     * Returns null while the presenter has no profile, and for any item id other than the two
     * tabs.
     */
    override fun getTabsFragment(tabId: Int): Fragment? = presenter.contractorProfileEntity?.let {
        when (tabId) {
            R.id.itStatistics -> ContractorStatisticsFragment.newInstance(it)
            R.id.itReviews -> ContractorReviewsFragment.newInstance(it)
            else -> null
        }
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = getString(R.string.ab_contractor_profile)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Up closes this activity and returns to whatever launched it, rather than navigating to a
     * declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onTabClicKEvent(tabId: Int) {
    }

    companion object {
        const val EXTRA_USER_ID = "EXTRA_USER_ENTITY"

        /**
         * Builds the launch intent; the id is read back lazily through extraUserId under the same
         * key.
         */
        fun getIntent(context: Context, userId: Int) =
            Intent(context, ContractorProfileActivity::class.java).apply {
                putExtra(EXTRA_USER_ID, userId)
            }
    }
}
