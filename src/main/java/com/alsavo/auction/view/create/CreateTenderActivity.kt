/*
 * Provides two path helpers and the screen that collects a tender's fields and shows its chosen
 * locations on a map. The location adapter's state is pushed into the presenter on save, on pause
 * and from the adapter's own callback, so the presenter keeps the latest selection. The presenter
 * answers through view methods that fill the location list, the date label and the photo strip.
 * Changing the location type clears the selection and redraws the map. Chosen categories, added
 * locations and picked images come back from other screens and are sorted by request code in
 * onActivityResult.
 */
package com.alsavo.auction.view.create

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.MapHelper
import com.alsavo.auction.utils.helper.ThemeHelper
import com.alsavo.auction.utils.helper._toDateString
import com.alsavo.auction.view.filters.select.SelectCategoryActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.maps.GoogleMap
import com.kishan.askpermission.AskPermission
import com.kishan.askpermission.PermissionCallback
import kotlinx.android.synthetic.main.activity_create_tender.*
import moxy.presenter.InjectPresenter
import org.joda.time.DateTime


/**
 * Last segment of the Uri path, or "" when the path is null; "/x/y/pic.png" gives "pic.png".
 */
fun Uri._getName() = path?.split("/")?.last() ?: ""

/**
 * Text after the last "/", or the whole string if there is none. It names the local copies of
 * fetched photos.
 */
fun String._getNameFromUrl(): String = split("/").last()

/**
 * Create (or copy) a tender: category, name, description, end date, locations and photos; the
 * presenter posts the tender, then its locations, then its photos. Laid out as CreateOfferActivity.
 */
