/*
 * Runs the screen where the user picks a tender location filter: a segmented control switches
 * between customer and contractor locations, a list shows the filters, and the chosen one is drawn
 * on the map. The presenter fills the screen through setLocationFilters. The adapter's current
 * items, selection and type go back to the presenter from the save button and from every onPause,
 * so leaving the screen any way persists the state. Returning from the create screen reloads
 * everything from the presenter.
 */
package com.alsavo.auction.view.filters.tender

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.LocationFilterAdapter
import com.alsavo.auction.adapters.SelectionStrategy
import com.alsavo.auction.base.BaseMapActivity
import com.alsavo.auction.data.model.entity.LocationEntity.LocationType
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.create.CreateLocFilterActivity
import com.google.android.gms.maps.GoogleMap
import kotlinx.android.synthetic.main.activity_filter_location_for_tenders.*
import moxy.presenter.InjectPresenter

class LocationFilterForTendersActivity :
    BaseMapActivity(),
    LocationFilterForTendersFragmentView,
    BaseAdapter.OnLocationFilterClickListener {

    @InjectPresenter
    lateinit var presenter: LocationFilterForTendersActivityPresenter

    /**
     * Built on first use; it starts on the CUSTOMER type with an empty set, and its lambda lets
     * the adapter close the screen through saveLocationAndExit.
     */
    private val locFilterAdapter: LocationFilterAdapter by lazy {
        LocationFilterAdapter(
            this,
            { saveLocationAndExit() },
            null,
            LocationType.CUSTOMER,
            HashSet<Int>(),
            SelectionStrategy.NONE_TENDER
        )
    }

    override val layoutId: Int = R.layout.activity_filter_location_for_tenders


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(toolbar)
        initLocationsBlock()
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = getString(R.string.ab_select_location)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * The map may become ready after the filters were set, so an existing selection is drawn here;
     * showSelectedLocation skips drawing while googleMap is null.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        locFilterAdapter.getSelectedLocation()?.let { showSelectedLocation(it) }
    }

    override fun initListeners() {
        btnSave.apply {
            setOnClickListener {
                onSaveLocations()
                // Saving happens before finishing; onPause will save the same state again.
                finishActivity()
            }
        }
    }

    private fun onSaveLocations() {
        presenter.saveLocations(
            locFilterAdapter.items,
            locFilterAdapter.selectedLocationFilter,
            locFilterAdapter.selectedLocationType
        )
    }

    private fun initLocationsBlock() {
        rvLocationFilter.apply {
            ThemeHelper.setDividerToRecycleView(this, R.dimen.divider_recycler_view)
            layoutManager = LinearLayoutManager(this@LocationFilterForTendersActivity, LinearLayoutManager.VERTICAL, false)
            adapter = locFilterAdapter
        }
        // The listener maps position 1 to CONTRACTOR and any other position to CUSTOMER. Switching
        // type clears both the map and the adapter's selection.
        sbgFilter.setOnClickedButtonListener {
            // Button position 1 is the contractor segment
            val selectedType = when (it) {
                1 -> LocationType.CONTRACTOR
                else -> LocationType.CUSTOMER
            }
            clearGoogleMap()
            selectLocationType(selectedType)
        }

    }

    override fun setLocationFilters(
        list: List<LocationFilterEntity>,
        selectedLocationFilter: Int?,
        selectedLocationType: LocationType
    ) {
        locFilterAdapter.setItems(list)
        // Order matters: selectLocationType clears the adapter's selection, so setSelected must
        // run after it or the restored selection would be lost.
        selectLocationType(selectedLocationType)
        locFilterAdapter.setSelected(selectedLocationFilter)

    }

    private fun selectLocationType(locationType: LocationType) {
        // The type's value is used directly as the segment index, so it must match the mapping in
        // the click listener above.
        sbgFilter.position = locationType.value
        locFilterAdapter.selectedLocationType = locationType
        locFilterAdapter.clearSelected()
        // The whole list is redrawn because the adapter filters or renders its items by
        // selectedLocationType.
        locFilterAdapter.notifyDataSetChanged()
        clearGoogleMap()
    }

    private fun showSelectedLocation(locFilter: LocationFilterEntity) {
        if (googleMap != null) {
            clearGoogleMap()
            // Contractor locations get a plain marker. Every other type gets a marker with radius
            // plus a circle. The camera is then refitted to whatever was added.
            when (locFilterAdapter.selectedLocationType) {
                LocationType.CONTRACTOR -> {
                    addMarker(MapHelper._createMarkerOptions(this, locFilter))
                }
                else -> {
                    addMarker(MapHelper._createMarkerOptionsWithRadius(this, locFilter))
                    addCircle(MapHelper._createCircleOptions(this, locFilter))
                }
            }
            updateCamera()
        }
    }

    /**
     * This does not save directly. The finish triggers onPause, which calls onSaveLocations.
     */
    fun saveLocationAndExit() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    //Show create location filter activity
    override fun onLocationFilterItemAddClick(selectedLocationType: LocationType) {
        // Starting this activity pauses the current one, so the current selection is saved before
        // the create screen opens.
        startActivityForResult(
            CreateLocFilterActivity.getIntent(
                this,
                selectedLocationType
            ),
            RequestCode.LOCATIONS
        )
    }

    override fun onPause() {
        super.onPause()
        onSaveLocations()
    }

    override fun onLocationFilterItemClick(item: LocationFilterEntity, position: Int) {
        super.onLocationFilterItemClick(item, position)
        showSelectedLocation(item)
    }

    override fun onLocationFilterItemRemoveClick(item: LocationFilterEntity, position: Int) {
        super.onLocationFilterItemRemoveClick(item, position)
        clearGoogleMap()
        updateCamera()
    }

    /**
     * Reloads for any request or result code. setLocationFilters then reapplies the stored type
     * and selection, so these must already be saved, which onPause ensures.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.loadLocations()
    }

    /**
     * Back always reports RESULT_OK instead of a cancel.
     */
    override fun onBackPressed() {
        saveLocationAndExit()
    }


    companion object {
        const val TAG = "LocationFilterForTendersActivity"
        /**
         * The intent carries no extras; all state comes from the presenter.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, LocationFilterForTendersActivity::class.java)
        }
    }
}
