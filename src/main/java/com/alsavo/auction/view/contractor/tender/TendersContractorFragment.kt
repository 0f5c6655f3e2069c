/*
 * Shows the contractor's tender list in a swipe-to-refresh RecyclerView and serves as the Moxy
 * view for TendersContractorFragmentPresenter. A pull to refresh starts the presenter's load, and
 * so does every return from a filter screen. The presenter answers through startLoading,
 * stopLoading, show and the two not-selected alerts. The toolbar items and the alert dialogs both
 * open the location or category filter activity for a result, so each filter visit ends in a fresh
 * load.
 */
package com.alsavo.auction.view.contractor.tender

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.TendersAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.filters.category.CategoryFilterActivity
import com.alsavo.auction.view.filters.tender.LocationFilterForTendersActivity

import kotlinx.android.synthetic.main.fragment_contractor_tenders.view.*

import moxy.presenter.InjectPresenter

class TendersContractorFragment : BaseFragment(), TendersContractorFragmentView,
        BaseAdapter.OnItemClickListener<TenderEntity> {

    companion object {
        const val TAG = "TendersContractorFragment"

        fun newInstance(): TendersContractorFragment {
            val fragment = TendersContractorFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: TendersContractorFragmentPresenter
    override val layoutId: Int = R.layout.fragment_contractor_tenders
    /**
     * Lazy, so the lateinit presenter is read on first use in initRecyclerView rather than at
     * construction, before Moxy has bound it; presenter::getCategory is passed to the adapter as a
     * function.
     */
    private val adapter by lazy { TendersAdapter(this, presenter::getCategory) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the filter items never reach the
        // toolbar.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(requireView().rvItems)
        ThemeHelper.setSwipeRefreshLayoutStyle(requireContext(), requireView().srlItems)
        // The safe call leaves the text unset when the layout has no tvEmptyDetail.
        requireView().tvEmptyDetail?.text = getString(R.string.tv_info_filters)
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }

    override fun initListeners() {
        // A pull gesture repeats the whole presenter load, including its filter checks.
        requireView().srlItems.setOnRefreshListener { presenter.load() }
    }

    override fun show(list: List<TenderEntity>) {
        // When catchAndProcessEmptyList returns true, setItems is skipped, so the adapter keeps
        // its current items.
        if (catchAndProcessEmptyList(list)) return
        adapter.setItems(list)
    }

    override fun startLoading() {
        requireView().srlItems.isRefreshing = true
    }

    override fun stopLoading() {
        requireView().srlItems.isRefreshing = false
    }

    override fun onItemClick(item: TenderEntity, position: Int) {
        super.onItemClick(item, position)
        gotoTenderContractor(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The contractor menu is inflated before super is called, so the base class receives a
        // menu that already holds these items.
        inflater.inflate(R.menu.toolbar_contractor, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.itLocationFilter -> {
                gotoLocationFilter()
                true
            }
            R.id.itCategoriesFilter -> {
                gotoCategoriesFilter()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun gotoLocationFilter() {
        // The two request codes tell the filters apart, but onActivityResult reloads the same way
        // for both.
        startActivityForResult(LocationFilterForTendersActivity.getIntent(requireContext()), RequestCode.LOCATIONS)
    }

    private fun gotoCategoriesFilter() {
        startActivityForResult(CategoryFilterActivity.getIntent(requireContext()), RequestCode.CATEGORIES)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for any request code and result code, so even a cancelled filter screen triggers
        // a new fetch with the stored filter.
        presenter.load()
    }

    override fun alertCategoriesIsNotSelected() {
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.ad_select_categories_for_search))
                .setItems(R.array.categories_filter_actions) { dialog, index ->
                    when (index) {
                        // Only the first entry of categories_filter_actions does anything: it
                        // closes the dialog through dismissDialog and opens the category filter,
                        // and any other choice runs no code here.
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
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.ad_select_location_for_search))
                .setItems(R.array.location_filter_actions) { dialog, index ->
                    when (index) {
                        // As in the category alert, index 0 closes the dialog and opens the
                        // location filter.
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
