/*
 * Shows the contractor's deals in a swipe-to-refresh list that a segmented button group filters by
 * status. Choosing a filter, pulling to refresh and returning from another activity all call
 * presenter.load with the stored filter. The presenter then drives the view through startLoading,
 * show and stopLoading. The adapter is built lazily, so presenter is read only on first use and
 * not when the fragment is constructed, before @InjectPresenter has set it.
 */
package com.alsavo.auction.view.contractor.deal

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.DealsAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.utils.helper.ThemeHelper

import kotlinx.android.synthetic.main.fragment_contractor_deals.*

import moxy.presenter.InjectPresenter

class DealsContractorFragment : BaseFragment(), DealsContractorFragmentView, BaseAdapter.OnItemClickListener<DealEntity> {
    @InjectPresenter
    lateinit var presenter: DealsContractorFragmentPresenter
    override val layoutId: Int = R.layout.fragment_contractor_deals
    private val adapter: DealsAdapter by lazy { DealsAdapter(this, presenter::getCategory, true) }
    /**
     * Holds the last chosen status, starting at ALL, so refreshes and activity results reload the
     * same tab.
     */
    private var filter = DealEntity.Status.ALL

    companion object {
        const val TAG = "DealsContractorFragment"

        fun newInstance() = DealsContractorFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(rvItems)
        // Moves the button group to the stored filter, then setFilter starts the first load for
        // it.
        sbgFilter.setPosition(filter.position)
        setFilter(filter)
        sbgFilter.refreshDrawableState()
        // context!! throws if the fragment is not attached.
        ThemeHelper.setSwipeRefreshLayoutStyle(context!!, srlItems)
        tvEmptyDetail?.text = getString(R.string.tv_no_deals_yet_create_offer)
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        rvItems.adapter = adapter
    }

    override fun initListeners() {
        srlItems.setOnRefreshListener { presenter.load(filter) }
        // Button index 1 maps to CONFIRMED, 2 to COMPLETED and 3 to CANCELED_BY_CUSTOMER; any
        // other index, such as 0, maps to ALL.
        sbgFilter.setOnClickedButtonListener {
            when (it) {
                1 -> setFilter(DealEntity.Status.CONFIRMED)
                2 -> setFilter(DealEntity.Status.COMPLETED)
                3 -> setFilter(DealEntity.Status.CANCELED_BY_CUSTOMER)
                else -> setFilter(DealEntity.Status.ALL)
            }
        }

    }

    override fun show(list: List<DealEntity>) {
        // When the base check returns true, the adapter keeps its previous items.
        if (catchAndProcessEmptyList(list)) return
        adapter.setItems(list)
    }

    override fun startLoading() {
        srlItems.isRefreshing = true
    }

    override fun stopLoading() {
        srlItems.isRefreshing = false
    }

    /**
     * Stores the status before loading, so a later refresh or activity result uses it.
     */
    private fun setFilter(status: DealEntity.Status) {
        filter = status
        presenter.load(status)
    }

    override fun onItemClick(item: DealEntity, position: Int) {
        super.onItemClick(item, position)
        gotoDealContractor(item)
    }

    /**
     * Reloads whatever the request or result code, since the opened screen may have changed a
     * deal.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.load(filter)
    }
}
