/*
 * Hosts a Google map in an activity: the map fragment under R.id.map delivers the map
 * asynchronously, then scrolling is enabled, location permission is requested and the camera is
 * fitted around the markers and circles added through this class. Those shapes are kept in local
 * lists next to the map so updateCamera can read their positions, and clearGoogleMap empties both
 * lists along with the map. Until onMapReady runs, googleMap is null and addMarker and addCircle
 * do nothing.
 */
package com.alsavo.auction.base

import android.Manifest
import android.os.Bundle

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.constants.RestConstants
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import com.pawegio.kandroid.runDelayedOnUiThread

abstract class BaseMapActivity : BaseActivity(),
    OnMapReadyCallback {

    var googleMap: GoogleMap? = null
    /**
     * Only shapes added through addMarker and addCircle land here, so the camera fit ignores
     * anything else drawn on the map.
     */
    private val markers = mutableListOf<Marker>()
    private val circles = mutableListOf<Circle>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)
            ?.getMapAsync(this)
    }

    fun addMarker(markerOptions: MarkerOptions){
        googleMap?.apply {
            markers.add(addMarker(markerOptions))
        }
    }

    fun addCircle(circleOptions: CircleOptions){
        googleMap?.apply {
            circles.add(addCircle(circleOptions))
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.googleMap!!.uiSettings.isScrollGesturesEnabled = true
        // The fit runs 250 ms later on the UI thread, so shapes added right after the map is ready
        // are still included.
        runDelayedOnUiThread(250) { updateCamera() }
        processMyLocation()
    }

    private fun processMyLocation() {
        AskPermission.Builder(this)
            .setPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .setCallback(object : PermissionCallback {
                override fun onPermissionsGranted(requestCode: Int) {
                    App.subscribeLocation(this@BaseMapActivity)
                    googleMap?.isMyLocationEnabled = true
                }

                override fun onPermissionsDenied(requestCode: Int) {
                    googleMap?.isMyLocationEnabled = false
                }
            })
            .request(RequestCode.PERMISSION_LOCATION)
    }

    fun updateCamera() {
        try {
            if (googleMap != null) {
                val boundsBuilder = LatLngBounds.Builder()

                // No markers falls back to the default location, one marker is widened by the
                // helper, and two or more are all included.
                if (markers.size == 0) MapHelper.includeMinDistance(boundsBuilder, RestConstants.DEFAULT_LAT_LNG)
                else if (markers.size == 1) MapHelper.includeMinDistance(boundsBuilder, markers[0].position)
                else markers.forEach { boundsBuilder.include(it.position) }

                //This part is for circle
                circles.forEach {
                    // Each circle adds the points computed from its center and radius, keeping the
                    // whole circle in view.
                    MapHelper.coputeOffsetSides(it.center, it.radius).forEach { side ->
                        boundsBuilder.include(
                            side
                        )
                    }
                }

                // Any exception while building bounds or moving the camera is swallowed below,
                // leaving the camera unchanged.
                googleMap!!.moveCamera(MapHelper.getCameraUpdate(boundsBuilder.build()))
            }
        } catch (ignored: Exception) {
        }

    }

    fun clearGoogleMap(){
        markers.clear()
        circles.clear()
        googleMap?.clear()
    }
}
