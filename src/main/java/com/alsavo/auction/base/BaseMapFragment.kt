/*
 * Hosts a Google map inside a fragment: once the view exists, the nested map fragment under
 * R.id.map is found through the child fragment manager, and when the map arrives this class
 * requests location permission and fits the camera straight away. Markers and circles are tracked
 * in local lists so updateCamera can frame them, and clearGoogleMap resets lists and map together.
 * Because googleMap is lateinit, every map method relies on onMapReady having run first. A
 * coordinate can also be handed to the Google Maps app.
 */
package com.alsavo.auction.base

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.alsavo.auction.R
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.constants.RestConstants
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback

abstract class BaseMapFragment : BaseFragment(),
    OnMapReadyCallback {

    /**
     * Reading this before onMapReady assigns it throws UninitializedPropertyAccessException;
     * updateCamera's catch absorbs that, addMarker and addCircle do not.
     */
    lateinit var googleMap: GoogleMap
    private val circles = mutableListOf<Circle>()
    private val markers = mutableListOf<Marker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(com.alsavo.auction.R.id.map) as? SupportMapFragment)
            ?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        processMyLocation()
        updateCamera()
    }

    private fun processMyLocation() {
        activity?.let {
            AskPermission.Builder(it)
                .setPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .setCallback(object : PermissionCallback {
                    override fun onPermissionsGranted(requestCode: Int) {
                        // The my-location layer is switched on only after both location
                        // permissions are granted; a denial leaves it off.
                        googleMap.isMyLocationEnabled = true
                    }

                    override fun onPermissionsDenied(requestCode: Int) {
                    }
                })
                .request(RequestCode.PERMISSION_LOCATION)
        }
    }

    fun addMarker(markerOptions: MarkerOptions){
        markers.add(googleMap.addMarker(markerOptions))
    }

    fun addCircle(circleOptions: CircleOptions){
        circles.add(googleMap.addCircle(circleOptions))
    }

    fun updateCamera() {
        try {
            val boundsBuilder = LatLngBounds.Builder()
            // With no markers the camera jumps to the default location at zoom 14; if there are no
            // circles either, build() below throws on the empty builder and the catch keeps that
            // zoomed view.
            if (markers.size == 0) googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    RestConstants.DEFAULT_LAT_LNG,
                    14f
                )
            )
            else if (markers.size == 1) MapHelper.includeMinDistance(
                boundsBuilder,
                markers[0].position
            )
            else markers.forEach {
                boundsBuilder.include(it.position)
            }

            //This part is for circle
            circles.forEach {
                // Each circle contributes the points computed from its center and radius, so the
                // fit covers the whole circle rather than just its center.
                MapHelper.coputeOffsetSides(it.center, it.radius).forEach { side ->
                    boundsBuilder.include(
                        side
                    )
                }
            }

            googleMap.moveCamera(MapHelper.getCameraUpdate(boundsBuilder.build()))
        } catch (e: Exception) {

        }
    }

    /**
     * Lists are cleared together with the map so a later updateCamera does not frame shapes no
     * longer drawn.
     */
    private fun clearGoogleMap() {
        markers.clear()
        circles.clear()
        googleMap.clear()
    }

    fun gotoGoogleMap(latLng: LatLng) {
        activity?.let { activity ->
            activity.packageManager?.let { packageManager ->
                val mapName =  "com.google.android.apps.maps"

                // For (10.5, 20.25) this builds geo:10.5,20.25?q=10.5,20.25, repeating the
                // coordinates as the query.
                val uri = Uri.parse("geo:${latLng.latitude},${latLng.longitude}?q=${latLng.latitude},${latLng.longitude}")
                val mapIntent = Intent(Intent.ACTION_VIEW, uri)

                // Restricting the intent to this package means only the Google Maps app can handle
                // it.
                mapIntent.setPackage(mapName)

                // If nothing installed matches, a toast is shown instead of starting an intent
                // that cannot resolve.
                if (mapIntent.resolveActivity(packageManager) == null) {
                    toast(getString(R.string.toast_not_find_google_maps))
                } else startActivity(mapIntent)
            }
        }
    }

}
