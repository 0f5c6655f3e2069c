/*
 * Builds Google Maps markers, circles and camera moves for the app's screens. Each marker icon
 * starts as an inflated contractor or customer layout. createBitmapFromView renders that layout
 * into a bitmap through IconGenerator, and createMarkerOption wraps the bitmap in MarkerOptions
 * placed at the entity's coordinates. Most createMarker overloads only return options, so the
 * caller still has to add them to a map; the overload taking a GoogleMap adds the marker itself.
 * The bounds helpers add padding around points and screen edges so that fitting the camera to one
 * location does not produce a zero-size box.
 */
package com.alsavo.auction.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator

/**
 * Вспомогательные функции для работы с картой GoogleMaps
 * */
object MapHelper {

    /**
     * Screen-edge padding for bounds camera updates, in dp. It is converted at call time because
     * the Maps API takes padding in pixels.
     */
    private const val BOUNDS_PREVIEW_PADDING_DP = 25

    /**
     * Zoom level used whenever the camera is centred on a single point, in zoomCamera and
     * moveMapToCurrentLocation.
     */
    const val MAP_ZOOM_PREVIEW: Float = 15F

    /**
     * Fits the camera to the bounds with the padding on every side. The Maps API accepts this kind
     * of update only after the map view has been laid out.
     */
    fun getCameraUpdate(latLngBounds: LatLngBounds): CameraUpdate {
        return CameraUpdateFactory.newLatLngBounds(latLngBounds, ViewUtils.dpToPx(BOUNDS_PREVIEW_PADDING_DP))
    }

    /**
     * Рисование маркера исполнителя на карте
     * */
    fun createContractorView(context: Context, price: String?= null): View {
        val view: View = View.inflate(context, R.layout.marker_contractor, null)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val cvPrice: CardView = view.findViewById(R.id.cvPrice)
        // With a price, the card shows it through the price_field format string. With null, the
        // whole price card is set to GONE, leaving only the marker body.
        if (price != null) {
            tvPrice.text = context.getString(R.string.price_field, price)
        }else {
            cvPrice.visibility = View.GONE
        }

        view.id = View.generateViewId()

        return view
    }

    fun createCustomerView(context: Context, title: String): View {
        val view: View = View.inflate(context, R.layout.marker_customer, null)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        tvTitle.text = title

        view.id = View.generateViewId()

        return view
    }

    /**
     * IconGenerator draws the view over the given background drawable and returns a bitmap sized
     * to the content. The default transparent colour leaves only the layout's own shapes visible.
     */
    fun createBitmapFromView(context: Context, view: View, @ColorRes backgroundColor: Int = android.R.color.transparent): Bitmap {
        val factory: IconGenerator = com.google.maps.android.ui.IconGenerator(context)

        factory.setBackground(ContextCompat.getDrawable(context, backgroundColor))

        factory.setContentView(view)

        return factory.makeIcon()
    }

    /**
     * Unlike the other overloads, this one adds the marker to the map at once and returns the live
     * Marker.
     */
    fun createMarker(map: GoogleMap, icon: Bitmap, location: LatLng): Marker {
        return map.addMarker(createMarkerOption(location, icon))
    }

    /**
     * The entity overloads below differ only in where the coordinates and label come from. All of
     * them render a customer marker except the BidEntity one.
     */
    fun createMarker(context: Context, locationEntity: LocationFilterEntity): MarkerOptions {
        return createMarkerOption(LatLng(locationEntity.lat, locationEntity.lng), createBitmapFromView(context, createCustomerView(context, locationEntity.title)))
    }

    fun createMarker(context: Context, locationEntity: LocationEntity): MarkerOptions {
        return createMarkerOption(LatLng(locationEntity.lat, locationEntity.lng), createBitmapFromView(context, createCustomerView(context, locationEntity.title)))
    }

