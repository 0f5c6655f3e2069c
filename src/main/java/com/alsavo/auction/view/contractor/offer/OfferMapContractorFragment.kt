/*
 * Draws a list of locations on a map for a contractor. The locations come in as a serialized
 * argument. Once the map is ready, each one gets a marker and a circle whose radius comes from its
 * distance, and then the camera is updated. The presenter does nothing beyond injection.
 */
package com.alsavo.auction.view.contractor.offer

import android.os.Bundle
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseMapFragment
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.view.contractor.deal._toLatLng
import com.alsavo.auction.view.customer.tender._toRadius
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import moxy.presenter.InjectPresenter

private const val ARG_LOCATIONS = "ARG_LOCATIONS"
private const val TAG = "OfferMapContractorFragment"

class OfferMapContractorFragment :BaseMapFragment(), OfferMapContractorFragmentView,
    OnMapReadyCallback {
    @InjectPresenter
    lateinit var presenter: OfferMapContractorFragmentPresenter

    override val layoutId = R.layout.fragment_contractor_offer_map

    /**
     * The cast throws if the fragment was not built by newInstance, because a null or missing
     * argument cannot become a non-null ArrayList.
     */
    private val argLocations  by lazy {
        arguments?.getSerializable(ARG_LOCATIONS) as ArrayList<LocationEntity>
    }

    companion object {

        fun newInstance(locations: ArrayList<LocationEntity>) : OfferMapContractorFragment {
            val fragment = OfferMapContractorFragment()
            val args = Bundle()
            args.putSerializable(ARG_LOCATIONS, locations)
            fragment.arguments = args
            return fragment
        }
    }

    private fun showLocations(){
        argLocations.forEach {
            // context!! requires the fragment to be attached while the shapes are drawn.
            val marker = MapHelper.createMarker(context!!, it)
            addMarker(marker)
            val options = MapHelper._createCircleOptions(
                context!!,
                it._toLatLng(),
                it.distance._toRadius()
            )
            addCircle(options)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        // Shapes are added only once the map is ready, and the camera update comes after all of
        // them.
        showLocations()
        updateCamera()
    }
}
