/*
 * Shows a tender's bids in a list for the contractor. newInstance packs the bid list and the
 * caller's own bid into the arguments. When argLoad runs, both are read lazily and passed to the
 * presenter, which calls showBids back through its viewState. showBids fills the adapter after an
 * empty-list check, and a tapped bid opens that bidder's contractor profile.
 */
package com.alsavo.auction.view.contractor.tender

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.TenderBidsAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.utils.helper.ThemeHelper
import moxy.presenter.InjectPresenter

class TenderBidsContractorFragment() : BaseFragment(),
    TenderBidsContractorFragmentView,
    BaseAdapter.OnItemClickListener<BidEntity> {
    @InjectPresenter
    lateinit var presenter: TenderBidsContractorFragmentPresenter

    companion object {
        const val TAG = "TenderBidsContractorFragment"

        const val ARG_BIDS = "ARG_BIDS"
        const val ARG_MY_BID = "ARG_MY_BID"

        /**
         * entity defaults to null, so a caller without its own bid still stores a null under
         * ARG_MY_BID.
         */
        fun newInstance(bidsList: ArrayList<BidEntity>, entity: BidEntity? = null) = TenderBidsContractorFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_BIDS, bidsList)
                putSerializable(ARG_MY_BID, entity)
            }
        }
    }

    override val layoutId: Int = R.layout.fragment_list
    private val bids by lazy { arguments?.getSerializable(ARG_BIDS) as ArrayList<BidEntity> }
    /**
     * The safe cast turns the null stored for a missing own bid into null instead of failing.
     */
    private val myBid by lazy { arguments!!.getSerializable(ARG_MY_BID) as? BidEntity }

    private val adapter = TenderBidsAdapter(this)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(requireView().findViewById(R.id.rvItems))
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        ThemeHelper.setDividerToRecycleView(recyclerView, R.dimen.divider_recycler_view)
        recyclerView.adapter = adapter
    }

    override fun argLoad() {
        super.argLoad()
        presenter.load(bids,myBid)
    }

    override fun onItemClick(item: BidEntity, position: Int) {
       super<BaseAdapter.OnItemClickListener>.onItemClick(item, position)
       // Uses the tapped bid's userId, so the profile opened is the bidder's.
       gotoContractorProfile(item.userId)
    }

    override fun showBids(bids: ArrayList<BidEntity>, entity: BidEntity?) {
        // When catchAndProcessEmptyList reports true, the method returns here and the adapter's
        // myBid and items are not touched.
        if (catchAndProcessEmptyList(bids)) return
        adapter.myBid = entity
        adapter.setItems(bids)
    }

}
