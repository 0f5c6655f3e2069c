/*
 * Lets the user pin a spot on a map, name it and save it as a location filter. When the map stops
 * moving, the camera centre is reverse-geocoded into the address field and becomes the location to
 * save. Typing an address geocodes the text after a pause and shows the first match as a tip;
 * tapping the tip moves the map to that match. The autoTextInput flag tells text set by the code
 * apart from typed text, so only typing starts a lookup. On save, the name, address and last
 * coordinates go to the presenter.
 */
package com.alsavo.auction.view.create

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.data.AddressHelper
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.constants.Constants.RequestCode
import com.alsavo.auction.utils.constants.RestConstants
import com.alsavo.auction.utils.view.EditTextUtils
import com.alsavo.auth.utils.ActionUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_create_location_filter.*

import moxy.presenter.InjectPresenter

class CreateLocFilterActivity : BaseActivity(), CreateLocFilterActivityView, OnMapReadyCallback,
    GoogleMap.OnMapClickListener {

    override val layoutId = R.layout.activity_create_location_filter


    /**
     * Resolves the map fragment declared under R.id.map. The non-null cast throws if it is not
     * found, so the layout must contain it.
     */
    private val map: SupportMapFragment by lazy {
        supportFragmentManager
            .findFragmentById(R.id.map)?.fragmentManager
            ?.findFragmentById(R.id.map) as SupportMapFragment
    }
    /**
     * The type passed in by getIntent and forwarded to the presenter on save. Starting the screen
     * without EXTRA_MAP_TYPE makes this cast throw on first access.
     */
    private val locationType: LocationEntity.LocationType by lazy {
        intent.getSerializableExtra(EXTRA_MAP_TYPE) as LocationEntity.LocationType
    }
    /**
     * Coordinates to save. They start at the default point and then follow the camera centre or a
     * tapped tip.
     */
    private var latLng: LatLng? = RestConstants.DEFAULT_LAT_LNG

    private val geocode by lazy { Geocoder(this) }

    private var googleMap: GoogleMap? = null
    private var textAddress = ""
    /**
     * Position of the latest forward-geocoding match, kept until the tip is tapped.
     */
    private var geocodeReceivedLocation: LatLng? = null
    /**
     * True while the next text change comes from the code rather than the user. It starts true, so
     * the first change is ignored, and handlerRequestAddress resets it to false after every
     * change.
     */
    private var autoTextInput = true

    @InjectPresenter
    lateinit var presenter: CreateLocFilterActivityPresenter


    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.apply {
            initToolbar(this)
            supportActionBar?.title = getString(R.string.ab_add_location)
        }
        map.getMapAsync(this)
    }

    override fun initListeners() {
        tvAddressLocationTip.setOnClickListener {
            autoTextInput = true
            getLocationFromTip()
        }
        with(EditTextUtils) {
            etAddress.afterTextChanged {
                textAddress = it
                handlerRequestAddress(textAddress)
            }
        }
        btnSave.setOnClickListener { onSave() }
    }

    private fun onSave() {
        if (catchIfNotCorrect()) return
        val name = etLocationName.text.toString()
        latLng?.let {
            presenter.saveMyLocation(
                name,
                etAddress.text.toString(),
                it.latitude,
                it.longitude,
                locationType
            )
        }
    }

    private fun catchIfNotCorrect(): Boolean {
        var isError = false
        if (etLocationName.text.isNullOrEmpty()) {
            toast(getString(R.string.toast_no_name_location_set))
            isError = true; etLocationName.requestFocus()
        }

        return isError
    }

    companion object {

        const val EXTRA_MAP_TYPE = "EXTRA_MAP_TYPE"

        fun getIntent(context: Context, type: LocationEntity.LocationType) =
            Intent(context, CreateLocFilterActivity::class.java)
                .apply { putExtra(EXTRA_MAP_TYPE, type) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The home button finishes the screen. True is returned for every item, marking it as
        // handled.
        when (item.itemId) {
            android.R.id.home -> finishActivity()
        }
        return true
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        App.subscribeLocation(this)

        MapHelper.moveMapToCurrentLocation(map)

        // Each time the camera settles, its centre becomes both the address and the location to
        // save.
        map.setOnCameraIdleListener { onMapStopped(map) }
        map.setOnMapClickListener(this)
        map.setOnCameraMoveListener { hideKeyboard() }

        myLocationEnabling(map)
    }

    private fun myLocationEnabling(googleMap: GoogleMap) {

        // The my-location layer follows the outcome: on when granted, off when denied.
        AskPermission.Builder(this)
            .setPermissions(
                permission.ACCESS_COARSE_LOCATION,
                permission.ACCESS_FINE_LOCATION
            ).setCallback(object : PermissionCallback {
                override fun onPermissionsGranted(requestCode: Int) {
                    googleMap.isMyLocationEnabled = true
                }

                override fun onPermissionsDenied(requestCode: Int) {
                    googleMap.isMyLocationEnabled = false
                }
            }).request(RequestCode.PERMISSION_LOCATION)
    }

    fun onMapStopped(googleMap: GoogleMap) {
        // The address lookup runs on the IO scheduler, while the camera target is stored at once,
        // before any address arrives.
        addAddress(googleMap.cameraPosition.target)
        latLng = googleMap.cameraPosition.target
    }

    private fun addAddress(location: LatLng) {
        // The first address line goes in through autoSetAddress, so it does not start a forward
        // lookup. Errors go to onThrowable.
        add(
            AddressHelper.getAddress(this, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    autoSetAddress(it.getAddressLine(0))
                }, ::onThrowable)
        )
    }

    override fun autoSetAddress(address: String?) {
        // Set before setText so the text-change handler treats this text as the code's own and
        // skips the lookup.
        autoTextInput = true
        etAddress.setText(address)
    }


    /**
     * Fires 500 ms after its last start; the 100 ms ticks do nothing. onFinish reads the
     * textAddress field, so it uses the latest text. Example: three letters typed 200 ms apart
     * restart the timer each time, giving one lookup 500 ms after the third.
     */
    private val timerRequestAddress: CountDownTimer =
        object : CountDownTimer(500, 100) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                getLocationFromAddress(textAddress)
            }
        }

    // Geocodes typed text after a short pause; text set by the app itself is skipped
    private fun handlerRequestAddress(textAddress: String) {
        timerRequestAddress.cancel()
        if (textAddress.isNotEmpty() && !autoTextInput) timerRequestAddress.start()
        autoTextInput = false
    }

    private fun getLocationFromAddress(address: String) {
        // Asks Geocoder for at most one match on the IO scheduler. An empty result hides any tip
        // left from an earlier lookup.
        add(
            Single.fromCallable { geocode.getFromLocationName(address, 1).toList() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showAddressTip(it) }, ::onThrowable)
        )
    }

    private fun showAddressTip(listAddresses: List<Address>) {
        if (listAddresses.isNotEmpty()) {
            setContentTip(listAddresses)
            tvAddressLocationTip.visibility = VISIBLE
        } else tvAddressLocationTip.visibility = GONE
    }

    private fun setContentTip(listAddresses: List<Address>) {
        // Only the first match is used, and a null address line shows as empty text.
        val data = listAddresses[0]
        geocodeReceivedLocation = LatLng(data.latitude, data.longitude)
        tvAddressLocationTip.text = data.getAddressLine(0) ?: ""
    }

    private fun getLocationFromTip() {
        // The tip text enters the field as code-set text, so it does not start another lookup.
        autoSetAddress(tvAddressLocationTip.text.toString())
        // With no stored match only the field changes. Otherwise the map jumps to the match at
        // zoom 15, and the match becomes the location to save.
        geocodeReceivedLocation?.let {
            addAddress(it)
            gotoCameraPosition(it)
            latLng = it
        }
        tvAddressLocationTip.visibility = GONE
    }

    private fun gotoCameraPosition(latLng: LatLng) {

        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    override fun onBackPressed() {
        // Back does not leave directly: only the dialog's confirm listener sets RESULT_CANCELED
        // and finishes.
        getAlertDialog(R.string.empty,
            R.string.msg_closing_apply,
            DialogInterface.OnClickListener { _, _ -> setResult(RESULT_CANCELED); finish() }).show()
    }

    override fun onMapClick(point: LatLng?) {
        hideKeyboard()
    }


    private fun hideKeyboard() {
        ActionUtils.hideKeyboard(this, etLocationName)
    }

}
