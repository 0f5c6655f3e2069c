/*
 * Shows saved location filters as map previews, each with a marker at the filter's point, followed
 * by one trailing tile that asks the listener to add a new location. selectedLocationType picks
 * the row layout: CUSTOMER gets the compact preview, and every other type gets the full preview
 * with radius plus and minus buttons. Selection is kept as an entity id in selectedLocationFilter.
 * Every click changes the entity or the adapter state, then calls notifyDataSetChanged so all rows
 * rebind. Rows are marked non-recyclable because each bind starts its MapView lifecycle by hand,
 * and detaching a row tears that map down.
 */
package com.alsavo.auction.view.filters.tender

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.utils.MapHelper
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng

/**
 * View type codes; the values only need to differ from each other.
 */
private const val VIEW_TYPE_ADD = 2
private const val VIEW_TYPE_ITEM = 1

/**
 * selectedLocationType is read in onCreateViewHolder, so it decides the layout of holders created
 * after it changes.
 */
class LocationFilterAdapterForTenders(
    private val onLocationFilterClickListener: BaseAdapter.OnLocationFilterClickListener? = null,
    var selectedLocationFilter: Int?,
    var selectedLocationType: LocationEntity.LocationType
) :  BaseAdapter<LocationFilterEntity, RecyclerView.ViewHolder>() {

    // One extra trailing item for the "add location" button
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The add tile sits one past the last entity: with 3 entities, positions 0 to 2 are map
        // rows and position 3 is the add tile.
        return if (position == list.size) VIEW_TYPE_ADD else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                when (selectedLocationType) {
                    LocationEntity.LocationType.CUSTOMER -> {
                        PartHolder(
                            LayoutInflater.from(parent.context).inflate(R.layout.part_map, parent, false))
                    }
                    else -> {
                        FullHolder(
                            LayoutInflater.from(parent.context).inflate(R.layout.part_full_map, parent, false))
                    }
                }
            }
            else -> {
                AddHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.cv_location_add, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind calls onCreate and onResume on the row's MapView, so the holder must not be
        // handed to another position with that map still running.
        holder.setIsRecyclable(false)
        if (holder is FullHolder) {
            createFullView(holder, position)
        } else if (holder is PartHolder)
            createPartView(holder, position)
        else if (holder is AddHolder)
            createAddView(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Rows are not recyclable, so a detached row is discarded and its map is released here.
        if (holder is PartHolder) {
            holder.mapView.onPause()
            holder.mapView.onDestroy()
        }
    }

    private fun createPartView(holder: PartHolder, position: Int) {
        // The entity label lets the nested lambdas read the entity's id. Inside
        // with(holder.mapView), a bare id would resolve to the view's id instead.
        with(list[position] as LocationFilterEntity) entity@{
            val markerView = MapHelper.createCustomerView(
                holder.itemView.context,
                title
            )
            // The marker icon is drawn from a view that shows the entity's title.
            val markerViewBitmap = MapHelper.createBitmapFromView(
                holder.itemView.context,
                markerView
            )
            val latLng = LatLng(
                lat,
                lng
            )
            with(holder.itemView) {
                val markerOption = MapHelper.createMarkerOption(
                    latLng,
                    markerViewBitmap
                )
                with(holder.mapView) {
                    // Disabling the MapView keeps the preview from taking touches, so taps reach
                    // ivMap instead.
                    isEnabled = false
                    // The MapView must be created and resumed before getMapAsync delivers a map.
                    // Once the map is ready, the callback adds the marker, zooms the camera to the
                    // point and turns zoom off.
                    onCreate(null)
                    onResume()
                    getMapAsync { googleMap ->
                        googleMap.addMarker(markerOption)
                        MapHelper.zoomCamera(googleMap, latLng)
                        MapHelper.disableZoom(googleMap)
                    }
                    holder.ivMap.setOnClickListener {
                        // Selection is stored by entity id, not position. The full rebind then
                        // updates every row's status icon.
                        selectedLocationFilter = this@entity.id
                        notifyDataSetChanged()
                    }
                    holder.ivRemove.setOnClickListener {
                        // The position is captured at bind time. Because notifyDataSetChanged
                        // rebinds every row, each listener gets the current position again.
                        removeItemAt(position)
                        notifyDataSetChanged()
                    }

                    // This layout only sets the selected icon and has no unselected branch.
                    if(selectedLocationFilter != null && selectedLocationFilter == this@entity.id)
                        holder.ivStatus.setImageResource(R.drawable.ic_iv_map_selected)
                }
            }
        }
    }

    private fun createFullView(holder: FullHolder, position: Int) {
        with(list[position] as LocationFilterEntity) entity@{
            val markerView = MapHelper.createCustomerView(
                holder.itemView.context,
                title
            )
            val markerViewBitmap = MapHelper.createBitmapFromView(
                holder.itemView.context,
                markerView
            )
            val latLng = LatLng(
                lat,
                lng
            )
            with(holder.itemView) {
                val markerOption = MapHelper.createMarkerOption(
                    latLng,
                    markerViewBitmap
                )
                with(holder.mapView) {
                    isEnabled = false
                    onCreate(null)
                    onResume()
                    getMapAsync { googleMap ->
                        googleMap.addMarker(markerOption)
                        MapHelper.zoomCamera(googleMap, latLng)
                        MapHelper.disableZoom(googleMap)
                    }
                    // This block repeats the compact-row setup, and the full layout adds the
                    // radius controls below it.
                    holder.ivMap.setOnClickListener {
                        selectedLocationFilter = this@entity.id
                        notifyDataSetChanged()
                    }
                   holder.ivRemove.setOnClickListener {
                        removeItemAt(position)
                        notifyDataSetChanged()
                    }

                    holder.tvPlus.setOnClickListener {
                        // The plus button does nothing once isMaxRadius reports the limit, so the
                        // radius never grows past it.
                        if(isMaxRadius()) return@setOnClickListener
                        withPlusRadius()
                        notifyDataSetChanged()
                    }

                    holder.tvMinus.setOnClickListener {
                        withMinusRadius()
                        notifyDataSetChanged()
                    }

                    // Both states are set explicitly, so the status icon always matches the
                    // current selection.
                    if(selectedLocationFilter == null || selectedLocationFilter != this@entity.id){
                        holder.ivStatus.setImageResource(R.drawable.ic_iv_map_unselected)
                    }else{
                        holder.ivStatus.setImageResource(R.drawable.ic_iv_map_selected)
                    }
                }
            }
        }
    }

    private fun createAddView(holder: AddHolder) {
       val context = holder.itemView.context
       with(holder.itemView) {
           // The add tile is sized to the same square as a map preview.
           layoutParams.height = context.resources.getDimensionPixelOffset(R.dimen.map_preview_size)
           layoutParams.width = context.resources.getDimensionPixelOffset(R.dimen.map_preview_size)
       }
       holder.itemView.setOnClickListener {
           // The current location type is passed so the listener knows which kind of location to
           // add. If there is no listener, the tap does nothing.
           onLocationFilterClickListener?.onLocationFilterItemAddClick(selectedLocationType)
       }
    }

    inner class AddHolder(view: View) : RecyclerView.ViewHolder(view)
    open inner class PartHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mapView: MapView = view.findViewById(R.id.mapView)
        val ivStatus: ImageView = view.findViewById(com.alsavo.auction.R.id.ivStatus)
        val ivMap: ImageView = view.findViewById(R.id.ivMap)
        val ivRemove: ImageView = view.findViewById(R.id.ivRemove)
    }
    /**
     * This holder extends the compact holder with the radius buttons, so createFullView can use
     * all of the compact holder's fields.
     */
    inner class FullHolder(view: View): PartHolder(view) {
        val tvPlus: TextView = view.findViewById(R.id.tvPlus)
        val tvMinus: TextView = view.findViewById(R.id.tvMinus)
    }
}
