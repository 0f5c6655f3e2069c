/*
 * Shows the contractor's own bids in a pull-to-refresh list with a two-segment filter, with
 * loading done by a Moxy presenter. Choosing a segment or swiping stores the current BidFilter in
 * the filter field and asks the presenter to load. The presenter answers through startLoading,
 * show and stopLoading, which toggle the refresh spinner and fill the adapter. Tapping a row opens
 * that tender's contractor screen.
 */
package com.alsavo.auction.view.contractor.bid

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.BidsContractorAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.filters.BidFilter
import com.alsavo.auction.utils.helper.ThemeHelper
import moxy.presenter.InjectPresenter

class BidsContractorFragment :
        BaseFragment(),
        BidsContractorFragmentView,
        BaseAdapter.OnItemClickListener<TenderEntity> {

    companion object {
        const val TAG = "BidsContractorFragment"

        fun newInstance() = BidsContractorFragment().apply { arguments = Bundle() }
    }

    @InjectPresenter
    lateinit var presenter: BidsContractorFragmentPresenter

    /**
     * Built on first use, which comes after the presenter is injected; the presenter's getCategory
     * is handed over as a function reference.
     */
    private val adapter by lazy { BidsContractorAdapter(this, presenter::getCategory) }
    override val layoutId = R.layout.fragment_contractor_bids

    /**
     * Starts as ALL, so the first load on view creation shows every bid; swipe refresh reuses
     * whatever value is stored here.
     */
    private var filter: BidFilter = BidFilter.ALL

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(requireView().findViewById(R.id.rvItems))
        // Performs the first load.
        setFilter(filter)
        context?.let { ThemeHelper.setSwipeRefreshLayoutStyle(it, requireView().findViewById(R.id.srlItems)) }
        requireView().findViewById<TextView>(R.id.tvEmptyDetail)?.text = getString(R.string.tv_no_bids_yet)
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }

    override fun initListeners() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlItems).setOnRefreshListener {
            presenter.load(filter)
        }
        requireView().findViewById<SegmentedButtonGroup>(R.id.sbgFilter).setOnClickedButtonListener {
            // Segment index 1 selects NOT_ON_TOP; index 0 or any other value falls back to ALL.
            when (it) {
                1 -> setFilter(BidFilter.NOT_ON_TOP)
                else -> setFilter(BidFilter.ALL)
            }
        }

    }

    /**
     * The field is updated before loading so that a later swipe refresh repeats the same filter.
     */
    private fun setFilter(filter: BidFilter) {
        this.filter = filter
        presenter.load(filter)
    }

    override fun show(list: List<TenderEntity>) {
        // If the base-class check returns true, the method returns before the adapter receives the
        // list.
        if (catchAndProcessEmptyList(list)) return
        adapter.setItems(list)
    }

    override fun startLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlItems).isRefreshing = true
    }

    override fun stopLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlItems).isRefreshing = false
    }

    override fun onItemClick(item: TenderEntity, position: Int) {
        // The base handler runs first, then the tender screen is opened for the tapped item.
        super.onItemClick(item, position)
        gotoTenderContractor(item)
    }

}
