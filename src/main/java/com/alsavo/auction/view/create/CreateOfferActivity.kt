/*
 * Lets the user fill in a new offer, or a copy of an existing one, and passes the form to
 * CreateOfferActivityPresenter for saving. Form input, photo picking, category choice and the
 * location list are handled here. The presenter keeps the dates, photos and location state, and
 * calls back through view methods such as showStartAt, showPhotos and setLocationFilters. Location
 * choices go to the presenter on every pause and before each save, so it holds the latest
 * selection. Start and end are each set by a date dialog and then a time dialog, and both write
 * straight into presenter.startAt or presenter.endAt.
 */
package com.alsavo.auction.view.create

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.adapters.LocationFilterAdapter
import com.alsavo.auction.adapters.OnPreviewClickListener
import com.alsavo.auction.adapters.PreviewsWithAddAdapter
import com.alsavo.auction.adapters.SelectionStrategy
import com.alsavo.auction.base.BaseMapActivity
import com.alsavo.auction.data._toString
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.utils.helper._toDateTimeString
import com.alsavo.auction.view.filters.select.SelectCategoryActivity
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import kotlinx.android.synthetic.main.activity_create_offer.*
import moxy.presenter.InjectPresenter
import org.joda.time.DateTime
import java.util.Locale

/**
 * Serves as the Moxy view for CreateOfferActivityPresenter, as the click listener for the location
 * filter list and photo previews, and as the map-ready callback.
 */
