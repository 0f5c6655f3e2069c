/*
 * Lists the customer's payments in a RecyclerView inside a swipe-to-refresh layout, under a titled
 * toolbar with an up button. onCreate sets up the toolbar and the list. Pulling to refresh asks
 * the presenter to load again. startLoading and stopLoading switch the refresh spinner on and off,
 * and showPayments fills the adapter.
 */
package com.alsavo.auction.view.customer.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.data.model.entity.PaymentEntity
import kotlinx.android.synthetic.main.activity_customer_payments.*
import moxy.presenter.InjectPresenter

class PaymentsActivity : BaseActivity(), PaymentsFragmentView, BaseAdapter.OnItemClickListener<PaymentEntity> {

    companion object {
        const val TAG = "PaymentsActivity"
        fun getIntent(context: Context): Intent {
            return Intent(context, PaymentsActivity::class.java)
        }
    }

    @InjectPresenter
    lateinit var presenter: PaymentsActivityPresenter

    override val layoutId: Int = R.layout.activity_customer_payments
    /**
     * First read in initRecyclerView during onCreate, so that same adapter instance receives every
     * later showPayments call.
     */
    private val adapter by lazy {
        PaymentsAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(toolbar)
        initRecyclerView(rvItems)

        srlItems.setOnRefreshListener {
            presenter.load()
        }
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        super.initRecyclerView(recyclerView)

        recyclerView.adapter = adapter
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)

        // The toolbar has to become the support action bar before supportActionBar is read below,
        // or the title and the up-button settings would not apply to it.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = getString(R.string.ab_payments)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun showPayments(list: List<PaymentEntity>) {
        // When this returns true the adapter is not touched, so rows from an earlier load stay on
        // screen.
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
}
