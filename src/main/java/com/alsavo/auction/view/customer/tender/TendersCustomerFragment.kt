/*
 * Shows the customer's own tenders in a pull-to-refresh list with a three-button filter, and
 * leaves loading to TendersCustomerFragmentPresenter. Each filter change is stored in the filter
 * field and starts a reload. Pull-to-refresh and any return from another activity reload with the
 * stored filter. The presenter calls back startLoading and stopLoading, which drive the refresh
 * spinner, and show, which fills the adapter.
 */
package com.alsavo.auction.view.customer.tender

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.TendersAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.filters.TenderFilter
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.utils.view.FabWithStatus

import kotlinx.android.synthetic.main.fragment_customer_tenders.*

import moxy.presenter.InjectPresenter

class TendersCustomerFragment : BaseFragment(), TendersCustomerFragmentView, BaseAdapter.OnItemClickListener<TenderEntity> {

    @InjectPresenter
    lateinit var presenter: TendersCustomerFragmentPresenter

    override val layoutId: Int = R.layout.fragment_customer_tenders
    /**
     * Built lazily on first use in initRecyclerView; taking presenter::getCategory reads the
     * lateinit presenter, so it must be injected by then.
     */
    private val adapter by lazy {
        TendersAdapter(
                this,
                presenter::getCategory
        )
    }
    /**
     * The current filter, starting at ALL; refresh and onActivityResult reuse it so reloads keep
     * the user's choice.
     */
    private var filter: TenderFilter = TenderFilter.ALL

    companion object {

        const val TAG = "TendersCustomerFragment"

        /**
         * Arguments are set to an empty Bundle; the fragment reads no arguments.
         */
        fun newInstance(): TendersCustomerFragment {
            val fragment = TendersCustomerFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView(rvItems)
        // Aligns the button group with the stored filter before setFilter starts the first load.
        sbgFilter.position = filter.position
        setFilter(filter)
        sbgFilter.refreshDrawableState()
        ThemeHelper.setSwipeRefreshLayoutStyle(context!!, srlItems)
        // The add button is looked up in the host activity, not in this fragment's view; if the
        // activity or button is missing, no listener is set.
        activity?.findViewById<FabWithStatus>(com.alsavo.auction.R.id.fabAdd)?.setOnClickListener { gotoCreateTender() }
        tvEmptyDetail?.text = getString(R.string.tv_info_add_tender)
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }

    override fun initListeners() {
        srlItems.setOnRefreshListener { presenter.load(filter) }
        // Maps button indexes to filters: 1 gives NO_BIDS, 2 gives HAS_BIDS, and 0 or any other
        // index gives ALL.
        sbgFilter.setOnClickedButtonListener {
            when (it) {
                1 -> setFilter(TenderFilter.NO_BIDS)
                2 -> setFilter(TenderFilter.HAS_BIDS)
                else -> setFilter(TenderFilter.ALL)
            }
        }
    }

    override fun show(list: List<TenderEntity>) {
        // When the empty-list handler returns true, the adapter keeps its previous items.
        if (catchAndProcessEmptyList(list)) return
        adapter.setItems(list)
    }

    override fun startLoading() {
        srlItems.isRefreshing = true
    }

    override fun stopLoading() {
        srlItems.isRefreshing = false
    }

    override fun setFilter(filter: TenderFilter) {
        this.filter = filter
        presenter.load(filter)
    }

    override fun onItemClick(item: TenderEntity, position: Int) {
        super.onItemClick(item, position)
        gotoTenderCustomer(item)
    }

    /**
     * Reloads for every returning activity, whatever the request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.load(filter)
    }

}