class CreateOfferActivity : BaseMapActivity(), CreateOfferActivityView,
    BaseAdapter.OnLocationFilterClickListener, OnMapReadyCallback, OnPreviewClickListener {

    /**
     * Assigned by CreateOfferActivity$$PresentersBinder.bind, with the instance built by its
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: CreateOfferActivityPresenter

    override val layoutId = R.layout.activity_create_offer

    /**
     * Built at construction with this activity as its listener, so taps on previews reach
     * onItemClick, onItemAddClick and onItemRemove.
     */
    private val photosAdapter = PreviewsWithAddAdapter(this)

    /**
     * Created on first access rather than at construction. It starts with the CUSTOMER type, an
     * empty HashSet and the OFFER strategy, and its lambda ends the screen through
     * saveLocationAndExit.
     */
    private val locFilterAdapter: LocationFilterAdapter by lazy {
        LocationFilterAdapter(
            this, { saveLocationAndExit() }, null, LocationEntity.LocationType.CUSTOMER,
            HashSet<Int>(), SelectionStrategy.OFFER
        )
    }

    /**
     * Requests camera and both storage permissions under REQUEST_CODE_PERMISSION_CAMERA. The
     * granted callback opens the image picker; the denied one only shows a toast.
     */
    override fun onItemAddClick() {
        AskPermission.Builder(this)
            .setPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .setCallback(object : PermissionCallback {
                override fun onPermissionsDenied(requestCode: Int) {
                    toast(R.string.msg_need_granded_camera_and_write_external_storage)
                }

                override fun onPermissionsGranted(requestCode: Int) {
                    showPickPhotoView()
                }
            }).request(REQUEST_CODE_PERMISSION_CAMERA)
    }

    /**
     * Resolves the preview url to a local uri through the presenter. A null uri means no file
     * backs the preview, so the viewer is not opened.
     */
    override fun onItemClick(url: String) {
        val uri = presenter.getPhotoUriByUrl(url)
        if (uri == null) {
            toast(getString(R.string.toast_file_not_found))
            return
        }
        gotoShowImage(this, uri)
    }

    override fun onItemRemove(path: String) {
        presenter.removePhoto(path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).let {
            initToolbar(it)
            setSupportActionBar(toolbar)
        }
        initLocationsBlock()
        initPreviews()

        // The category field opens SelectCategoryActivity instead of taking typed text; the answer
        // comes back to onActivityResult under CODE_CATEGORY.
        actvChooseCategory.setOnClickListener {
            startActivityForResult(SelectCategoryActivity.getIntent(this@CreateOfferActivity), CODE_CATEGORY)
        }

        // Changes the process-wide default locale, so any later code that reads Locale.getDefault
        // uses Russian.
        val defaultLocale = Locale("ru")
        Locale.setDefault(defaultLocale)

        // Shared by all three watchers below. A watcher acts only while this is true and clears it
        // first. The setText("") it triggers then re-enters onTextChanged with change false and
        // does nothing, and the nested afterTextChanged sets it back to true. Example: typing "0"
        // in the regular price empties the field exactly once.
        var change = true
        /// listener все editText классы
        tietRegularPrice?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                change = true
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if(change) {
                    change = false
                    // Only the exact text "0" is cleared; "05" or "10" stay as typed.
                    if ((p0.toString()) == "0") {
                        tietRegularPrice?.setText("")
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })


        tietDiscountedPrice?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                change = true
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if(change) {
                    change = false
                    if ((p0.toString()) == "0") {
                        tietDiscountedPrice?.setText("")
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        tietMaxAcceptancesCount?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                change = true
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if(change) {
                    change = false
                    if ((p0.toString()) == "0") {
                        tietMaxAcceptancesCount?.setText("")
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

    }

    private fun initPreviews(){
        // Lays the photo previews out in one horizontal row.
        ThemeHelper.setDividerToPreviews(rvImages)
        rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = photosAdapter
    }

    /**
     * showSelectedLocations does nothing while googleMap is null, so the current selection is
     * drawn again once the map is ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        showSelectedLocations(locFilterAdapter.getSelected())
    }

    private fun initLocationsBlock() {
        ThemeHelper.setDividerToRecycleView(rvLocationFilter, R.dimen.divider_recycler_view)
        rvLocationFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvLocationFilter.adapter = locFilterAdapter
        // Index 1 maps to CONTRACTOR, 2 to BOTH, and any other index, 0 included, to CUSTOMER.
        // Each change drops the current location selection.
        sbgFilter.setOnClickedButtonListener {
            val locationType = when (it) {
                1 -> LocationEntity.LocationType.CONTRACTOR
                2 -> LocationEntity.LocationType.BOTH
                else -> LocationEntity.LocationType.CUSTOMER
            }
            selectLocationType(locationType)
        }
    }

    override fun setLocationFilters(
        list: List<LocationFilterEntity>,
        selectedLocationFilter: Int?,
        selectedLocationType: LocationEntity.LocationType
    ) {
        locFilterAdapter.setItems(list)
        // selectLocationType clears the adapter's selection, so the filter chosen by the presenter
        // must be applied after it, as here. Swapping these two lines would lose it.
        selectLocationType(selectedLocationType)
        locFilterAdapter.setSelected(selectedLocationFilter)
    }

    /**
     * Syncs the button group and the adapter's type, empties the selection, then redraws the list
     * and wipes the map. Nothing is drawn again until showSelectedLocations next runs.
     */
    private fun selectLocationType(locationType: LocationEntity.LocationType) {
        sbgFilter.position = locationType.value
        locFilterAdapter.selectedLocationType = locationType
        locFilterAdapter.clearSelected()
        locFilterAdapter.notifyDataSetChanged()
        clearGoogleMap()
    }

    override fun onLocationFilterItemMinusClick(item: LocationFilterEntity, i: Int) {
        super.onLocationFilterItemMinusClick(item, i)
    }

    override fun onLocationFilterRadiusChanged(item: LocationFilterEntity, i: Int) {
        super.onLocationFilterRadiusChanged(item, i)
    }

    override fun onLocationFilterItemClick(item: LocationFilterEntity, position: Int) {
        // After the inherited handler changes the selection, the map is redrawn from the adapter's
        // current selected items.
        super.onLocationFilterItemClick(item, position)
        showSelectedLocations(locFilterAdapter.getSelected())
    }

    override fun onLocationFilterItemRemoveClick(item: LocationFilterEntity, position: Int) {
        super.onLocationFilterItemRemoveClick(item, position)
        showSelectedLocations(locFilterAdapter.getSelected())
    }

    /**
     * Does nothing until the map exists. Otherwise it clears the map and draws each selected item.
     * CONTRACTOR gets a plain marker, and every other type gets a marker with radius plus a
     * circle. updateCamera then runs once for the whole set.
     */
    private fun showSelectedLocations(selectedItems: List<LocationFilterEntity>) {
        googleMap?.let {
            clearGoogleMap()
            selectedItems.forEach {
                when (locFilterAdapter.selectedLocationType) {
                    LocationEntity.LocationType.CUSTOMER -> {
                        addMarker(MapHelper._createMarkerOptionsWithRadius(this, it))
                        addCircle(MapHelper._createCircleOptions(this, it))
                    }
                    LocationEntity.LocationType.CONTRACTOR -> {
                        addMarker(MapHelper._createMarkerOptions(this, it))
                    }
                    else -> {
                        addMarker(MapHelper._createMarkerOptionsWithRadius(this, it))
                        addCircle(MapHelper._createCircleOptions(this, it))
                    }
                }
            }
            updateCamera()
        }

    }

    /**
     * The new location comes back through onActivityResult, which reloads the list from the
     * presenter.
     */
    override fun onLocationFilterItemAddClick(selectedLocationType: LocationEntity.LocationType) {
        startActivityForResult(
            CreateLocFilterActivity.getIntent(this, selectedLocationType),
            REQUEST_CODE_ADD_LOCATION
        )
    }

    /**
     * Pushes the location state to the presenter every time the screen pauses, including when the
     * category picker or location editor is opened.
     */
    override fun onPause() {
        super.onPause()
        onSaveLocations()
    }

    /**
     * Validates first, then stores the locations and sends the form to the presenter. The offer
     * type is read from the same button group as the location type, so its value is that group's
     * index.
     */
    private fun onSave() {
        if (catchIfNotCorrect()) return
        onSaveLocations()
        // The category is found by the title shown in the field, as set from
        // SelectCategoryActivity or processExtra.
        val categoryId = presenter.getCategoryIdByTitle(actvChooseCategory.text.toString())
        val name = tietName.text.toString()
        val description = tietDescription.text.toString()
        val typeOffer = sbgFilter.position
        // catchIfNotCorrect only checks that the prices are non-empty. Text that toFloatOrNull
        // can't read ends the save here without a message.
        val regularPrice = tietRegularPrice.text.toString().toFloatOrNull() ?: return
        val discountedPrice = tietDiscountedPrice.text.toString().toFloatOrNull() ?: return

        // Equal prices are refused too: 100 and 100 fails, while 100 and 80 passes.
        if (discountedPrice >= regularPrice) {
            toast(getString(R.string.toast_info_discounted_price))
            return
        }

        // catchIfNotCorrect has already refused text that toInt can't read, such as "3000000000".
        val maxAcceptances = tietMaxAcceptancesCount.text.toString().toInt()
        presenter.saveOffer(
            categoryId,
            name,
            description,
            regularPrice,
            discountedPrice,
            maxAcceptances,
            typeOffer
        )
    }

    /**
     * Sends the adapter's whole item list, its selected filter, its location type and its selected
     * items, so the presenter holds what is on screen.
     */
    private fun onSaveLocations() {
        presenter.saveLocations(
            locFilterAdapter.items,
            locFilterAdapter.selectedLocationFilter,
            locFilterAdapter.selectedLocationType,
            locFilterAdapter.getSelected()
        )
    }

    /**
     * Runs the inherited argument loading first, then fills the form if the intent carries an
     * offer to copy.
     */
    override fun argLoad() {
        super.argLoad()
        catchCopyOffer()
    }

    /**
     * A missing extra, or one of another type, gives null through the safe cast and leaves the
     * form empty.
     */
    private fun catchCopyOffer() {
        (intent.getSerializableExtra(ARG_OFFER_ENTITY) as? OfferEntity)?.let {
            processExtra(it)
        }
    }

    /**
     * Returns true on the first failing check, after showing its toast and focusing its field, so
     * the order of checks decides which message the user sees. False means every check passed.
     */
    private fun catchIfNotCorrect(): Boolean {
        if (actvChooseCategory.text.isEmpty()) {
            toast(getString(R.string.toast_category_not_selected))
            actvChooseCategory.requestFocus()
            return true
        }
        if (tietName.text.isNullOrEmpty()) {
            toast(getString(R.string.toast_name_not_given))
            tietName.requestFocus()
            return true
        }
        if (tietRegularPrice.text.isNullOrEmpty()) {
            toast(getString(R.string.toast_normal_price_is_not_specified))
            tietRegularPrice.requestFocus()
            return true
        }
        if (tietDiscountedPrice.text.isNullOrEmpty()) {
            toast(getString(R.string.toast_discounted_price_is_not_specified))
            tietDiscountedPrice.requestFocus()
            return true
        }
        // Empty text, and numbers beyond Int range such as "3000000000", give null.
        if (tietMaxAcceptancesCount.text.toString().toIntOrNull() == null) {
            toast(getString(R.string.toast_maximum_of_participants_is_not_specified))
            tietMaxAcceptancesCount.requestFocus()
            return true
        }
        if (tietDescription.text.isNullOrEmpty()) {
            toast(getString(R.string.toast_description_is_not_specified))
            tietDescription.requestFocus()
            return true
        }
        // Dates are checked through the displayed text, which showStartAt and showEndAt fill.
        if (tvStartAt.text.isEmpty()) {
            toast(getString(R.string.toast_start_date_is_not_specified))
            tvStartAt.requestFocus()
            return true
        }
        if (tvEndAt.text.isEmpty()) {
            toast(getString(R.string.toast_end_date_is_not_specified))
            tvEndAt.requestFocus()
            return true
        }
        // A location filter must be chosen; changing the location type clears it (see
        // selectLocationType).
        if (locFilterAdapter.selectedLocationFilter == null) {
            toast(getString(R.string.toast_location_not_selected))
            rvLocationFilter.requestFocus()
            return true
        }
        return false
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        supportActionBar?.apply {
            title = getString(R.string.create_offer)
        }
    }

    /**
     * Date taps are left to the presenter, and lockStartAt may later replace the start-date
     * listener.
     */
    override fun initListeners() {
        tvStartAt.setOnClickListener {
            presenter.onStartAt()
        }
        tvEndAt.setOnClickListener {
            presenter.onEndAt()
        }
        btnSave.setOnClickListener {
            onSave()
        }


    }

    /**
     * The picked image is compressed and capped at 512 by 512 pixels, and its file path arrives in
     * onActivityResult with RESULT_OK.
     */
    private fun showPickPhotoView() {
        ImagePicker.with(this)
            .compress(1024)
            .maxResultSize(512, 512)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_CANCELED is 0, so any cancelled result, from any request, is ignored.
        if (resultCode == 0) return
        if (requestCode == REQUEST_CODE_ADD_LOCATION) {
            presenter.loadLocations()
            toast(R.string.msg_location_attached)
        } else if (data != null && requestCode == CODE_CATEGORY) {
            // The key must match the one SelectCategoryActivity puts. A missing or mismatched
            // extra leaves the field unchanged.
            val category = data.getSerializableExtra("ARG_CATEGORY_ENTITY") as? CategoryEntity
            category?.let {
                actvChooseCategory.setText(it.title)
                toast(getString(R.string.toast_category_selected))
            }
        } else if (resultCode == Activity.RESULT_OK) {
            val filePath = ImagePicker.getFilePath(data)
            if (filePath != null){
                presenter.addPhotosAndProcess(arrayListOf(filePath))
                toast(R.string.msg_attach_photo_success)
            }
        }
    }

    /**
     * Prices are truncated to whole numbers for display, so 149.99 becomes "149". The category is
     * shown by title, which onSave later maps back to an id.
     */
    private fun processExtra(newOfferInfo: OfferEntity) {
        val categoryName = presenter.getCategoryTitleById(newOfferInfo.categoryId)
        actvChooseCategory.setText(categoryName)
        tietName.setText(newOfferInfo.title)
        tietDescription.setText(newOfferInfo.description)
        tietRegularPrice.setText(newOfferInfo.regularPrice.toInt().toString())
        tietDiscountedPrice.setText(newOfferInfo.discountedPrice.toInt().toString())
        tietMaxAcceptancesCount.setText(newOfferInfo.maxAcceptancesCount.toString())
        presenter.fetchPhotosByOfferId(newOfferInfo.id)
    }

    override fun showEndAt(value: Long) {
        tvEndAt.text = value._toDateTimeString()
    }

    override fun showStartAt(value: Long) {
        tvStartAt.text = value._toDateTimeString()
    }

    /**
     * Opens on startAt, bounded by presenter.minDate below and endAt above, so the start can't
     * pass the end. DatePicker months are zero-based and Joda's are one-based: March arrives as 2
     * and is stored with withMonthOfYear(3). The picked date keeps the old time of day and is
     * written to presenter.startAt before the time dialog opens, so cancelling the time dialog
     * still keeps the new date.
     */
    override fun showDialogStartAt(startAt: Long, endAt: Long) {
        var date = DateTime(startAt)
        val listener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                date = date.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth)
                presenter.startAt = date.millis
                showTimeDialogStartAt(presenter.startAt)
            }
        val dialog = DatePickerDialog(
            this,
            listener,
            date.year,
            date.monthOfYear - 1,
            date.dayOfMonth
        )
        dialog.datePicker.minDate = presenter.minDate
        dialog.datePicker.maxDate = endAt

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.ad_cancel)) { _, _ ->
        }

        // OK passes the picker's current values to the same listener.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ad_ok)) { _, _ ->
            listener.onDateSet(
                dialog.datePicker,
                dialog.datePicker.year,
                dialog.datePicker.month,
                dialog.datePicker.dayOfMonth
            )
        }

        dialog.show()
    }

    /**
     * Same flow as showDialogStartAt, bounded by startAt below and presenter.maxDate above, and
     * writing presenter.endAt.
     */
    override fun showDialogEndAt(startAt: Long, endAt: Long) {
        var date = DateTime(endAt)
        val listener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                date = date.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth)
                presenter.endAt = date.millis
                showTimeDialogEndAt(presenter.endAt)
            }
        val dialog = DatePickerDialog(
            this,
            listener,
            date.year,
            date.monthOfYear - 1,
            date.dayOfMonth
        )
        dialog.datePicker.minDate = startAt
        dialog.datePicker.maxDate = presenter.maxDate
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.ad_cancel)) { _, _ ->
        }

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ad_ok)) { _, _ ->
            listener.onDateSet(
                dialog.datePicker,
                dialog.datePicker.year,
                dialog.datePicker.month,
                dialog.datePicker.dayOfMonth
            )
        }

        dialog.show()
    }

    /**
     * Opens in 24-hour mode at the stored time. OK replaces hour and minute and zeroes seconds and
     * millis, so 10:30:45 becomes 10:30:00.000 in presenter.startAt.
     */
    fun showTimeDialogStartAt(startAt: Long) {
        var time = DateTime(startAt)
        val listener = TimePickerDialog.OnTimeSetListener { picker, hourOfDay, minuteOfHour ->
            time = time.withTime(hourOfDay, minuteOfHour, 0, 0)
            presenter.startAt = time.millis
        }
        val dialog = TimePickerDialog(
            this,
            listener,
            time.hourOfDay,
            time.minuteOfHour,
            true
        )
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.ad_cancel)) { _, _ ->
        }

        // the dialog itself passes the picked time to the listener
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ad_ok), dialog)

        dialog.show()
    }

    /**
     * Mirror of showTimeDialogStartAt that writes presenter.endAt.
     */
    fun showTimeDialogEndAt(endAt: Long) {
        var time = DateTime(endAt)
        val listener = TimePickerDialog.OnTimeSetListener { picker, hourOfDay, minuteOfHour ->
            time = time.withTime(hourOfDay, minuteOfHour, 0, 0)
            presenter.endAt = time.millis
        }
        val dialog = TimePickerDialog(
            this,
            listener,
            time.hourOfDay,
            time.minuteOfHour,
            true
        )
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.ad_cancel)) { _, _ ->
        }

        // the dialog itself passes the picked time to the listener
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ad_ok), dialog)

        dialog.show()
    }

    override fun showPhotos(photos: List<String>) {
        photosAdapter.setItems(photos)
    }

    /**
     * Back asks for confirmation; confirming closes the screen with RESULT_CANCELED.
     */
    override fun onBackPressed() {
        getAlertDialog(
            R.string.empty,
            R.string.msg_closing_apply
        ) { _, _ ->
            saveLocationAndExit()
        }.show()
    }

    /**
     * Downloads each fetched file with Glide and stores it locally through onItemLoaded. The
     * counter i counts successful loads, and presenter.processPreviews runs once it reaches
     * list.size, for example on the third success of three. A failed load shows a toast and stops
     * the loader, after which the count can no longer reach list.size. An empty list returns
     * before the loader starts.
     */
    override fun cacheFetchedPhotos(list: List<FileEntity>) {
        if (list.isEmpty()) return
        startLoading()
        var i = 0
        list.forEach {
            Glide.with(this)
                .load(it.path)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        onItemLoaded(it.path, resource)
                        i++
                        if (i == list.size) {
                            presenter.processPreviews()
                            stopLoading()

                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        toast(getString(R.string.toast_all_images_not_loaded))
                        stopLoading()
                    }
                })
        }
    }

    /**
     * Replaces the listener set in initListeners, so taps on the start date show a toast and no
     * longer reach presenter.onStartAt.
     */
    override fun lockStartAt() {
        tvStartAt.setOnClickListener {
            toast(getString(R.string.toast_info_cannot_edit_start_date))
        }
    }

    override fun notifyFilterChanged() {
        super.notifyFilterChanged()
    }

    /**
     * Used by both the back dialog and the location adapter callback.
     */
    private fun saveLocationAndExit() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Saves the drawable under a name taken from its url and registers the saved file's path with
     * the presenter.
     */
    fun onItemLoaded(url: String, resource: Drawable) {
        val name = url._getNameFromUrl()
        val path = saveImage(name, resource)
        presenter.addNewPhoto(path._toString())
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, CreateOfferActivity::class.java)
        }

        const val ARG_OFFER_ENTITY = "ARG_OFFER_ENTITY"

        /**
         * The offer travels as an extra under ARG_OFFER_ENTITY and is read back with
         * getSerializableExtra in catchCopyOffer.
         */
        fun getCopyIntent(context: Context, offerEntity: OfferEntity): Intent {
            return Intent(context, CreateOfferActivity::class.java).also {
                it.putExtra(ARG_OFFER_ENTITY, offerEntity) }
        }
        /**
         * These codes tell results apart in onActivityResult; the image picker's results fall
         * through to its last branch.
         */
        private const val CODE_CATEGORY = 204
        private const val REQUEST_CODE_ADD_LOCATION = 202
        private const val REQUEST_CODE_PERMISSION_CAMERA = 1
    }

}
