/*
 * Shows the customer's offers in a pull-to-refresh list, with toolbar entries that open the
 * category and location filter screens. The presenter drives the screen: it calls startLoading,
 * stopLoading and show, and asks for an alert when a filter is missing. The fragment calls
 * presenter.load on a pull gesture and whenever a filter screen returns. The adapter is built
 * lazily because it needs the injected presenter, so the presenter must be set before the list is
 * first set up.
 */
package com.alsavo.auction.view.customer.offer

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.OffersAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.filters.category.CategoryFilterActivity
import com.alsavo.auction.view.filters.location.LocationFilterActivity

import kotlinx.android.synthetic.main.fragment_customer_offers.*

import moxy.presenter.InjectPresenter

class OffersCustomerFragment : BaseFragment(), OffersCustomerFragmentView,
    BaseAdapter.OnItemClickListener<OfferEntity> {

    private lateinit var menu: Menu

    companion object {
        const val TAG: String = "OffersCustomerFragment"
        /**
         * Every instance gets an empty arguments Bundle.
         */
        fun newInstance() = OffersCustomerFragment().apply { arguments = Bundle() }
    }

    override val layoutId = R.layout.fragment_customer_offers

    @InjectPresenter
    lateinit var presenter: OffersCustomerFragmentPresenter

    /**
     * The first access comes from initRecyclerView in onViewCreated; presenter::getCategory binds
     * the presenter instance held at that moment.
     */
    private val adapter: OffersAdapter by lazy {
        OffersAdapter(this, presenter::getCategory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(rvItems)
        // context!! throws if the fragment is not attached.
        ThemeHelper.setSwipeRefreshLayoutStyle(context!!, srlItems)
    }


    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        rvItems.adapter = adapter
        // The safe call leaves the empty-state text unset when that view is absent.
        tvEmptyDetail?.text = getString(R.string.tv_info_filters)
    }


    override fun show(offers: List<OfferEntity>) {
        // When this returns true, setItems is skipped, so the adapter keeps the rows it already
        // had.
        if (catchAndProcessEmptyList(offers)) return
        adapter.setItems(offers)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_customer_offers, menu)
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returning true marks the filter items as handled; any other item falls through to the
     * parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.itCategoriesFilter -> {
                gotoCategoriesFilter()
                true
            }
            R.id.itLocationFilter -> {
                gotoLocationFilter()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun gotoLocationFilter() {
        // The request code is passed along, but onActivityResult does not check it.
        startActivityForResult(
            LocationFilterActivity.getIntent(context!!),
            RequestCode.LOCATIONS
        )
    }

    private fun gotoCategoriesFilter() {
        startActivityForResult(
            CategoryFilterActivity.getIntent(context!!),
            RequestCode.CATEGORIES
        )
    }

    override fun startLoading() {
        // The spinner is also turned on for loads that were not started by a pull, such as the
        // first load and reloads after a filter screen returns.
        srlItems.isRefreshing = true
    }

    override fun stopLoading() {
        srlItems.isRefreshing = false
    }

    override fun onItemClick(item: OfferEntity, position: Int) {
        super.onItemClick(item, position)
        gotoOfferCustomer(item)
    }

    /**
     * A pull gesture runs a full presenter.load, which turns the spinner on again and reruns the
     * filter checks.
     */
    override fun initListeners() {
        srlItems.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.load()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads for every returning request, whatever its code or result, including a
        // cancelled one, so the list follows whatever filter is now stored.
        presenter.load()
    }

    override fun alertCategoriesIsNotSelected() {
        val dialog = AlertDialog.Builder(context!!)
            .setTitle(R.string.ad_select_categories_for_search)
            .setItems(R.array.categories_filter_actions) { _, which ->
                when (which) {
                    0 -> {
                        dismissDialog()
                        gotoCategoriesFilter()
                    }
                }
            }
            .create()
        showDialog(dialog)
    }

    override fun alertLocationIsNotSelected() {
        val dialog = AlertDialog.Builder(context!!)
            .setTitle(R.string.ad_select_location_for_search)
            .setItems(R.array.location_filter_actions) { _, which ->
                when (which) {
                    0 -> {
                        dismissDialog()
                        gotoLocationFilter()
                    }
                }
            }
            .create()
        showDialog(dialog)
    }
}
