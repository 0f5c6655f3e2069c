/*
 * Shows a list of image URLs as photo rows. Each bound row loads its URL into rivPhoto through
 * Glide, using the default request options from ThemeHelper. A tap on the photo reports the URL
 * and its position to the listener passed in at construction.
 */
package com.alsavo.auction.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.utils.helper.ThemeHelper

class ImageAdapter(
    private val onPreviewClickClick: BaseAdapter.OnItemClickListener<String>
) :
    BaseAdapter<String, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.cv_photo, parent, false))
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val rivPhoto: ImageView = view.findViewById(R.id.rivPhoto)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val url = list[position]
        // The cast holds because onCreateViewHolder only ever creates Holder.
        with(holder as Holder){
            Glide.with(itemView.context).applyDefaultRequestOptions(ThemeHelper.glideDefaultRequestOptions)
                .load(url)
                .into(rivPhoto)
            rivPhoto.setOnClickListener { onPreviewClickClick.onItemPhotoClick(
                url, position) }
        }
    }
}
