/*
 * Supplies DiffUtil with sizes and comparisons for an old and a new TenderEntity list, identifying
 * tenders only by their id.
 */
package com.alsavo.auction.utils.diffutils

import androidx.recyclerview.widget.DiffUtil
import com.alsavo.auction.data.model.entity.TenderEntity

class TenderDiffUtils(
    private val oldArray: List<TenderEntity>,
    private val newArray: List<TenderEntity>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldArray.size
    }

    override fun getNewListSize(): Int {
        return newArray.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldArray[oldItemPosition].id == newArray[newItemPosition].id
    }

    /**
     * Content equality falls back to id equality, so only added, removed or moved tenders produce
     * updates.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

}
