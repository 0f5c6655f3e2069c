package com.alsavo.auction.view.contractor.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.ReviewEntity
import com.alsavo.auction.utils.helper._toDateString
import com.alsavo.auction.utils.helper._setTextOrGoneVisibility
import com.willy.ratingbar.ScaleRatingBar

class ReviewsAdapter : BaseAdapter<ReviewEntity, ReviewsAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.cv_review, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The list is indexed directly, so the position must lie within the current list.
        val review = list[position]
        holder.apply {
            tvCreatedAt.text = review.created_at._toDateString()
            // An empty or null comment hides the view instead of leaving a blank gap.
            tvComment._setTextOrGoneVisibility(review.comment)
            srbQualityOfWork.rating = review.qualityOfWork
            srbCourtesy.rating = review.courtesy
            srbPunctuality.rating = review.punctuality
            // The whole row is both the click target and the view passed along, with the bound
            // review and its position.
            setClickListener(itemView, review, position, itemView)
        }
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These ids resolve from the customer module's R class, so cv_review must define views
         * with these names there.
         */
        val tvCreatedAt: TextView = view.findViewById(com.alsavo.auction.R.id.tvCreatedAt)
        val tvComment: TextView = view.findViewById(com.alsavo.auction.R.id.tvComment)
        val srbQualityOfWork: ScaleRatingBar = view.findViewById(com.alsavo.auction.R.id.srbQualityOfWork)
        val srbCourtesy: ScaleRatingBar = view.findViewById(com.alsavo.auction.R.id.srbCourtesy)
        val srbPunctuality: ScaleRatingBar = view.findViewById(com.alsavo.auction.R.id.srbPunctuality)
    }
}
