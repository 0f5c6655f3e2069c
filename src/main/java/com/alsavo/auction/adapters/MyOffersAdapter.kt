/*
 * Shows the current user's offers in a RecyclerView. onCreateViewHolder inflates the cv_my_offer
 * card and Holder caches its child views, then onBindViewHolder copies one OfferEntity from the
 * base class's list into those views through the helper extension functions. The adapter holds no
 * categories of its own: it asks the getCategoryById lambda on every bind. Item clicks go through
 * the base class's setClickListener, which is built on the listener passed to the constructor.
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
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setDiscountPercent
import com.alsavo.auction.utils.helper._setImages
import com.alsavo.auction.utils.helper._setMyAvailable
import com.alsavo.auction.utils.helper._setPrice
import com.alsavo.auction.utils.helper._toDateTimeString
import com.alsavo.auth.R.id

class MyOffersAdapter(
    onItemClickListener: OnItemClickListener<OfferEntity>,
    private val getCategoryById: (Int) -> CategoryEntity?,
    private val enableDistance: Boolean = false
) : BaseAdapter<OfferEntity, MyOffersAdapter.Holder>(onItemClickListener) {

    /**
     * Each child view is looked up once per inflated card, so rebinding a recycled card needs no
     * more findViewById calls. tvTitle resolves its id through the auth module's R class, while
     * the others use this module's R.
     */
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(id.tvTitle)
        val tvCategory: TextView = view.findViewById(R.id.tvCategory)
        val tvRegularPrice: TextView = view.findViewById(R.id.tvRegularPrice)
        val tvDiscount: TextView = view.findViewById(R.id.tvDiscount)
        val tvAccepted: TextView = view.findViewById(R.id.tvAccepted)
        val clImages: ConstraintLayout = view.findViewById(R.id.clImages)
        val llImages: LinearLayout = view.findViewById(R.id.llImages)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val ivIconPrice: ImageView = view.findViewById(R.id.ivIconPrice)
        val tvStartTime: TextView = view.findViewById(R.id.tvStartTime)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val clCategory: ConstraintLayout = view.findViewById(R.id.clCategory)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layoutInflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToRoot is false because RecyclerView attaches the returned view itself. The parent
        // is still passed so that the card's root layout parameters are built for it.
        val contentView = layoutInflater.inflate(R.layout.cv_my_offer, parent, false)
        return Holder(contentView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        // position must be below list.size, since the list is indexed directly with no bounds
        // check.
        list[position].also { model ->

            setClickListener(holder.itemView, model, position, holder.itemView)

            holder.tvTitle.text = model.title


            // The lookup can return null, for example when no category matches model.categoryId,
            // and that null is handed to _setCategory unchanged.
            holder.clCategory._setCategory(getCategoryById(model.categoryId))

            holder.tvRegularPrice._setPrice(model.regularPrice)

            holder.tvDiscount._setDiscountPercent(model)

            holder.tvAccepted._setMyAvailable(model)

            holder.tvStartTime.text = model.startTime._toDateTimeString()

            holder.clImages._setImages(holder.llImages, null, model.files)

            // The discounted price goes to tvPrice together with ivIconPrice, while the regular
            // price above is set with no icon.
            holder.tvPrice._setPrice(model.discountedPrice, holder.ivIconPrice)

            holder.tvStartTime._setDateTime(model.startTime)

            // Every field is assigned on each bind, so a recycled card is overwritten with the new
            // offer's values rather than the previous one's.
            holder.tvDate._setDateTime(model.time)
        }
    }

}
