/*
 * Shows tender bids passed in through fragment arguments and lets the customer act on a tapped
 * bid. newInstance packs the bid list and optional own bid into the bundle. argLoad hands them to
 * the presenter, which calls showBids back to fill the adapter. A tap opens an action dialog whose
 * first choice, once confirmed, goes to the presenter's applyBid.
 */
package com.alsavo.auction.view.customer.tender

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.TenderBidsAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.BidEntity
import kotlinx.android.synthetic.main.fragment_list.*
import moxy.presenter.InjectPresenter

private const val ARG_BIDS = "ARG_BIDS"
private const val ARG_MY_BID = "ARG_MY_BID"

class TenderBidsCustomerFragment :
        BaseFragment(),
        TenderBidsCustomerFragmentView,
        BaseAdapter.OnItemClickListener<BidEntity> {

    @InjectPresenter
    lateinit var presenter: TenderBidsCustomerFragmentPresenter

    override val layoutId: Int = R.layout.fragment_list

    /**
     * Read lazily on first access from the arguments set by newInstance, not when the fragment is
     * constructed.
     */
    private val bids: ArrayList<BidEntity> by lazy {
        arguments?.getSerializable(ARG_BIDS) as ArrayList<BidEntity>
    }
    /**
     * Uses a safe cast, so the default null own bid from newInstance stays null here.
     */
    private val myBid: BidEntity? by lazy {
         arguments?.getSerializable(ARG_MY_BID) as? BidEntity
    }

    /**
     * Gets this fragment as its click listener, so row taps arrive in onItemClick.
     */
    private val adapter = TenderBidsAdapter(this)

    companion object {
        const val TAG: String = "TenderBidsFragment"
        fun newInstance(
            bidsList: ArrayList<BidEntity>,
            myBid: BidEntity? = null
        ): TenderBidsCustomerFragment {
            val tenderBidsFragment = TenderBidsCustomerFragment()

            val bundle = Bundle().apply {
                putSerializable(ARG_BIDS, bidsList)
                putSerializable(ARG_MY_BID, myBid)
            }
            tenderBidsFragment.arguments = bundle
            return tenderBidsFragment
        }
    }

    override fun onItemClick(item: BidEntity, position: Int) {
        super.onItemClick(item, position)
        alertMenu(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(rvItems)
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }

    override fun argLoad() {
        super.argLoad()
        // The presenter stores both values and answers by calling showBids on this view.
        presenter.load(bids, myBid)
    }

    fun applyBid(bidEntity: BidEntity) {
        presenter.applyBid(bidEntity)
    }

    private fun alertMenu(bidEntity: BidEntity) {
        val alert = AlertDialog.Builder(context!!)
                .setTitle(getString(R.string.ad_select_bid_action))
                // positions follow the order of R.array.bid_actions
                .setItems(R.array.bid_actions) { _, which ->
                    when (which) {
                        // Index 0 applies the bid only inside alertApplyBid's confirmation
                        // callback, index 1 opens the bidder's profile by userId, and index 2 only
                        // closes the dialog.
                        0 -> {
                            dismissDialog()
                            alertApplyBid {
                                applyBid(bidEntity)
                            }
                        }
                        1 -> {
                            dismissDialog()
                            gotoContractorProfile(bidEntity.userId)
                        }
                        2 -> dismissDialog()
                    }
                }
                .create()
        showDialog(alert)
    }

    override fun showBids(bids: List<BidEntity>, myBid: BidEntity?) {
        // If the empty-list check reports the list as handled, the adapter keeps its previous
        // rows. Otherwise myBid is set on the adapter before setItems.
        if (catchAndProcessEmptyList(bids)) return
        adapter.myBid = myBid
        adapter.setItems(bids)
    }

}
