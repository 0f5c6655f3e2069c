/*
 * Lets the user pick a saved location filter and a location type (customer, contractor or both),
 * and draws the picked filter on a map. The presenter sends the stored list, selected index and
 * type to setLocationFilters, which loads them into the adapter. After that, segment clicks and
 * item clicks change the adapter's state and redraw the map. The adapter holds the current
 * selection, and onPause writes it back through the presenter. So leaving the screen saves the
 * state, whether by back, by the adapter's exit callback or by opening the create screen.
 */
package com.alsavo.auction.view.filters.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.LocationFilterAdapter
import com.alsavo.auction.base.BaseMapActivity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.view.create.CreateLocFilterActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.android.synthetic.main.activity_filter_location.*
import moxy.presenter.InjectPresenter

class LocationFilterActivity : BaseMapActivity(),
    LocationFilterFragmentView, BaseAdapter.OnLocationFilterClickListener, OnMapReadyCallback {

    companion object {
        const val TAG = "LocationFilterActivity"

        fun getIntent(context: Context) = Intent(context, LocationFilterActivity::class.java)
    }

    @InjectPresenter
    lateinit var presenter: LocationFilterActivityPresenter

    override val layoutId: Int
        get() = R.layout.activity_filter_location

    /**
     * Built on first use with the customer type; its callback closes the screen through
     * saveLocationAndExit, the same path back takes.
     */
    private val locFilterAdapter by lazy {
        LocationFilterAdapter(this, { saveLocationAndExit() }, null, LocationEntity.LocationType.CUSTOMER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(findViewById(R.id.toolbar))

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
     * The map can become ready after the presenter has delivered a selection, and
     * showSelectedLocation draws nothing while googleMap is null, so the current selection is
     * drawn here once the map exists.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)

        locFilterAdapter.getSelectedLocation()?.let { showSelectedLocation(it) }
    }

    private fun onSaveLocations() {
        presenter.saveLocations(
            locFilterAdapter.items, locFilterAdapter.selectedLocationFilter,
            locFilterAdapter.selectedLocationType
        )
    }

    private fun initLocationsBlock() {
        ThemeHelper.setDividerToRecycleView(rvLocationFilter, R.dimen.divider_recycler_view)
        rvLocationFilter.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvLocationFilter.adapter = locFilterAdapter

        // Segment positions: 1 = contractor, 2 = both, anything else = customer
        sbgFilter.setOnClickedButtonListener {
            // For example, a click on segment 2 gives BOTH, while segment 0 or any unlisted index
            // falls back to CUSTOMER.
            val type = when (it) {
                1 -> LocationEntity.LocationType.CONTRACTOR
                2 -> LocationEntity.LocationType.BOTH
                else -> LocationEntity.LocationType.CUSTOMER
            }
            clearGoogleMap()
            selectLocationType(type)
        }
    }

    /**
     * Order matters: selectLocationType clears the adapter's selection, so the stored index is
     * restored only after it; swapping the two calls would leave nothing selected.
     */
    override fun setLocationFilters(list: List<LocationFilterEntity>, selectedLocationFilter: Int?,
                                    selectedLocationType: LocationEntity.LocationType) {
        locFilterAdapter.setItems(list)

        selectLocationType(selectedLocationType)

        locFilterAdapter.setSelected(selectedLocationFilter)
    }

    private fun selectLocationType(locationType: LocationEntity.LocationType) {
        // The segment position comes from the type's value, so the control follows the type even
        // when the change comes from the presenter rather than a click.
        sbgFilter.setPosition(locationType.value)
        locFilterAdapter.selectedLocationType = locationType
        // After switching type, no filter is selected and the map stays empty until the user picks
        // again.
        locFilterAdapter.clearSelected()
        locFilterAdapter.notifyDataSetChanged()
        clearGoogleMap()
    }

    private fun showSelectedLocation(item: LocationFilterEntity) {
        googleMap?.let {
            clearGoogleMap()
            // Customer draws a plain marker; contractor and both draw the radius marker plus a
            // circle, and then the camera is updated.
            when (locFilterAdapter.selectedLocationType) {
                LocationEntity.LocationType.CUSTOMER -> {
                    addMarker(MapHelper._createMarkerOptions(this, item))
                }
                else -> {
                    addMarker(MapHelper._createMarkerOptionsWithRadius(this, item))
                    addCircle(MapHelper._createCircleOptions(this, item))
                }
            }
            updateCamera()
        }
    }

    override fun onLocationFilterItemAddClick(selectedLocationType: LocationEntity.LocationType) {
        // The create screen gets the currently selected type; its return is handled in
        // onActivityResult.
        startActivityForResult(CreateLocFilterActivity.getIntent(this, selectedLocationType), RequestCode.LOCATIONS)
    }

    /**
     * Runs on every pause, including when the create screen opens and when the activity finishes,
     * so edits are stored before either.
     */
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
        // The map is cleared whether or not the removed item was the one shown.
        clearGoogleMap()
        updateCamera()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for any request and result code, so a filter added on the create screen appears
        // in the list.
        presenter.loadLocations()
    }

    /**
     * Super is not called: back reports RESULT_OK and finishes, and the save itself happens in
     * onPause.
     */
    override fun onBackPressed() {
        saveLocationAndExit()
    }

    fun saveLocationAndExit() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
