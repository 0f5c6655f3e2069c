/*
 * Holds the state behind the create-offer form and runs its save sequence. Property setters keep
 * the start and end dates inside a window and push each change to the view. Photos are kept in two
 * lists: local paths still to upload and files already on the server. Saving posts the offer, then
 * each selected location, then each pending photo, and only then calls finishWithSuccess. Each
 * failing step offers a retry through alertDisconnected that repeats the same call with the same
 * arguments. Selected locations reach this class through saveLocations.
 */
package com.alsavo.auction.view.create

import android.net.Uri
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data._toUri
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.utils.helper._toSeconds
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit
import java.io.File

@InjectViewState
class CreateOfferActivityPresenter : BasePresenter<CreateOfferActivityView>() {
    /**
     * Fixed when the presenter is created. maxDate starts one month after it and is replaced
     * whenever startAt is set.
     */
    val minDate = DateTime.now().millis
    var maxDate = DateTime(minDate).plusMonths(1).millis
    /**
     * Past values are raised to now, and the end is then reset to two days after the start.
     * Example: a start of 10:00 on the 5th gives maxDate and endAt of 10:00 on the 7th.
     */
    var startAt = minDate
        set(value) {
            var newValue = value
            if (value < DateTime.now().millis) {
                newValue = DateTime.now().millis
            }
            field = newValue
            viewState.showStartAt(newValue)
            maxDate = DateTime(field).plusDays(2).millis
            endAt = maxDate

        }
    /**
     * An end before the start is raised to the start. Every assignment, including the one made by
     * the startAt setter, also calls lockStartAt.
     */
    var endAt = maxDate
        set(value) {
            var newValue = value
            if (value < startAt) {
                newValue = startAt
            }
            field = newValue
            viewState.lockStartAt()
            viewState.showEndAt(newValue)
        }
    private var newPhotos = mutableListOf<String>()
    private var previews = mutableListOf<FileEntity>()
    private var selected = listOf<LocationFilterEntity>()

    override fun inject() {
        App.appComponent.inject(this)
    }


    /**
     * The initializers bypass the setters, so the starting dates are shown here explicitly.
     */
    override fun firstLoad() {
        super.firstLoad()
        loadLocations()
        viewState.showStartAt(startAt)
        viewState.showEndAt(endAt)
    }


    fun getCategoryTitleById(categoryId: Int): String {
        return dataManager.getCategoryTitleById(categoryId)
    }

    fun getCategoryIdByTitle(title: String): Int {
        return dataManager.getCategoryIdByTitle(title)
    }


