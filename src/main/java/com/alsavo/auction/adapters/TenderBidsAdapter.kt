/*
 * Fills a RecyclerView with bid rows. Each row inflates cv_tender_bids, and binding reads one
 * BidEntity from the base adapter's list and writes the contractor's name, price, comment, legal
 * form, rating, distance and avatar into the Holder's views. Formatting is left to the
 * underscore-prefixed view extensions from the helper package, and Glide loads the avatar. Tapping
 * a row's clItem passes the bid and its position to onItemClickListener.
 */
package com.alsavo.auction.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.utils.helper._setDistance
import com.alsavo.auction.utils.helper._setFeedback
import com.alsavo.auction.utils.helper._setLegalForm
import com.alsavo.auction.utils.helper._setPrice
import com.alsavo.auction.utils.helper._setText
import com.alsavo.auction.utils.helper._setTextOrGoneVisibility
import com.alsavo.auction.utils.helper.ThemeHelper
import com.willy.ratingbar.ScaleRatingBar

import de.hdodenhof.circleimageview.CircleImageView

class TenderBidsAdapter(onItemClickListener: BaseAdapter.OnItemClickListener<BidEntity>) :
    BaseAdapter<BidEntity, TenderBidsAdapter.Holder>(onItemClickListener) {

    /**
     * Kept as a mutable property, apart from the value handed to BaseAdapter. The click lambdas
     * set in onBindViewHolder read this property when the tap happens, so they use whatever
     * listener is assigned here at that moment.
     */
    var onItemClickListener: BaseAdapter.OnItemClickListener<BidEntity> = onItemClickListener

    var myBid: BidEntity? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.cv_tender_bids,
                parent,
                false
            )
        )

    /**
     * Looks up every child view once, when the holder is created, so binding a row does not call
     * findViewById again.
     */
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById<TextView>(R.id.tvTitle)
        val tvPrice: TextView = view.findViewById<TextView>(R.id.tvPrice)
        val tvLegalForm: TextView = view.findViewById<TextView>(R.id.tvLegalForm)
        val tvDistance: TextView = view.findViewById<TextView>(R.id.tvDistance)
        val tvReviewsCount: TextView = view.findViewById<TextView>(R.id.tvReviewsCount)
        val tvComment: TextView = view.findViewById<TextView>(R.id.tvComment)
        val srbFeedback: ScaleRatingBar = view.findViewById<ScaleRatingBar>(R.id.srbFeedback)
        val clItem: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.clItem)
        val civUser: CircleImageView = view.findViewById<CircleImageView>(R.id.civUser)

    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The holder is never recycled. This matters because legal form and feedback are written
        // only when a profile exists, so a reused row could otherwise keep another bid's values.
        holder.setIsRecyclable(false)

        val item = list[position]
        val profile = item.contractorProfileEntity

        holder.tvTitle._setText(profile?.fullName)
        holder.tvPrice._setPrice(item.price)
        holder.tvComment._setTextOrGoneVisibility(item.comment)

        // The lambda captures position at bind time, so the listener gets that index even if the
        // list changes later without a rebind.
        holder.clItem.setOnClickListener {
            onItemClickListener.onItemClick(item, position)
        }

        item.contractorProfileEntity?.let {
            holder.tvLegalForm._setLegalForm(it)
            holder.srbFeedback._setFeedback(it, holder.tvReviewsCount)
        }

        holder.tvDistance._setDistance(item.latLng)

        // The avatar request applies the theme's default request options. When the bid has no
        // contractor profile, a null picture is passed straight to Glide.
        Glide.with(holder.itemView.context)
            .applyDefaultRequestOptions(ThemeHelper.glideDefaultRequestOptions)
            .load(item.contractorProfileEntity?.picture)
            .into(holder.civUser)

    }
}