class CreateTenderActivity : BaseMapActivity(), CreateTenderActivityView,
    BaseAdapter.OnLocationFilterClickListener, OnPreviewClickListener {

    @InjectPresenter
    lateinit var presenter: CreateTenderActivityPresenter

    override val layoutId = R.layout.activity_create_tender

    private val photosAdapter = PreviewsWithAddAdapter(this)

    // Starts on the CUSTOMER type with an empty selection set and the TENDER strategy. Its
    // callback pushes the adapter state to the presenter.
    private val locFilterAdapter: LocationFilterAdapter by lazy {
        LocationFilterAdapter(
            this, { onSaveLocations() }, null, LocationEntity.LocationType.CUSTOMER,
            HashSet<Int>(), SelectionStrategy.TENDER
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(toolbar)
        setSupportActionBar(toolbar)
        ThemeHelper.setDividerToRecycleView(rvLocationFilter, R.dimen.divider_recycler_view)
        rvLocationFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvLocationFilter.adapter = locFilterAdapter
        ThemeHelper.setDividerToPreviews(rvImages)
        rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = photosAdapter
    }

    override fun initListeners() {
        // The category is picked on another screen and returns under CODE_CATEGORY.
        actvChooseCategory.setOnClickListener {
            startActivityForResult(SelectCategoryActivity.getIntent(this), CODE_CATEGORY)
        }
        tvEndAt.setOnClickListener { presenter.onEndAt() }
        // The clicked segment index becomes a LocationType; the same numbers map back to segments
        // in selectLocationType.
        sbgFilter.setOnClickedButtonListener {
            selectLocationType(LocationEntity.LocationType.getLocationType(it))
        }
        btnSave.setOnClickListener { onSave() }
    }

    /**
     * Copy mode (getCopyIntent): the form is prefilled from the tender and its photos fetched.
     */
    override fun argLoad() {
        super.argLoad()
        (intent.getSerializableExtra(ARG_TENDER_ENTITY) as? TenderEntity)?.let {
            // Runs only when the screen was opened through getCopyIntent. The category title is
            // looked up from the tender's id.
            actvChooseCategory.setText(presenter.getCategoryTitleById(it.categoryId))
            tietName.setText(it.title)
            tietDescription.setText(it.description)
            presenter.fetchPhotosByTenderId(it.id)
        }
    }

    private fun onSave() {
        // The fields are checked in order, and only the first missing one is reported.
        when {
            actvChooseCategory.text.isEmpty() -> toast(R.string.toast_category_not_selected)
            tietName.text.isNullOrEmpty() -> toast(R.string.toast_name_not_given)
            tietDescription.text.isNullOrEmpty() -> toast(R.string.toast_description_is_not_specified)
            else -> {
                // Locations are pushed first so the presenter sends the selection currently on
                // screen.
                onSaveLocations()
                presenter.saveTender(
                    presenter.getCategoryIdByTitle(actvChooseCategory.text.toString()),
                    tietName.text.toString(),
                    tietDescription.text.toString(),
                    locFilterAdapter.selectedLocationType.value
                )
            }
        }
    }

    override fun onPause() {
        // Keeps the presenter's copy of the selection while another screen, such as the location
        // or category picker, is in front.
        super.onPause()
        onSaveLocations()
    }

    private fun onSaveLocations() {
        presenter.saveLocations(
            locFilterAdapter.items,
            locFilterAdapter.selectedLocationFilter,
            locFilterAdapter.selectedLocationType,
            locFilterAdapter.getSelected()
        )
    }

    override fun setLocationFilters(
        list: List<LocationFilterEntity>?,
        selectedLocationFilter: Int?,
        selectedLocationType: LocationEntity.LocationType?
    ) {
        // A null list shows as empty, and a null type falls back to CUSTOMER.
        locFilterAdapter.setItems(list ?: listOf())
        selectLocationType(selectedLocationType ?: LocationEntity.LocationType.CUSTOMER)
        // Must follow selectLocationType, which clears the selection; in the other order the
        // restored filter would be wiped.
        locFilterAdapter.setSelected(selectedLocationFilter)
        showSelectedLocations()
    }

    private fun selectLocationType(locationType: LocationEntity.LocationType) {
        // The enum value doubles as the segment index.
        sbgFilter.position = locationType.value
        locFilterAdapter.selectedLocationType = locationType
        locFilterAdapter.clearSelected()
        locFilterAdapter.notifyDataSetChanged()
        clearGoogleMap()
    }

    // Any change to the selection redraws the map.
    override fun onLocationFilterItemClick(item: LocationFilterEntity, position: Int) = showSelectedLocations()

    override fun onLocationFilterItemRemoveClick(item: LocationFilterEntity, position: Int) = showSelectedLocations()

    // New locations are created with the current type; on RESULT_OK the list is reloaded.
    override fun onLocationFilterItemAddClick(selectedLocationType: LocationEntity.LocationType) {
        startActivityForResult(CreateLocFilterActivity.getIntent(this, selectedLocationType), CODE_ADD_LOCATION)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        // The map may become ready after the filters were set, so the selection is drawn again
        // here.
        showSelectedLocations()
    }

    /**
     * Contractor-side locations carry a radius (as the adapter's TENDER strategy shows it).
     */
    private fun showSelectedLocations() {
        // Until the map is ready nothing is drawn; onMapReady repeats the call.
        googleMap ?: return
        clearGoogleMap()
        locFilterAdapter.getSelected().forEach {
            if (locFilterAdapter.selectedLocationType == LocationEntity.LocationType.CUSTOMER) {
                addMarker(MapHelper._createMarkerOptions(this, it))
            } else {
                addMarker(MapHelper._createMarkerOptionsWithRadius(this, it))
                addCircle(MapHelper._createCircleOptions(this, it))
            }
        }
        updateCamera()
    }

    override fun showEndAt(endAt: Long) {
        tvEndAt.text = endAt._toDateString()
    }

    override fun showDialogEndAt(endAt: Long) {
        val date = DateTime(endAt)
        // The picker counts months from 0 and Joda from 1, hence the -1 and +1: Joda March (3)
        // opens as 2, and a returned 2 is stored as 3. withDate keeps the time of day from the
        // current endAt.
        val dialog = DatePickerDialog(this, { _, year, month, day ->
            presenter.endAt = date.withDate(year, month + 1, day).millis
        }, date.year, date.monthOfYear - 1, date.dayOfMonth)
        // Days before today cannot be picked.
        dialog.datePicker.minDate = DateTime.now().millis
        dialog.show()
    }

    override fun showPhotos(photos: List<String>) {
        photosAdapter.setItems(photos)
    }

    override fun onItemAddClick() {
        AskPermission.Builder(this)
            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .setCallback(object : PermissionCallback {
                override fun onPermissionsDenied(requestCode: Int) {
                    toast(R.string.msg_need_granded_camera_and_write_external_storage)
                }

                override fun onPermissionsGranted(requestCode: Int) {
                    // compress and maxResultSize limit the size of the picked file; the result
                    // returns through the else branch of onActivityResult.
                    ImagePicker.with(this@CreateTenderActivity).compress(1024).maxResultSize(512, 512).start()
                }
            }).request(REQUEST_CODE_PERMISSION_CAMERA)
    }

    override fun onItemClick(url: String) {
        // With no matching pending photo, a toast is shown instead of the viewer.
        val uri: Uri = presenter.getPhotoUriByUrl(url) ?: return toast(R.string.toast_file_not_found)
        gotoShowImage(this, uri)
    }

    override fun onItemRemove(path: String) = presenter.removePhoto(path)

    /**
     * Copied photos are downloaded and saved locally, so they are uploaded with the new tender.
     */
    override fun cacheFetchedPhotos(list: List<FileEntity>) {
        if (list.isEmpty()) return
        startLoading()
        // Counts successful loads; previews are rendered once, when the count reaches the list
        // size. With three photos, the third successful load triggers processPreviews.
        var loaded = 0
        list.forEach {
            Glide.with(this).load(it.path).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The saved file is named after the URL's last segment, and its path is added
                    // as a pending photo.
                    presenter.addNewPhoto(saveImage(it.path._getNameFromUrl(), resource)._toString())
                    if (++loaded == list.size) {
                        presenter.processPreviews()
                        stopLoading()
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failure stops the loader. The count then cannot reach the list size, so
                    // this method does not render previews.
                    toast(R.string.toast_all_images_not_loaded)
                    stopLoading()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            CODE_ADD_LOCATION -> {
                presenter.loadLocations()
                toast(R.string.msg_location_attached)
            }
            CODE_CATEGORY -> (data?.getSerializableExtra(SelectCategoryActivity.ARG_CATEGORY_ENTITY) as? CategoryEntity)?.let {
                actvChooseCategory.setText(it.title)
                toast(R.string.toast_category_selected)
            }
            else -> ImagePicker.getFilePath(data)?.let {
                presenter.addPhotosAndProcess(listOf(it))
                toast(R.string.msg_attach_photo_success)
            }
        }
    }

    companion object {
        private const val ARG_TENDER_ENTITY = "ARG_TENDER_ENTITY"
        /**
         * Request codes that tell the returning screens apart in onActivityResult.
         */
        private const val CODE_CATEGORY = 204
        private const val CODE_ADD_LOCATION = 202
        private const val REQUEST_CODE_PERMISSION_CAMERA = 1

        fun getIntent(context: Context) = Intent(context, CreateTenderActivity::class.java)

        /**
         * The tender travels as a Serializable extra and is read back in argLoad.
         */
        fun getCopyIntent(context: Context, tenderEntity: TenderEntity): Intent =
            getIntent(context).putExtra(ARG_TENDER_ENTITY, tenderEntity)
    }
}
