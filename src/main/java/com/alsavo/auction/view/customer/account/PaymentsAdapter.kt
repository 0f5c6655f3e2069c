/*
 * Shows each PaymentEntity from the inherited list as a cv_payment card in a RecyclerView. Each
 * card has its description, decimal-formatted amount and creation date-time. Holders look up their
 * three text views once, and binding only fills them.
 */
package com.alsavo.auction.view.customer.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.PaymentEntity
import com.alsavo.auction.utils.helper._toDateTimeString
import com.alsavo.auction.utils.helper._setDecimal
import com.alsavo.auction.utils.helper._setText

class PaymentsAdapter(): BaseAdapter<PaymentEntity, PaymentsAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.cv_payment, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Assumes the position is within the list, as the RecyclerView supplies it from the item
        // count.
        val item = list[position];

        holder.tvDetail._setText(item.description)
        holder.tvPrice._setDecimal(item.amount)
        holder.tvCreatedAt._setText(item.createdAt._toDateTimeString())
    }

    inner class Holder(view:View): RecyclerView.ViewHolder(view) {
        /**
         * The description is shown in the view with id tvTitle.
         */
        val tvDetail = view.findViewById<TextView>(R.id.tvTitle)
        val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
        val tvCreatedAt = view.findViewById<TextView>(R.id.tvCreatedAt)
    }

}
