/*
 * Holds a mutable item list behind a RecyclerView adapter that subclasses read when binding, with
 * operations to replace, insert, append and remove items. When useDiffUtils is set, setItems,
 * addItem and addAllItem compare the old and new contents with BaseDiffUtils and dispatch only the
 * resulting changes; otherwise they, like removeItemAt, refresh the whole data set.
 * setClickListener routes click and long-click on a bound view to the optional listener. Two
 * listener interfaces with no-op defaults let callers override only the callbacks they need.
 */
package com.alsavo.auction.adapters

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.utils.diffutils.BaseDiffUtils

abstract class BaseAdapter<E, VH : RecyclerView.ViewHolder>(
    private val onItemClickListener: OnItemClickListener<E>? = null,
    private val useDiffUtils: Boolean = false,
) : RecyclerView.Adapter<VH>() {
   /**
    * Adapter state read by subclasses in onBindViewHolder; every change here needs a matching
    * notify call to keep the RecyclerView in step.
    */
   protected val list: ArrayList<E> = arrayListOf()

   open fun setItems(newList: List<E>) {
      if (useDiffUtils) {
         // The diff must be computed before list is cleared, because BaseDiffUtils receives the
         // live list as the old contents.
         val diffResult = DiffUtil.calculateDiff(BaseDiffUtils<E>(list, newList))
         list.clear()
         list.addAll(newList)
         diffResult.dispatchUpdatesTo(this)
      } else {
         list.clear()
         list.addAll(newList)
         notifyDataSetChanged()
      }
   }

   /**
    * The default appends after the current last item.
    */
   fun addItem(entity: E, position: Int = list.size) {
      if (useDiffUtils) {
         var newList = ArrayList<E>(list)
         // Position must be in 0..list.size, or add throws IndexOutOfBoundsException.
         newList.add(position, entity)
         val diffResult = DiffUtil.calculateDiff(BaseDiffUtils<E>(list, newList))
         list.clear()
         list.addAll(newList)
         diffResult.dispatchUpdatesTo(this)
         // Items after the insertion point have shifted, so rebind them
         for (i in position until list.size) {
            notifyItemChanged(i)
         }
      } else {
         list.add(position, entity)
         notifyDataSetChanged()
      }
   }

   fun addAllItem(newList: List<E>) {
      if (useDiffUtils) {
         // A copy is needed because list itself is mutated before the diff runs.
         val oldList = ArrayList(list)
         list.addAll(newList)
         val diffResult = DiffUtil.calculateDiff(BaseDiffUtils<E>(oldList, list))
         diffResult.dispatchUpdatesTo(this)
      } else {
         list.addAll(newList)
         notifyDataSetChanged()
      }
   }

   fun removeItemAt(position: Int) {
      // Always a full refresh, even with useDiffUtils set; an out-of-range position throws.
      list.removeAt(position)
      notifyDataSetChanged()
   }

   fun getItem(position: Int) = list[position]
   /**
    * Returns the live list, so changes made through it skip any notification.
    */
   val items get() = list

   override fun getItemCount() = list.size

   fun setClickListener(
      clickView: View,
      item: E,
      position: Int,
      animatedView: View? = null,
   ) {
      // With no listener, no click handlers are attached to clickView.
      onItemClickListener?.let {
         clickView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
               // Item and position are the values captured when this was bound.
               onItemClickListener.onItemClick(item, position)
            }
         })
         clickView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
               return onItemClickListener.onItemLongClick(item, position)
            }
         })
      }
   }

   interface OnItemClickListener<E> {
      fun onItemClick(item: E, position: Int) {}

      fun onItemPhotoClick(item: E, position: Int) {}

      /**
       * Returning true consumes the long press, so no click follows it.
       */
      fun onItemLongClick(item: E, position: Int) = true
   }

   interface OnLocationFilterClickListener {
      fun onLocationFilterItemClick(item: LocationFilterEntity, position: Int) {}

      fun onLocationFilterItemPlusClick(item: LocationFilterEntity, position: Int) {}

      fun onLocationFilterItemMinusClick(item: LocationFilterEntity, position: Int) {}

      fun onLocationFilterItemRemoveClick(item: LocationFilterEntity, position: Int) {}

      fun onLocationFilterItemAddClick(selectedLocationType: LocationEntity.LocationType) {}

      fun onLocationFilterRadiusChanged(
         item: LocationFilterEntity,
         progress: Int,
      ) {
      }

      fun onLocationFilterUpdate(item: LocationFilterEntity) {}
   }
}
