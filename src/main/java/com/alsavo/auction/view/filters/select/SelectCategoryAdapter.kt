/*
 * Keeps every category in base and shows a derived list of headers and visible items; tapping a
 * header expands or collapses the items under it. Header clicks flip isVisible flags in base and
 * rebuild the shown list from it. The filter either restores the _toWatches result of base or
 * shows a flat list of matching items. Because both paths change flags on the shared entities,
 * base carries the state that the activity saves.
 */
package com.alsavo.auction.view.filters.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.utils._setCategory
import com.alsavo.auction.utils._setVisible
import com.alsavo.auction.view.filters.category._toHeaders
import com.alsavo.auction.view.filters.category._toWatches

@Suppress("DEPRECATION")
class SelectCategoryAdapter(var onItemClickListener: BaseAdapter.OnItemClickListener<CategoryEntity>) :
    BaseAdapter<CategoryEntity, RecyclerView.ViewHolder>(), Filterable {

    /**
     * Unfiltered copy of every entity, headers included, from which header clicks and filtering
     * rebuild the shown list.
     */
    val base = ArrayList<CategoryEntity>()

    override fun setItems(newList: List<CategoryEntity>) {
        super.setItems(newList)

        base.clear()
        base.addAll(newList as List<CategoryEntity>)

        super.setItems((list as List<CategoryEntity>)._toHeaders())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cv_select_category, parent, false)

        return Holder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item: CategoryEntity = list[position] as CategoryEntity
        // Holders are not recycled, so view state set on one row never carries over to another;
        // ivBottomGap, for example, is only ever hidden here.
        viewHolder.setIsRecyclable(false)

        val holder = viewHolder as Holder
        if (item.isHeader) {
            val view = holder.clCategory
            view._setCategory(
                entity = item,
                tvCategory = holder.tvCategory,
                ivCategoryIcon = holder.ivCategoryIcon,
                ivCategoryBackground = holder.ivCategoryBackground
            )

            if (position == 0) {
                holder.ivHeaderGap._setVisible(false)
            } else {
                holder.ivHeaderGap._setVisible(true)
            }

            holder.clCategory._setVisible(true)

            // Expands or collapses the header's items and rebuilds the shown list
            holder.clCategory.setOnClickListener {
                // The rebuild starts from base rather than the shown list, so any filter is
                // dropped. Example: with base [H1, a, b, H2, c] all visible, tapping H1 gives [H1,
                // H2, c].
                changeBaseVisible(item)
                list.clear()
                base.forEach {
                    if (it.isHeader || it.isVisible)
                        list.add(it)
                }

                notifyDataSetChanged()
            }
        } else if (item.isVisible) {
            holder.tvItem.text = item.title
            var isMarginEndRequired = false

            // The bottom gap is hidden for the last item in the list or before a header, e.g. b in
            // [H1, a, b, H2].
            val element = list.getOrNull(position + 1) as CategoryEntity?
            if (element != null && !element.isHeader)
                isMarginEndRequired = true

            if (!isMarginEndRequired)
                holder.ivBottomGap._setVisible(isMarginEndRequired)

            holder.clItem._setVisible(true)

            holder.tvItem.setOnClickListener {
                onItemClickListener.onItemClick(item, position)
            }
        }

    }

    // Toggles visibility of the items following the given header up to the next header,
    // returns how many items were toggled
    private fun changeBaseVisible(item: CategoryEntity): Int {
        // indexOf compares with equals, so the first equal entity is taken; a header not in base
        // toggles nothing and returns 0.
        var oldPosition = base.indexOf(item)

        if (oldPosition == -1)
            return 0

        var count = 0
        // Stops at the next header, so only this group flips. Example: [H1, a, b, H2, c] from H1
        // flips a and b and returns 2.
        for (i in (oldPosition + 1) until base.size) {
            val element = base[i]
            if (!element.isHeader) {
                element.isVisible = !element.isVisible
                count++
            } else
                break
        }
        return count
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val resultList = ArrayList<CategoryEntity>()

                if (constraint == null || constraint.isEmpty())
                    resultList.addAll(base._toWatches())
                else {
                    val constraintString = constraint.toString()
                    base.forEach {
                        // Case-insensitive substring match on titles. Headers never match, and
                        // matches are marked visible in base, so they stay shown once headers
                        // return.
                        if (!it.isHeader && it.title.contains(constraintString, true)) {
                            it.isVisible = true
                            resultList.add(it)
                        }
                    }
                }

                return FilterResults().apply {
                    values = resultList
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                list.clear()
                // A missing or differently typed result leaves the list empty instead of failing.
                list.addAll(results?.values as? MutableList<CategoryEntity> ?: ArrayList())
                notifyDataSetChanged()
            }

        }
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvItem = view.findViewById<TextView>(R.id.tvItem)
        val ivHeaderGap = view.findViewById<ImageView>(R.id.ivHeaderGap)
        val clCategory = view.findViewById<ConstraintLayout>(R.id.clCategory)
        val clItem = view.findViewById<LinearLayout>(R.id.clItem)
        val ivBottomGap = view.findViewById<ImageView>(R.id.ivBottomGap)
        val tvCategory = view.findViewById<TextView>(R.id.tvCategory)
        val ivCategoryIcon = view.findViewById<ImageView>(R.id.ivCategoryIcon)
        val ivCategoryBackground = view.findViewById<ImageView>(R.id.ivCategoryBackground)

    }
}
