/*
 * Shows the contractor's own offers in a list that the user narrows by status, with all loading
 * done by the presenter. The first load happens in argLoad with ALL; after that the segmented
 * buttons, swipe-to-refresh and any returning activity result each call presenter.load with the
 * stored filter. The presenter answers through startLoading, show and stopLoading, which drive the
 * refresh spinner and the adapter. Tapping an item opens that offer, and the host activity's add
 * button opens offer creation.
 */
package com.alsavo.auction.view.contractor.offer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.MyOffersAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.data.remote.OfferFilter
import com.alsavo.auction.data.remote.OfferFilter.ACTIVE
import com.alsavo.auction.data.remote.OfferFilter.ALL
import com.alsavo.auction.data.remote.OfferFilter.COMPLETED
import com.alsavo.auction.data.remote.OfferFilter.WAITING
import com.alsavo.auction.utils.view.FabWithStatus
import kotlinx.android.synthetic.main.fragment_contractor_offers.*
import moxy.presenter.InjectPresenter

class OffersContractorFragment : BaseFragment(), OffersContractorFragmentView, BaseAdapter.OnItemClickListener<OfferEntity> {

    @InjectPresenter
    lateinit var presenter: OffersContractorFragmentPresenter

    override val layoutId: Int = R.layout.fragment_contractor_offers

    /**
     * Built on first access, so the presenter must already be injected when initRecyclerView first
     * touches it; getCategory is handed over as a function reference.
     */
    private val adapter by lazy { MyOffersAdapter(this, presenter::getCategory) }

    /**
     * Kept so that refreshes and returns from other screens reload the same selection rather than
     * ALL.
     */
    private var filter = ALL

    override fun argLoad() {
        super.argLoad()
        setFilter(ALL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView(rvItems)

        tvEmptyDetail?.text = getString(R.string.tv_info_add_offer)

        activity?.let {
            // The button is searched in the host activity, not in this layout; if it is absent, no
            // listener is attached.
            it.findViewById<FabWithStatus>(com.alsavo.auction.R.id.fabAdd)
                    ?.setOnClickListener { gotoCreateOffer() }
        }
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }

    override fun initListeners() {
        srlItems.setOnRefreshListener {
            presenter.load(filter)
        }

        sbgFilter.setOnClickedButtonListener {
            // Button index 1 gives WAITING, 2 ACTIVE, 3 COMPLETED, and any other index, such as 0,
            // falls back to ALL.
            when (it) {
                1 -> setFilter(WAITING)
                2 -> setFilter(ACTIVE)
                3 -> setFilter(COMPLETED)
                else -> setFilter(ALL)
            }
        }
    }

    private fun setFilter(filter: OfferFilter) {
        // Stored before loading so that later reloads reuse it.
        this.filter = filter
        presenter.load(filter)
    }

    override fun show(list: List<OfferEntity>) {
        // When the helper reports the list as handled empty, the adapter keeps its previous items.
        if (catchAndProcessEmptyList(list)) return
        adapter.setItems(list)
    }

    override fun startLoading() {
        srlItems.isRefreshing = true
    }

    override fun stopLoading() {
        srlItems.isRefreshing = false
    }

    override fun onItemClick(item: OfferEntity, position: Int) {
        super.onItemClick(item, position)
        gotoOfferContractor(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads whatever the request or result code, so changes made on a started screen appear
        // on return.
        presenter.load(filter)
    }

    companion object {
        const val TAG = "OffersContractorFragment"

        fun newInstance(): OffersContractorFragment {
            val fragment = OffersContractorFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
