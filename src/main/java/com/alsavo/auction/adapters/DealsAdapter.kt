/*
 * Binds a list of deals into RecyclerView rows inflated from cv_my_deals. The constructor takes a
 * click listener handed to BaseAdapter, a lookup from category id to category, and a flag that
 * turns on distance. Holder finds each child view once per row. onBindViewHolder then reads the
 * deal from the inherited list and passes its fields to extension helpers that fill those cached
 * views.
 */
package com.alsavo.auction.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.helper._setDistance
import com.alsavo.auction.utils.helper._setImages
import com.alsavo.auction.utils.helper._setPrice
import com.alsavo.auction.view.contractor.deal._toLatLng

class DealsAdapter(
    onItemClickListener: BaseAdapter.OnItemClickListener<DealEntity>,
    private val getCategoryById: (Int) -> CategoryEntity?,
    private val enableDistance: Boolean = false
) :
    BaseAdapter<DealEntity, DealsAdapter.Holder>(onItemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val view = inflater.inflate(R.layout.cv_my_deals, parent, false)
        return Holder(view)
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvCategory: TextView = view.findViewById(R.id.tvCategory)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val ivIconPrice: ImageView = view.findViewById(R.id.ivIconPrice)
        val tvNotDisplayed: TextView = view.findViewById(R.id.tvNotDisplayed)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val tvDistance: TextView = view.findViewById(R.id.tvDistance)
        val tvTypeOfDeal: TextView = view.findViewById(R.id.tvTypeOfDeal)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val clImages: ConstraintLayout = view.findViewById(R.id.clImages)
        val llImages: LinearLayout = view.findViewById(R.id.llImages)
        val ivStatus: ImageView = view.findViewById(R.id.ivStatus)
        val clCategory: ConstraintLayout = view.findViewById(R.id.clCategory)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val deal = list[position]
        // A holder marked not recyclable stays out of the reuse pool, so view state from one bind,
        // such as a label hidden by setType, is not carried over to another deal.
        holder.setIsRecyclable(false)
        setClickListener(holder.itemView, deal, position, holder.itemView)
        holder.tvTitle.text = deal.details.title
        // The lookup may return null for an unknown id, and that null is passed straight to
        // _setCategory.
        holder.clCategory._setCategory(getCategoryById(deal.details.categoryId))

        // setType accepts a null type and hides the label in that case.
        setType(holder.tvTypeOfDeal, DealEntity.Type.getType(deal.type))
        holder.clImages._setImages(holder.llImages, holder.tvNotDisplayed, deal.details.files)
        holder.tvStatus._setStatus(DealEntity.Status.getStatus(deal.status), holder.ivStatus)
        holder.tvPrice._setPrice(deal.price, holder.ivIconPrice)
        holder.tvDate._setDealDate(deal)

        // tvDistance is only written when enableDistance is true, and it is false by default.
        if (enableDistance) holder.tvDistance._setDistance(deal.location._toLatLng())
    }

    /**
     * A present type is shown as its string resource in lowercase. A null type sets the label to
     * GONE, so it takes up no space in the row.
     */
    private fun setType(tvType: TextView, type: DealEntity.Type?) {
        if (type != null) {
            tvType.visibility = View.VISIBLE
            tvType.text = tvType.context.getString(type.strRes).toLowerCase()
        } else tvType.visibility = View.GONE
    }
}
