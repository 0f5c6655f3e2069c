/*
 * Shows one deal's location to the customer as a custom marker on a Google map, with a button that
 * opens navigation to it. newInstance writes the deal and the location values into the fragment
 * arguments, and lazy properties read them back the first time they are used. Once the map is
 * ready, onMapReady runs the base handling first and then draws the deal marker and updates the
 * camera. The marker is a bitmap drawn from a view that shows the deal's address.
 */
package com.alsavo.auction.view.customer.deal

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseMapFragment
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.view.contractor.deal._toLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import moxy.presenter.InjectPresenter

class DealMapCustomerFragment : BaseMapFragment(), DealMapCustomerFragmentView, OnMapReadyCallback {


    companion object {
        const val ARG_DEAL = "ARG_DEAL"
        const val ARG_LOCATIONS_LIST = "ARG_LOCATIONS_LIST"
        const val ARG_MY_LOCATION = "ARG_MY_LOCATION"
        const val TAG = "DealMapCustomerFragment"


        /**
         * Each value is stored as a Serializable under its ARG_ key, and the lazy properties below
         * read them back with the same keys.
         */
        fun newInstance(
            deal:DealEntity,
            locationsList: ArrayList<LocationEntity>,
            myLocation: LocationEntity
        ): DealMapCustomerFragment {

            return DealMapCustomerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DEAL, deal)
                    putSerializable(ARG_LOCATIONS_LIST, locationsList)
                    putSerializable(ARG_MY_LOCATION, myLocation)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: DealMapCustomerFragmentPresenter


    /**
     * This is read lazily, so it needs the arguments set by newInstance. If the arguments are
     * absent, the !! throws on first access.
     */
    private val dealExtra: DealEntity by lazy { arguments!!.getSerializable(ARG_DEAL) as DealEntity }
    /**
     * With ?. and no arguments, the value is null, and the cast to a non-null type throws.
     */
    private val locationsExtra: ArrayList<LocationEntity> by lazy { arguments?.getSerializable(ARG_LOCATIONS_LIST) as ArrayList<LocationEntity> }
    private val myLocationExtra: LocationEntity by lazy { arguments!!.getSerializable(ARG_MY_LOCATION) as LocationEntity }


    /**
     * This layout must contain btnCallATaxi, because onViewCreated looks the button up by that id.
     */
    override val layoutId: Int = R.layout.fragment_customer_deal_map


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BaseMapFragment already asks the map for onMapReady; a second request drew the marker twice.
        // The button routes to the deal's location, not to myLocationExtra.
        this.view!!.findViewById<Button>(R.id.btnCallATaxi).setOnClickListener {
            gotoGoogleMap(dealExtra.location._toLatLng())
        }
    }

    /**
     * The base handling runs before showLocations adds its marker.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        showLocations()
    }


    /**
     * Only the deal's own location gets a marker, and the camera is updated after the marker is
     * added.
     */
    private fun showLocations() {
        addMarker(createDealMapMarker(dealExtra.location))
        updateCamera()
    }


    /**
     * The address becomes a view and then a bitmap, placed at the location's lat and lng.
     * context!! requires the fragment to be attached.
     */
    fun createDealMapMarker(locationEntity: LocationEntity): MarkerOptions {
        val mapMarkerView = MapHelper.createCustomerView(context!!, locationEntity.address)
        val bitmap = MapHelper.createBitmapFromView(context!!, mapMarkerView)
        return MapHelper.createMarkerOption(LatLng(locationEntity.lat, locationEntity.lng), bitmap)
    }


}
