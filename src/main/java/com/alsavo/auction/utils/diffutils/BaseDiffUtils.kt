/*
 * Compares two lists of any element type for DiffUtil, deciding item identity by id for each known
 * entity type. areItemsTheSame dispatches on the runtime type of the old item and casts the new
 * item to that same type. areContentsTheSame reuses that check, so items with equal ids count as
 * unchanged, and only insertions, removals and moves are reported.
 */
package com.alsavo.auction.utils.diffutils

import androidx.recyclerview.widget.DiffUtil
import com.alsavo.auction.data.local.entity.MyLocationCustomer
import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.model.entity.DetailsEntity
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.data.model.entity.TenderEntity

class BaseDiffUtils<V>(
    private val oldArray: List<V>,
    private val newArray: List<V>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The new item at the compared position must have the old item's type, or the cast throws
        // ClassCastException. Strings compare by value. Any other type, including null, returns
        // false, so DiffUtil treats the item as removed and reinserted.
        return when (val old = oldArray[oldItemPosition]) {
            is String -> old == newArray[newItemPosition]
            is TenderEntity -> old.id == (newArray[newItemPosition] as TenderEntity).id
            is BidEntity -> old.id == (newArray[newItemPosition] as BidEntity).id
            is CategoryEntity -> old.id == (newArray[newItemPosition] as CategoryEntity).id
            is LocationEntity -> old.id == (newArray[newItemPosition] as LocationEntity).id
            is DealEntity -> old.id == (newArray[newItemPosition] as DealEntity).id
            is AcceptanceEntity -> old.id == (newArray[newItemPosition] as AcceptanceEntity).id
            is MyLocationCustomer -> old.id == (newArray[newItemPosition] as MyLocationCustomer).id
            is DetailsEntity -> old.id == (newArray[newItemPosition] as DetailsEntity).id
            is OfferEntity -> old.id == (newArray[newItemPosition] as OfferEntity).id
            is FileEntity -> old.id == (newArray[newItemPosition] as FileEntity).id
            else -> false
        }
    }

    override fun getOldListSize() = oldArray.size
    override fun getNewListSize() = newArray.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

}
