/*
 * Shows a tender's locations on a map. newInstance packs a title and a serializable list of
 * LocationEntity into the arguments. Once the map is ready, each location becomes a marker and the
 * camera is updated.
 */
package com.alsavo.auction.view.contractor.tender

import android.os.Bundle

import com.alsavo.auction.R
import com.alsavo.auction.base.BaseMapFragment
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.utils.MapHelper
import com.google.android.gms.maps.GoogleMap

import moxy.presenter.InjectPresenter

class TenderMapContractorFragment : BaseMapFragment(), TenderMapContractorFragmentView {

    companion object {
        const val TAG = "TenderMapContractorFragment"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_LOCATIONS = "ARG_LOCATIONS"

        fun newInstance(title: String, locations: ArrayList<LocationEntity>): TenderMapContractorFragment {
            val fragment = TenderMapContractorFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putSerializable(ARG_LOCATIONS, locations)
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: TenderMapContractorFragmentPresenter

    override val layoutId: Int = R.layout.fragment_customer_tender_map

    private val title: String? by lazy {
        arguments!!.getString(ARG_TITLE)
    }

    private val locations: ArrayList<LocationEntity> by lazy {
        // If the arguments or the key are missing, the cast of null to the non-null list type
        // throws instead of giving an empty list.
        arguments?.getSerializable(ARG_LOCATIONS) as ArrayList<LocationEntity>
    }

    private fun showLocations() {
        // Adds one marker per location, and none for an empty list. context!! throws if the
        // fragment is detached.
        locations.forEach { addMarker(MapHelper.createMarker(context!!, it)) }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        // Markers are placed only after the base class has handled the ready map, and the camera
        // is updated last.
        showLocations()
        updateCamera()
    }
}
