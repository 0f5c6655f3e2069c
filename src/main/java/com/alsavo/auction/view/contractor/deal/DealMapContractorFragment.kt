/*
 * Shows one deal's location on a map as a custom marker and lets the user jump to that spot
 * through the call-a-taxi button. The deal, a list of locations and the user's location come in as
 * serializable arguments set by newInstance. They are read lazily on first use. When the map
 * reports ready, onMapReady adds the deal marker and then updates the camera. The Moxy-injected
 * presenter adds no behaviour here.
 */
package com.alsavo.auction.view.contractor.deal

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.alsavo.auction.R
import com.alsavo.auction.base.BaseMapFragment
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.utils.MapHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import moxy.presenter.InjectPresenter

class DealMapContractorFragment : BaseMapFragment(), DealMapContractorFragmentView, OnMapReadyCallback {

    override val layoutId = R.layout.fragment_contractor_deal_map

    @InjectPresenter
    lateinit var presenter: DealMapContractorFragmentPresenter

    companion object {

        const val TAG = "DealMapContractorFragment"
        const val ARG_DEAL = "ARG_DEAL"
        const val ARG_LOCATIONS_LIST = "ARG_LOCATIONS_LIST"
        const val ARG_MY_LOCATION = "ARG_MY_LOCATION"

        fun newInstance(
            deal: DealEntity,
            locationsList: java.util.ArrayList<LocationEntity>,
            myLocation: LocationEntity
        ) = DealMapContractorFragment().apply {
            // Every value must be Serializable, and each key must match the one used by the lazy
            // readers below.
            arguments = Bundle().apply {
                putSerializable(ARG_DEAL, deal)
                putSerializable(ARG_LOCATIONS_LIST, locationsList)
                putSerializable(ARG_MY_LOCATION, myLocation)
            }
        }
    }


    /**
     * Lazy, so the bundle is read only on first use; the !! throws if the fragment was created
     * without arguments.
     */
    private val dealExtra by lazy { arguments!!.getSerializable(ARG_DEAL) as DealEntity }
    private val locationsExtra by lazy { (arguments?.getSerializable(ARG_LOCATIONS_LIST)) as ArrayList<LocationEntity> }
    private val myLocationExtra by lazy { arguments!!.getSerializable(ARG_MY_LOCATION) as LocationEntity }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BaseMapFragment already asks the map for onMapReady; a second request drew the marker twice.

        requireView().findViewById<Button>(R.id.btnCallATaxi).setOnClickListener {
            // Always targets the deal's location, converted to map coordinates.
            gotoGoogleMap(dealExtra.location._toLatLng())
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        // Runs only after the base handler, so drawing waits for the map to be ready.
        showLocations()
    }


    private fun showLocations() {
        // Only the deal's own location gets a marker here.
        addMarker(createDealMapMarker(dealExtra.location))

        updateCamera()
    }

    fun createDealMapMarker(locationEntity: LocationEntity): MarkerOptions {
        // The address is put into an inflated view, which is rendered to a bitmap and used as the
        // marker icon at lat/lng; context!! throws if the fragment is detached.
        val inflatedView = MapHelper.createCustomerView(context!!, locationEntity.address)
        return MapHelper.createMarkerOption(
            LatLng(locationEntity.lat, locationEntity.lng),
            MapHelper.createBitmapFromView(context!!, inflatedView)
        )
    }

}
