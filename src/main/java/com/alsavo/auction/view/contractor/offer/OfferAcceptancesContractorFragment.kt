/*
 * Lists the acceptances of one offer on the contractor side. The offer id travels in the fragment
 * arguments set by newInstance. When argLoad runs, the id goes to the presenter, which later
 * pushes the loaded list back through showAcceptances into the adapter bound to the rvItems list.
 */
package com.alsavo.auction.view.contractor.offer

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alsavo.auction.R
import com.alsavo.auction.adapters.AcceptanceAdapter
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.utils.helper.ThemeHelper

import moxy.presenter.InjectPresenter

class OfferAcceptancesContractorFragment : BaseFragment(), OfferAcceptancesContractorFragmentView {

    override val layoutId = R.layout.fragment_list

    @InjectPresenter
    lateinit var presenter: OfferAcceptancesContractorFragmentPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = this.view!!.findViewById<RecyclerView>(R.id.rvItems)
        initRecyclerView(recyclerView)
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        ThemeHelper.setDividerToRecycleView(recyclerView, R.dimen.divider_recycler_view)
        recyclerView.adapter = adapter
    }

    /**
     * Created along with the fragment instance, so it already exists when onViewCreated attaches
     * it, even though it is declared further down.
     */
    private val adapter = AcceptanceAdapter()

    override fun argLoad() {
        super.argLoad()
        presenter.load(argOfferId)
    }

    /**
     * Read once, on first use, which is the first argLoad; it needs arguments holding
     * ARG_OFFER_ID, as newInstance supplies.
     */
    private val argOfferId by lazy { arguments!!.getInt(ARG_OFFER_ID) }

    companion object {
        const val TAG = "OfferAcceptancesContractorFragment"
        const val ARG_OFFER_ID = "ARG_OFFER_ID"

        fun newInstance(offerId: Int) = OfferAcceptancesContractorFragment().apply {
            arguments = Bundle().apply { putInt(ARG_OFFER_ID, offerId) }
        }
    }

    override fun showAcceptances(list: List<AcceptanceEntity>?) {
        // A null list is treated as empty. When catchAndProcessEmptyList returns true, the adapter
        // keeps its previous items.
        if (catchAndProcessEmptyList(list.orEmpty())) return
        adapter.setItems(list.orEmpty())
    }
}
