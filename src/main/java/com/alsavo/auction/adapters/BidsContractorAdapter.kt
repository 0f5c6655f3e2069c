/*
 * Shows TenderEntity items as cards from cv_customer_bids, with title, waiting bid count, images,
 * the user's own bid, the lowest price, time and category. It builds on BaseAdapter without diff
 * utils, so every list change redraws all rows. Holder looks its views up once per created row,
 * and onBindViewHolder fills them for each position. getCategoryById is called on every bind to
 * turn categoryId into the CategoryEntity that is displayed.
 */
package com.alsavo.auction.adapters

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
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setImages
import com.alsavo.auction.utils.helper._setPrice

class BidsContractorAdapter(
   onItemClickListener: OnItemClickListener<TenderEntity>,
   private val getCategoryById: (categoryId: Int) -> CategoryEntity,
) :
   BaseAdapter<TenderEntity, BidsContractorAdapter.Holder>(onItemClickListener) {
   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
   ): Holder {
      val view = LayoutInflater.from(parent.context)
         .inflate(R.layout.cv_customer_bids, parent, false)
      return Holder(view)
   }

   inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
      /**
       * View IDs come from two R classes, so each ID must exist in the layout that is inflated,
       * or findViewById returns null and the non-null property throws.
       */
      val tvTitle: TextView = view.findViewById(com.alsavo.auth.R.id.tvTitle)
      val tvWaitingBidsCount: TextView = view.findViewById(R.id.tvWaitingBidsCount)
      val tvMyBid: TextView = view.findViewById(R.id.tvMyBid)
      val tvPrice: TextView = view.findViewById(com.alsavo.auction.R.id.tvPrice)
      val tvNotDisplayed: TextView = view.findViewById(R.id.tvNotDisplayed)
      val tvDate: TextView = view.findViewById(com.alsavo.auction.R.id.tvDate)
      val clImages: ConstraintLayout = view.findViewById(R.id.clImages)
      val llImages: LinearLayout = view.findViewById(R.id.llImages)
      val ivIconPrice: ImageView = view.findViewById(com.alsavo.auction.R.id.ivIconPrice)
      val tvLabelDate: TextView = view.findViewById(R.id.tvLabelDate)
      val clCategory: ConstraintLayout = view.findViewById(com.alsavo.auction.R.id.clCategory)
   }

   override fun onBindViewHolder(
      holder: Holder,
      position: Int,
   ) {
      val item = list[position]
      // The whole row is the target for both click and long-click.
      setClickListener(holder.itemView, item, position, holder.itemView)

      holder.apply {
         tvTitle.text = item.title
         // Shown as the bare number, for example 3 becomes "3".
         tvWaitingBidsCount.text = item.waitingBidsCount.toString()
         clImages._setImages(llImages, tvNotDisplayed, item.files)
         // Null when there is no own bid; the null is passed through to _setPrice.
         tvMyBid._setPrice(item.myBid?.price)
         // The icon view is passed so _setPrice can handle it together with the lowest price,
         // which may be null.
         tvPrice._setPrice(item.lowestPriceEntity?.price, ivIconPrice)
         tvDate._setDateTime(item.time)
         // getCategoryById must return a non-null category for every categoryId it is given.
         clCategory._setCategory(getCategoryById(item.categoryId))
      }
   }
}
