/*
 * A RecyclerView adapter that shows AcceptanceEntity items from BaseAdapter's list. Each row shows
 * the contractor's name and photo, plus the deal status as coloured text and an icon. Glide loads
 * the photo with the theme's default request options. The status is turned into a
 * DealEntity.Status and drawn by the _setStatus extension, which hides both status views when no
 * status matches. Row clicks are wired through BaseAdapter.setClickListener with the item and its
 * position.
 */
package com.alsavo.auction.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.utils.helper.ThemeHelper

class AcceptanceAdapter(
    onItemClickListener: BaseAdapter.OnItemClickListener<AcceptanceEntity>? = null
) : BaseAdapter<AcceptanceEntity, AcceptanceAdapter.Holder>(onItemClickListener) {

    /**
     * Each row is inflated from cv_acceptance without attaching it, because RecyclerView attaches
     * it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = parent.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        val view = inflater.inflate(R.layout.cv_acceptance, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]

        // Items without a contractor profile get an empty name and photo, but still get status and
        // click listener.
        val user = item.contractorProfileEntity

        // If the context is null, the row keeps whatever it showed before and gets no new click
        // listener.
        val context = holder.itemView.context ?: return

        holder.tvUserName.text = user?.fullName
        // A null picture URL goes to Glide as well, so a recycled row does not keep the previous
        // contractor's photo.
        Glide.with(context)
                .applyDefaultRequestOptions(ThemeHelper.glideDefaultRequestOptions)
                .load(user?.picture)
                .into(holder.civUser)
        // getStatus maps the raw status value; a null result hides both tvStatus and ivStatus.
        holder.tvStatus._setStatus(DealEntity.Status.getStatus(item.status), holder.ivStatus)


        // The whole row view is the click target.
        setClickListener(holder.itemView, item, position, holder.itemView)
    }

    /**
     * Looks up the four child views once per inflated row so that binding does not search the view
     * tree again.
     */
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvUserName: TextView = view.findViewById(R.id.tvUserName)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val ivStatus: ImageView = view.findViewById(R.id.ivStatus)
        val civUser: ImageView = view.findViewById(R.id.civUser)
    }
}
