/*
 * Draws a tender's places on a Google map. The tender, its bids and its locations arrive as
 * serialized arguments. Once the map is ready, markers are added, plus radius circles for
 * contractor-located tenders, and then the camera is updated. The tender's locationType_2 decides
 * which data is drawn; the presenter takes no part in drawing.
 */
package com.alsavo.auction.view.customer.tender

import android.os.Bundle
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseMapFragment
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.view.contractor.deal._toLatLng
import com.google.android.gms.maps.GoogleMap
import moxy.presenter.InjectPresenter

class TenderMapCustomerFragment : BaseMapFragment(), TenderMapCustomerFragmentView {

    companion object {
        const val TAG = "TenderMapCustomerFragment"
        private const val ARG_TENDER = "ARG_TENDER"
        private const val ARG_BIDS = "ARG_BIDS"
        private const val ARG_LOCATIONS = "ARG_LOCATIONS"

        /**
         * The lists are typed as ArrayList because ArrayList is Serializable and can go into the
         * Bundle with putSerializable.
         */
        fun newInstance(
            tender: TenderEntity,
            bids:ArrayList<BidEntity>,
            locations: ArrayList<LocationEntity>,
        ) =
            TenderMapCustomerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TENDER, tender)
                    putSerializable(ARG_BIDS, bids)
                    putSerializable(ARG_LOCATIONS, locations)
                }
            }
    }

    @InjectPresenter
    lateinit var presenter: TenderMapCustomerFragmentPresenter

    override val layoutId = R.layout.fragment_customer_tender_map

    /**
     * arguments?. does not avoid a failure: casting null to a non-null type throws, so instances
     * must come from newInstance.
     */
    private val tenderArg: TenderEntity by lazy {
        arguments?.getSerializable(ARG_TENDER) as TenderEntity
    }

    private val bids:ArrayList<BidEntity> by lazy {
        arguments?.getSerializable(ARG_BIDS) as ArrayList<BidEntity>
    }

    private val locations: ArrayList<LocationEntity> by lazy {
        arguments?.getSerializable(ARG_LOCATIONS) as ArrayList<LocationEntity>
    }

    /**
     * when is an expression body here, so it must be exhaustive; CONTRACTOR, CUSTOMER and BOTH
     * therefore cover every LocationType.
     */
    private fun showLocations() = when (tenderArg.locationType_2) {
        // For contractor-located tenders each bid gets a marker, and each location gets a marker
        // plus a circle. The circle's radius is the location's distance, so a distance of 500 is
        // passed as 500.0.
        LocationEntity.LocationType.CONTRACTOR -> {
            bids.forEach {
                addMarker(MapHelper.createMarker(context!!, it))
            }
            locations.forEach {
                addMarker(MapHelper.createMarker(context!!, it))
                addCircle(MapHelper._createCircleOptions(context!!,it._toLatLng(), it.distance._toRadius()))
            }
        }
        // In these cases only location markers are drawn and the bids are ignored.
        LocationEntity.LocationType.CUSTOMER, LocationEntity.LocationType.BOTH -> {
            locations.forEach {
                addMarker(MapHelper.createMarker(context!!, it))
            }
        }
    }

    /**
     * Drawing waits for this callback because markers and circles need a ready map; updateCamera
     * runs only after all of them are added.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)

        showLocations()
        updateCamera()
    }
}

/**
 * Widens a nullable distance to a Double. A null receiver throws NullPointerException, so every
 * contractor-mode location needs a distance.
 */
fun Int?._toRadius(): Double = this!!.toDouble()