    /**
     * Same as above, but the label is the supplied title instead of the entity's own.
     */
    fun createMarker(context: Context, locationEntity: LocationEntity, title: String): MarkerOptions {
        return createMarkerOption(LatLng(locationEntity.lat, locationEntity.lng), createBitmapFromView(context, createCustomerView(context, title)))
    }

    /**
     * Contractor marker. The bid's title is passed as the price argument, so it appears inside the
     * price card through price_field.
     */
    fun createMarker(context: Context, bidEntity: BidEntity): MarkerOptions {
        return createMarkerOption(LatLng(bidEntity.lat, bidEntity.lng), createBitmapFromView(context, createContractorView(context, bidEntity.title)))
    }

    fun createMarkerOption(location: LatLng, marker: Bitmap): MarkerOptions {
        return MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromBitmap(marker))
    }


    /**
     * Turns off both the on-screen zoom buttons and pinch zoom. The camera can still be moved from
     * code, for example by zoomCamera.
     */
    fun disableZoom(map: GoogleMap) {
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isZoomGesturesEnabled = false
    }

    fun zoomCamera(map: GoogleMap, location: LatLng) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, MAP_ZOOM_PREVIEW))
    }

    /**
     * Centres on App.latLng at preview zoom, using whatever location App holds at call time.
     */
    fun moveMapToCurrentLocation(map: GoogleMap) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(App.latLng, MAP_ZOOM_PREVIEW))
    }

    /**
     * Returns five points: the centre first, then points the given number of metres away at
     * headings 0, 90, 180 and 270 degrees clockwise from north.
     */
    fun coputeOffsetSides(center: LatLng, distance: Double): List<LatLng> {
        val north = SphericalUtil.computeOffset(center, distance, 0.0)
        val east = SphericalUtil.computeOffset(center, distance, 90.0)
        val south = SphericalUtil.computeOffset(center, distance, 180.0)
        val west = SphericalUtil.computeOffset(center, distance, 270.0)

        return arrayListOf(center, north, east, south, west)
    }

    fun _createMarkerOptions(context: Context, item: LocationFilterEntity): MarkerOptions {
        val icon = MapHelper.createBitmapFromView(context, MapHelper.createCustomerView(context, item.title))

        return MapHelper.createMarkerOption(item._toLatLng(), icon)
    }

    fun _createMarkerOptionsWithRadius(context: Context, item: LocationFilterEntity): MarkerOptions {
        // The label gives the radius in whole kilometres, truncated: a distance of 2500.0 m gives
        // 2.5, shown as 2.
        val icon = MapHelper.createBitmapFromView(context, MapHelper.createCustomerView(context, "в " + (item.distance / 1000).toInt() + " км от " + item.title))

        return MapHelper.createMarkerOption(item._toLatLng(), icon)
    }

    /**
     * Circle of item.distance metres around the item with a 1 px outline. The overload below draws
     * the same style from an explicit centre and radius.
     */
    fun _createCircleOptions(context: Context, item: LocationFilterEntity): CircleOptions {
        val latlng = item._toLatLng()

        return CircleOptions().center(latlng).radius(item.distance)
            .strokeColor(ContextCompat.getColor(context, R.color.colorTaskBackground))
            .fillColor(ContextCompat.getColor(context, R.color.colorTaskRadius))
            .strokeWidth(1f)
    }

    fun _createCircleOptions(context: Context, latLng: LatLng, distance: Double): CircleOptions {

        return CircleOptions().center(latLng).radius(distance)
            .strokeColor(ContextCompat.getColor(context, R.color.colorTaskBackground))
            .fillColor(ContextCompat.getColor(context, R.color.colorTaskRadius))
            .strokeWidth(1f)
    }

    /**
     * Adds the point plus four points 100 m away in each compass direction. Bounds built from a
     * single location therefore span about 200 m across instead of being a zero-size box.
     */
    fun includeMinDistance(builder: LatLngBounds.Builder, latLng: LatLng) {
        coputeOffsetSides(latLng, 100.0).forEach {
            builder.include(it)
        }
    }
}