    fun saveOffer(
        categoryId: Int,
        title: String,
        description: String,
        regularPrice: Float?,
        discountedPrice: Float?,
        maxAcceptancesCount: Int,
        selectedLocation: Int
    ) {
        // The lambda passed to catchDisconnected repeats this same call with the same arguments.
        if (catchDisconnected { saveOffer(categoryId,
                title,
                description,
                regularPrice,
                discountedPrice,
                maxAcceptancesCount,
                selectedLocation) }
        ) return
        // The offer is not sent without a selected location, because locations are posted right
        // after it.
        if (selected.isEmpty()) {
            viewState.toast(R.string.toast_location_filter_is_not_selected)
            return
        }
        viewState.startLoading()
        // Both prices must be non-null here, since !! throws before the request is built.
        add(dataManager.sendOffer(categoryId,
            title,
            description,
            startAt._toSeconds(),
            endAt._toSeconds(),
            selectedLocation,
            regularPrice!!,
            discountedPrice!!,
            maxAcceptancesCount
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(OfferResponseMapper)
            .subscribe(::onSuccessSaveOffer, {
                onError(it, R.string.error_offer_not_saved)
                viewState.alertDisconnected {
                    saveOffer(categoryId,
                        title,
                        description,
                        regularPrice,
                        discountedPrice,
                        maxAcceptancesCount,
                        selectedLocation)
                }
            })
        )
    }

    private fun onSuccessSaveOffer(offerEntity: OfferEntity) {
        viewState.stopLoading()
        viewState.toast(R.string.toast_proposal_successful_created)
        // The server id of the new offer links the locations and photos sent next to it.
        sendOfferLocation(offerEntity.id)

    }


    fun savePhotos(offerId: Int) {
        // With no pending photos there is nothing to upload, so the flow ends here.
        if (newPhotos.isEmpty()) {
            viewState.finishWithSuccess()
            return
        }
        if (catchDisconnected { savePhotos(offerId) }) return
        viewState.startLoading()
        // Uploads run one at a time in list order. withOldName tags each response body with its
        // local path, so the success branch removes exactly the uploaded paths and a retry resends
        // only the rest.
        add(Flowable.fromIterable(newPhotos)
            .concatMap { path ->
                dataManager.sendImageByOfferId(offerId, path._toFile()).map {
                    it.body()?.withOldName(path)
                    it
                }
            }
            .toList(newPhotos.size)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.stopLoading()
                // Uploaded photos leave the pending list; any failed upload offers a retry
                var allSuccessful = true
                it.forEach {
                    if (it.isSuccessful) it.body()?.oldName?.let {photo -> newPhotos.remove(photo) }
                    if (!it.isSuccessful) allSuccessful = false
                }

                if (allSuccessful) {
                    viewState.finishWithSuccess()
                } else {
                    viewState.alertDisconnected { savePhotos(offerId) }
                }
            }, {
                onThrowable(it)
                viewState.alertDisconnected { savePhotos(offerId) }
            })
        )
    }

    fun addPhotosAndProcess(uris: List<String>) {
        uris.forEach { addNewPhoto(it) }
        processPreviews()
    }

    fun addNewPhoto(uri: String) {
        // Duplicates are ignored, so adding the same path twice gives one preview.
        if (!newPhotos.contains(uri)) newPhotos.add(uri)
    }

    fun processPreviews() {
        val list = mutableListOf<String>()
        // Server files come first, then local paths in the order they were added.
        previews.forEach { list.add(it.path) }
        list.addAll(newPhotos)
        viewState.showPhotos(list)
    }

    fun removePhoto(path: String) {
        // Entries match by full path or by last segment: removing "/a/b/img.jpg" also drops an
        // entry stored as "img.jpg".
        val name = path.split("/").last()
        newPhotos.removeAll { it == path || it == name }
        previews.removeAll { it.path == path || it.path == name }
        processPreviews()
    }

    fun fetchPhotosByOfferId(offerId: Int) {
        viewState.startLoading()
        add(dataManager.fetchFilesByOfferId(offerId)
            .doOnNext { catchNeedRefresh(it) { fetchPhotosByOfferId(offerId) } }
            .map(FileListMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSuccessFetchPhotosByOfferId, {
                onErrorLoad(it, R.string.photos)
                viewState.alertDisconnected {
                    fetchPhotosByOfferId(offerId)
                }
            })
        )
    }

    private fun onSuccessFetchPhotosByOfferId(list: List<FileEntity>) {
        viewState.stopLoading()
        // previews is emptied, and the fetched list goes to the view's cacheFetchedPhotos instead.
        previews.clear()
        viewState.cacheFetchedPhotos(list)
    }

    fun getPhotoUriByUrl(url: String): Uri? {
        // Returns the first pending path that contains the given text, so a partial name is
        // enough; null when none matches.
        return newPhotos.firstOrNull { it.contains(url) }?._toFile()?._toUri()
    }

    fun onStartAt() {
        viewState.showDialogStartAt(startAt, endAt)
    }

    fun onEndAt() {
        viewState.showDialogEndAt(startAt, endAt)
    }


    fun loadLocations() {

        viewState.setLocationFilters(
            dataManager.getLocationFilters(),
            dataManager.selectedLocationFilter,
            dataManager.getSelectedLocationTypeAndCatchBoth()
        )
    }

    fun saveLocations(
        items: ArrayList<LocationFilterEntity>,
        selectedLocationFilter: Int?,
        selectedLocationType: LocationEntity.LocationType,
        selected: List<LocationFilterEntity>
    ) {
        dataManager.selectedLocationFilter = selectedLocationFilter
        dataManager.selectedLocationType = selectedLocationType
        dataManager.saveLocationFilters(items)
        this.selected = selected
    }


    fun sendOfferLocation(offerId: Int) {
        if (selected.isEmpty()) {
            viewState.toast(R.string.toast_location_filter_is_not_selected)
            return
        }
        if (catchDisconnected { sendOfferLocation(offerId) }) {
            return
        }
        viewState.startLoading()
        // Locations are posted one after another. throttleWithTimeout passes on an item only after
        // 15 s with no newer one, or the last item when the stream completes. The gathered list is
        // not used: success just moves on to the photos.
        add(Flowable.fromIterable(selected)
            .concatMap { dataManager.sendOfferLocation(offerId, it) }
            .throttleWithTimeout(15000, TimeUnit.MILLISECONDS)
            .toList(selected.size)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                savePhotos(offerId)
            },{
                onThrowable(it)
                viewState.alertDisconnected { sendOfferLocation(offerId) }
            })
        )
    }


}

/**
 * Wraps a path string in a java.io.File; used for uploads and preview Uris.
 */
fun String._toFile() = File(this)
