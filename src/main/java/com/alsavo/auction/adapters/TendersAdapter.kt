/*
 * Binds TenderEntity items to cv_my_tender rows that show the title, waiting-bid count, attached
 * images, lowest price, date and category. The tender holds only a categoryId, not the category
 * itself. Each bind looks it up through the getCategoryById function supplied by the caller, and
 * passes the result, which may be null, to _setCategory along with whether the tender has passed.
 * Clicks are wired through BaseAdapter's setClickListener.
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
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils.helper._setDateTime
import com.alsavo.auction.utils.helper._setImages
import com.alsavo.auction.utils.helper._setPrice

class TendersAdapter(
    onItemClickListener: BaseAdapter.OnItemClickListener<TenderEntity>,
    private val getCategoryById: (Int) -> CategoryEntity?,
    private val enableDistance: Boolean = false
) :
    BaseAdapter<TenderEntity, TendersAdapter.Holder>(onItemClickListener) {

    /**
     * The inflater comes from the context's system service and is cast to LayoutInflater.
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let { inflater ->
                (inflater as LayoutInflater).inflate(
                    R.layout.cv_my_tender,
                    parent,
                    false
                )
            }
        )

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvCategory: TextView = view.findViewById(R.id.tvCategory)
        val tvWaitingBidsCount: TextView = view.findViewById(R.id.tvWaitingBidsCount)
        val tvBidsCount: TextView = view.findViewById(R.id.tvBidsCount)
        val tvNotDisplayed: TextView = view.findViewById(R.id.tvNotDisplayed)
        val clImages: ConstraintLayout = view.findViewById(R.id.clImages)
        val llImages: LinearLayout = view.findViewById(R.id.llImages)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val ivIconPrice: ImageView = view.findViewById(R.id.ivIconPrice)
        val tvLabelDate: TextView = view.findViewById(R.id.tvLabelDate)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val clCategory: ConstraintLayout = view.findViewById(R.id.clCategory)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        // Holders are never reused, so each row starts from a freshly inflated layout rather than
        // another tender's images or category state.
        holder.setIsRecyclable(false)
        setClickListener(holder.itemView, item, position, holder.itemView)
        holder.tvTitle.text = item.title
        // The count is shown as its plain decimal string, for example 0 becomes "0".
        holder.tvWaitingBidsCount.text = item.waitingBidsCount.toString()
        holder.clImages._setImages(holder.llImages, holder.tvNotDisplayed, item.files)
        // A tender with no lowest price passes null, leaving it to _setPrice to decide how the
        // price text and ivIconPrice appear.
        holder.tvPrice._setPrice(item.lowestPriceEntity?.price, holder.ivIconPrice)
        holder.tvDate._setDateTime(item.time)
        holder.clCategory._setCategory(getCategoryById(item.categoryId), item.isPassed())
    }

}
