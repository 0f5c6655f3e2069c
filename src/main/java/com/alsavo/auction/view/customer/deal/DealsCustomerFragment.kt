/*
 * Shows the customer's deals in a list that can be narrowed by status with a segmented button
 * group and refreshed by swiping. The chosen status is kept in filter. Every reload in this
 * fragment passes it to presenter.load: view creation, a filter tap, a swipe, or a returning
 * activity. The presenter then calls startLoading, show and stopLoading back on this view. Tapping
 * a row opens that deal through gotoDealCustomer.
 */
package com.alsavo.auction.view.customer.deal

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
import kotlinx.android.synthetic.main.fragment_customer_deals.*
import moxy.presenter.InjectPresenter

class DealsCustomerFragment : BaseFragment(), DealsCustomerFragmentView,
    BaseAdapter.OnItemClickListener<DealEntity> {
    companion object {
        const val TAG = "DealsCustomerFragment"
        fun newInstance() = DealsCustomerFragment().apply { arguments = Bundle() }
    }

    override val layoutId = R.layout.fragment_customer_deals

    @InjectPresenter
    lateinit var presenter: DealsCustomerFragmentPresenter

    /**
     * Built lazily because presenter is a lateinit field set after construction, so reading
     * presenter::getCategory during field initialization would fail.
     */
    private val adapter by lazy {
        DealsAdapter(this, presenter::getCategory, true)
    }

    /**
     * Current status filter, starting at ALL; it is changed only by setFilter, and refreshes and
     * activity results reload with it.
     */
    private var filter: DealEntity.Status = DealEntity.Status.ALL


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvItems: RecyclerView = view.findViewById(R.id.rvItems)

        initRecyclerView(rvItems)

        // Selects the button that matches the stored filter before loading, so the view shows the
        // same choice. setFilter then starts the first load.
        sbgFilter.setPosition(filter.position)
        setFilter(filter)

        sbgFilter.refreshDrawableState()

        ThemeHelper.setSwipeRefreshLayoutStyle(context!!, srlItems)

        tvEmptyDetail?.text = getString(R.string.tv_no_deals_yet_create_tender)
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)

        val rvItems: RecyclerView = view!!.findViewById(R.id.rvItems)
        // This first access to adapter builds the lazy DealsAdapter.
        rvItems.setAdapter(adapter)
    }

    override fun initListeners() {
        srlItems.setOnRefreshListener {
            presenter.load(filter)
        }
        // Position 1 maps to CONFIRMED, 2 to COMPLETED and 3 to CANCELED_BY_CUSTOMER, and any
        // other index falls back to ALL. For example, tapping position 2 stores COMPLETED and
        // reloads with it.
        sbgFilter.setOnClickedButtonListener { position: Int ->
            when (position) {
                1 -> setFilter(DealEntity.Status.CONFIRMED)
                2 -> setFilter(DealEntity.Status.COMPLETED)
                3 -> setFilter(DealEntity.Status.CANCELED_BY_CUSTOMER)
                else -> setFilter(DealEntity.Status.ALL)
            }
        }
    }

    override fun show(list: List<DealEntity>) {
        // When catchAndProcessEmptyList returns true, the adapter keeps its previous items.
        if (catchAndProcessEmptyList(list)) {
            return
        }
        adapter.setItems(list)
    }

    override fun startLoading() {
        srlItems.isRefreshing = true
    }

    override fun stopLoading() {
        srlItems.isRefreshing = false
    }

    private fun setFilter(status: DealEntity.Status) {
        this.filter = status
        presenter.load(status)
    }

    override fun onItemClick(item: DealEntity, position: Int) {
        super.onItemClick(item, position)
        gotoDealCustomer(item)
    }

    /**
     * Reloads with the current filter after any returning activity, whatever the request or result
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.load(filter)
    }
}
