/*
 * Shows the location filters as a list, followed by one extra row holding the add and save
 * buttons. Tapping a row updates the selection according to the selection strategy and location
 * type. Dragging a row's seek bar sets that filter's radius. Selection is kept in two places: the
 * `selected` id set and the single `selectedLocationFilter` id. Every tap, drag or removal reports
 * to the listener and then redraws the whole list, so the icons and seek-bar visibility are
 * recomputed from that shared state.
 */
package com.alsavo.auction.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.utils._setVisible
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * Converts a stored distance to seek-bar progress in thousands, e.g. 5000.0 becomes 5.0f;
 * onStopTrackingTouch multiplies by 1000 to convert back.
 */
private fun Double._toProgress() = (this / 1000).toFloat()

private const val VIEW_TYPE_ITEM = 1
private const val VIEW_TYPE_ADD = 2

/**
 * selectedLocationFilter holds the most recently chosen id, while `selected` may hold several ids
 * in the toggle modes; a row counts as selected if either one matches it.
 */
class LocationFilterAdapter(
    private val onLocationFilterClickListener: BaseAdapter.OnLocationFilterClickListener? = null,
    private val onLocationSaveClick: (Boolean) -> Unit,
    var selectedLocationFilter: Int?,
    var selectedLocationType: LocationEntity.LocationType,
    private val selected: HashSet<Int> = HashSet(),
    private val selectionStrategy: SelectionStrategy = SelectionStrategy.NONE_OFFER
) : BaseAdapter<LocationFilterEntity, RecyclerView.ViewHolder>() {

    // One extra row at the end for the add/save buttons
    override fun getItemCount() = super.getItemCount() + 1

    override fun getItemViewType(position: Int): Int {
        // The add row sits just past the last item, e.g. with three items positions 0 to 2 are
        // items and position 3 is the add row.
        return if (position == list.size) VIEW_TYPE_ADD else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.cv_location_filter,
                    parent, false
                )
                FullHolder(itemView)
            }

            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.cv_location_add,
                    parent, false
                )
                AddHolder(itemView)
            }
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is FullHolder -> createFullView(holder, position)
            is AddHolder -> createAddView(holder)
        }
    }

    private fun createFullView(
        holder: FullHolder,
        position: Int,
    ) {
        val item = list[position]
        val itemView = holder.itemView
        holder.tvAddress.text = item.title
        holder.sbRadius.setProgress(item.distance._toProgress())

        itemView.setOnClickListener {
            select(item, position)
        }

        holder.tvAddress.setOnClickListener {
            select(item, position)
        }

        // Removing any row clears the single selection even when another row was the selected one;
        // the id is dropped from the set before the row is removed, and the listener then gets the
        // removed item with its old position.
        holder.ivRemove.setOnClickListener {
            selectedLocationFilter = null
            selected.remove(item.id)
            removeItemAt(position)
            notifyDataSetChanged()
            onLocationFilterClickListener?.onLocationFilterItemRemoveClick(item, position)
        }

        // Shows the radius bar for CONTRACTOR under TENDER and NONE_OFFER, and for CUSTOMER under
        // OFFER and NONE_TENDER; for any other location type the bar's visibility is left
        // unchanged.
        when(selectionStrategy) {
            SelectionStrategy.TENDER -> {
                when(selectedLocationType){
                    LocationEntity.LocationType.CUSTOMER -> holder.sbRadius._setVisible(false)
                    LocationEntity.LocationType.CONTRACTOR -> holder.sbRadius._setVisible(true)
                    else -> {}
                }
            }

            SelectionStrategy.OFFER -> {
                when(selectedLocationType){
                    LocationEntity.LocationType.CUSTOMER -> holder.sbRadius._setVisible(true)
                    LocationEntity.LocationType.CONTRACTOR -> holder.sbRadius._setVisible(false)
                    else -> {}
                }
            }

            SelectionStrategy.NONE_OFFER -> {
                when(selectedLocationType){
                    LocationEntity.LocationType.CUSTOMER -> holder.sbRadius._setVisible(false)
                    LocationEntity.LocationType.CONTRACTOR -> holder.sbRadius._setVisible(true)
                    else -> {}
                }
            }

            SelectionStrategy.NONE_TENDER -> {
                when(selectedLocationType){
                    LocationEntity.LocationType.CUSTOMER -> holder.sbRadius._setVisible(true)
                    LocationEntity.LocationType.CONTRACTOR -> holder.sbRadius._setVisible(false)
                    else -> {}
                }
            }

            else -> {}
        }

        // The seek-change listener is attached on every bind, so a drag updates item.distance for
        // the item currently bound to this row.
        holder.sbRadius.run {
            holder.sbRadius.apply {
                setOnSeekChangeListener(object : OnSeekChangeListener {
                    override fun onSeeking(seekParams: SeekParams?) {}

                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                        // The progress is scaled back by 1000, e.g. progress 7 stores 7000.0. The
                        // new value goes straight into the bound item before the listener is told.
                        seekBar?.let { item.distance = it.progress * 1000.0 }
                        onLocationFilterClickListener?.onLocationFilterItemClick(item, position)
                        notifyDataSetChanged()
                    }
                })
            }

        }
        // The null check keeps rows from matching while nothing is single-selected.
        if ((selectedLocationFilter != null && selectedLocationFilter == item.id) || selected.contains(item.id)) {
            holder.ivStatus.setImageResource(R.drawable.ic_iv_map_selected)
        } else {
            holder.ivStatus.setImageResource(R.drawable.ic_iv_map_unselected)
        }
    }

    private fun select(item: LocationFilterEntity, position: Int) {
        when (selectionStrategy) {

            // Single-select modes: the set is emptied first, so only the tapped id stays selected.
            SelectionStrategy.NONE_TENDER,
            SelectionStrategy.NONE_OFFER -> {
                selected.clear()
                selected.add(item.id)
                selectedLocationFilter = item.id
            }

            SelectionStrategy.OFFER -> {
                when (selectedLocationType) {
                    LocationEntity.LocationType.CONTRACTOR -> {
                        selected.clear()
                        selected.add(item.id)
                        selectedLocationFilter = item.id
                    }

                    LocationEntity.LocationType.CUSTOMER -> {
                        // Toggle mode: a failed remove means the id was absent, so it is added.
                        // Untoggling sets selectedLocationFilter to null even when other ids
                        // remain in the set, e.g. with {1, 2} selected, tapping 2 leaves {1} and a
                        // null single selection.
                        if (!selected.remove(item.id)) {
                            selected.add(item.id)
                            selectedLocationFilter = item.id
                        } else {
                            selectedLocationFilter = null
                        }
                    }

                    else -> {}
                }
            }

            SelectionStrategy.TENDER -> {
                when (selectedLocationType) {
                    LocationEntity.LocationType.CUSTOMER -> {
                        selected.clear()
                        selected.add(item.id)
                        selectedLocationFilter = item.id
                    }

                    LocationEntity.LocationType.CONTRACTOR -> {
                        if (!selected.remove(item.id)) {
                            selected.add(item.id)
                            selectedLocationFilter = item.id
                        } else {
                            selectedLocationFilter = null
                        }
                    }

                    else -> {}
                }
            }

            else -> {}
        }
        // Runs for every strategy, including cases that changed nothing, and then rebinds all rows
        // so the status icons match the new state.
        onLocationFilterClickListener?.onLocationFilterItemClick(item, position)
        notifyDataSetChanged()
    }

    private fun createAddView(holder: AddHolder) {
        holder.btnAdd.setOnClickListener {
            // Passes the current location type, so the new location is created for the type this
            // list is showing.
            onLocationFilterClickListener?.onLocationFilterItemAddClick(selectedLocationType)
        }
        holder.btnSave.setOnClickListener {
            onLocationSaveClick(true)
        }
    }

    inner class AddHolder(view: View) : RecyclerView.ViewHolder(view) {
        val btnAdd: Button = view.findViewById(R.id.btnAdd)
        val btnSave: Button = view.findViewById(R.id.btnSave1)
    }

    inner class FullHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvAddress: TextView = view.findViewById(com.alsavo.auction.R.id.etAddress)
        val ivStatus: ImageView = view.findViewById(com.alsavo.auction.R.id.ivStatus)
        val ivRemove: ImageView = view.findViewById(R.id.ivRemove)
        val sbRadius: IndicatorSeekBar = view.findViewById<IndicatorSeekBar>(R.id.sbRadius)
    }

    /**
     * Looks up the single selected id in `items`; returns null if nothing is selected or if no
     * item has that id.
     */
    fun getSelectedLocation(): LocationFilterEntity? {
        if (selectedLocationFilter == null) return null
        return items.firstOrNull { it.id == selectedLocationFilter }
    }

    /**
     * Builds a new list on each call, in `items` order, keeping only items whose id is in the
     * selection set.
     */
    fun getSelected(): ArrayList<LocationFilterEntity> {
        val items = ArrayList<LocationFilterEntity>()
        if (selected.isEmpty()) return items
        items.addAll(this.items.filter { selected.contains(it.id) })
        return items
    }

    fun clearSelected() {
        getSelected().clear()
        // Resets both selection stores. No redraw is requested here, so rows only show the change
        // on their next bind.
        selected.clear()
        selectedLocationFilter = null
    }

    /**
     * A null id is ignored. Other ids are added without clearing the set, so earlier selections
     * stay in place.
     */
    fun setSelected(locationID: Int?) {
        locationID?.let {
            selectedLocationFilter = locationID
            selected.add(locationID)
        }
    }

}
