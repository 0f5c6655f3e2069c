/*
 * Shows a row of photo previews built from a list of strings, followed by one extra add tile.
 * getItemCount reports one more than the list size, and getItemViewType marks the position equal
 * to the list size as the add tile. onCreateViewHolder uses that type to pick the layout, and
 * onBindViewHolder uses the same position test to choose between loading a photo and wiring the
 * add callback. All user actions are passed to the OnPreviewClickListener.
 */
package com.alsavo.auction.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.utils.helper.ThemeHelper

class PreviewsWithAddAdapter(
    val onPreviewClickListener: OnPreviewClickListener
) : BaseAdapter<String, ViewHolder>() {

    inner class Holder(view: View) : ViewHolder(view) {
        val rivPhoto: ImageView = view.findViewById(R.id.rivPhoto)
        val ivRemove: ImageView = view.findViewById(R.id.ivRemove)
        val ivClick: ImageView = view.findViewById(R.id.ivClick)
    }

    inner class HolderPlus(view: View) : ViewHolder(view)


    /**
     * Any type other than VIEW_TYPE_ITEM gets the add layout, so only the trailing position gets a
     * HolderPlus.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return when (viewType) {
            VIEW_TYPE_ITEM -> Holder(
                LayoutInflater.from(parent.context).inflate(
                    ITEM_LAYOUT_ID,
                    parent,
                    false
                )
            )

            else -> HolderPlus(
                LayoutInflater.from(parent.context).inflate(
                    LAST_ITEM_LAYOUT_ID,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position == list.size identifies the trailing add tile, which has no backing list
        // entry.
        if (position != list.size) {
            // The cast to Holder holds because getItemViewType gives VIEW_TYPE_ITEM to every
            // position below list.size.
            list[position].also {
                (holder as Holder).apply {
                    Glide.with(itemView.context)
                        .applyDefaultRequestOptions(ThemeHelper.glideDefaultRequestOptions)
                        .load(it)
                        .into(rivPhoto)

                    ivClick.setOnClickListener { _ ->
                        onPreviewClickListener.onItemClick(it)
                    }


                    // The item is removed from the adapter first, and only then does the listener
                    // receive the removed string.
                    ivRemove.setOnClickListener { _ ->
                        removeItemAt(position)
                        onPreviewClickListener.onItemRemove(it)
                    }

                }
            }
        } else {
            holder.itemView.setOnClickListener {
                onPreviewClickListener.onItemAddClick()
            }
        }
    }

    /**
     * For example, with two photos the count is 3: positions 0 and 1 are photos, and position 2
     * equals list.size, so it becomes the add tile.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == list.size)
            VIEW_TYPE_LAST
        else
            VIEW_TYPE_ITEM
    }

    // One extra trailing item for the "add" button
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }
}

private const val ITEM_LAYOUT_ID = R.layout.cv_photo_with_delete

private const val LAST_ITEM_LAYOUT_ID = R.layout.cv_add

private const val VIEW_TYPE_ITEM = 1

private const val VIEW_TYPE_LAST = 2
