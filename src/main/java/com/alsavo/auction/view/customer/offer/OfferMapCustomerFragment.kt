/*
 * Shows on a map the locations given to the fragment. newInstance stores the list in the
 * arguments. When the map is ready, each location gets a marker and a circle around its point,
 * with the radius derived from its distance. updateCamera is called only after all of them are
 * drawn.
 */
package com.alsavo.auction.view.customer.offer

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
private const val TAG = "OfferMapCustomerFragment"

class OfferMapCustomerFragment : BaseMapFragment(), OfferMapCustomerFragmentView, OnMapReadyCallback {

    companion object {
        fun newInstance(locations: ArrayList<LocationEntity>): OfferMapCustomerFragment {
            val fragment = OfferMapCustomerFragment()
            val args = Bundle().also {
                it.putSerializable(ARG_LOCATIONS, locations)
            }

            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: OfferMapCustomerFragmentPresenter
    override val layoutId: Int = R.layout.fragment_customer_offer_map

    /**
     * Read lazily on first use and cast to ArrayList<LocationEntity>; it throws there if the
     * fragment was not built through newInstance.
     */
    private val argLocations by lazy { arguments?.getSerializable(ARG_LOCATIONS) as ArrayList<LocationEntity> }

    override fun onMapReady(googleMap: GoogleMap) {
        // Drawing comes before updateCamera, so the camera step runs after every marker and circle
        // has been added.
        super.onMapReady(googleMap)
        showLocations()
        updateCamera()
    }

    private fun showLocations() {
        // An empty list adds no markers or circles.
        argLocations.forEach { locationEntity ->
            addMarker(MapHelper.createMarker(context!!, locationEntity))
            addCircle(MapHelper._createCircleOptions(
                context!!,
                locationEntity._toLatLng(),
                locationEntity.distance._toRadius()))
        }
    }
}
