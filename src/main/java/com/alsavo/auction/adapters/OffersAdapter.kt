/*
 * Shows offers in a RecyclerView. onCreateViewHolder inflates the cv_offer card and Holder caches
 * its views, then onBindViewHolder fills them from one OfferEntity taken from the base class's
 * list. Category data is fetched through the getCategoryById lambda on every bind rather than kept
 * in the adapter. Clicks on a whole card go through the base class's setClickListener and the
 * listener given to the constructor.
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
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.helper._setAvailable
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setDiscountPercent
import com.alsavo.auction.utils.helper._setImages
import com.alsavo.auction.utils.helper._setPrice
import com.alsavo.auction.utils.helper._toDateTimeString
import com.alsavo.auth.R.id

class OffersAdapter(
    onItemClickListener: OnItemClickListener<OfferEntity>,
    private val getCategoryById: (Int) -> CategoryEntity?,
    private val enableDistance: Boolean = false
) : BaseAdapter<OfferEntity, OffersAdapter.Holder>(onItemClickListener) {

    /**
     * The views are resolved once per inflated card, so recycling a card skips further lookups.
     * tvTitle's id comes from the auth module's R class.
     */
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(id.tvTitle)
        val tvCategory: TextView = view.findViewById(R.id.tvCategory)
        val tvRegularPrice: TextView = view.findViewById(R.id.tvRegularPrice)
        val tvDiscount: TextView = view.findViewById(R.id.tvDiscount)
        val tvAvailable: TextView = view.findViewById(R.id.tvAvailable)
        val tvStartTime: TextView = view.findViewById(R.id.tvStartTime)
        val clImages: ConstraintLayout = view.findViewById(R.id.clImages)
        val llImages: LinearLayout = view.findViewById(R.id.llImages)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val ivIconPrice: ImageView = view.findViewById(R.id.ivIconPrice)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val clCategory: ConstraintLayout = view.findViewById(R.id.clCategory)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layoutInflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // RecyclerView adds the view itself, so attachToRoot stays false. The parent is passed
        // only to build layout parameters.
        val contentView = layoutInflater.inflate(R.layout.cv_offer, parent, false)
        return Holder(contentView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        // Indexes list directly, so position has to lie within the current list.
        list[position].also { model ->

            setClickListener(holder.itemView, model, position, holder.itemView)

            holder.tvTitle.text = model.title

            // getCategoryById may return null when no category matches, and _setCategory receives
            // that null as is.
            holder.clCategory._setCategory(getCategoryById(model.categoryId))

            holder.tvRegularPrice._setPrice(model.regularPrice)

            holder.tvDiscount._setDiscountPercent(model)

            // Availability is shown with _setAvailable here, where MyOffersAdapter uses
            // _setMyAvailable. The rest of the binding matches that adapter.
            holder.tvAvailable._setAvailable(model)

            holder.tvStartTime.text = model.startTime._toDateTimeString()

            holder.clImages._setImages(holder.llImages, null, model.files)

            holder.tvPrice._setPrice(model.discountedPrice, holder.ivIconPrice)

            holder.tvDate._setDateTime(model.time)

            holder.clCategory._setCategory(getCategoryById(model.categoryId))

        }
    }
}
