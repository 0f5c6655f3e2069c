/*
 * Supplies DiffUtil with list sizes and per-position comparisons for two OfferEntity lists, where
 * offers are identified solely by id.
 */
package com.alsavo.auction.utils.diffutils

import androidx.recyclerview.widget.DiffUtil
import com.alsavo.auction.data.model.entity.OfferEntity

class OfferDiffUtils(
    private val oldArray: List<OfferEntity>,
    private val newArray: List<OfferEntity>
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
     * Reuses the id check, so two offers with the same id count as having the same contents.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

}
