/*
 * Runs the tender-creation screen as a fixed chain of steps keyed by the new tender id. saveTender
 * posts the tender, and its success handler sends every selected location filter one after
 * another. Only after those finish does savePhotos upload the queued local photos. Location
 * filters chosen through saveLocations and photo paths added through addNewPhoto are held in the
 * presenter until the chain reads them. endAt is the deadline in milliseconds, sent in seconds,
 * and network calls run on the io scheduler and report back on the main thread.
 */
package com.alsavo.auction.view.create

import android.app.Activity
import android.net.Uri
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data._toUri
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.helper._toSeconds
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import org.joda.time.DateTime

@InjectViewState
class CreateTenderActivityPresenter : BasePresenter<CreateTenderActivityView>() {

    /**
     * Photos already stored for a tender; processPreviews lists their paths before the queued new
     * ones.
     */
    private val previews = mutableListOf<FileEntity>()
    /**
     * Local paths still to upload; savePhotos removes each one whose upload succeeded, so a retry
     * resends only the rest.
     */
    private var newPhotos = mutableListOf<String>()
    /**
     * Filters chosen in saveLocations; an empty list stops both saveTender and sendTenderLocation
     * with a toast.
     */
    private var selected: List<LocationFilterEntity> = arrayListOf()
    /**
     * Defaults to one month ahead. The setter clamps past times to the current moment, so
     * assigning yesterday stores now, and it pushes the stored value to the view.
     */
    var endAt: Long = DateTime.now().plusMonths(1).millis
        set(value) {
            field = if (value < DateTime.now().millis) DateTime.now().millis else value
            viewState.showEndAt(field)
        }

    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()
        loadLocations()
        viewState.showEndAt(endAt)
    }

    fun getCategoryTitleById(categoryId: Int) = dataManager.getCategoryTitleById(categoryId)

    fun getCategoryIdByTitle(title: String) = dataManager.getCategoryIdByTitle(title)

    fun saveTender(categoryId: Int, title: String, description: String, locationType: Int) {
        // When catchDisconnected reports true the method stops here; the lambda repeats this same
        // call with the same arguments.
        if (catchDisconnected { saveTender(categoryId, title, description, locationType) }) return

        if (selected.isEmpty()) {
            viewState.toast(R.string.toast_location_filter_is_not_selected)
            return
        }

        viewState.startLoading()
        // doOnNext lets catchNeedRefresh inspect the raw response and hand it a retry of this call
        // before the body is unwrapped.
        add(
            dataManager.sendTender(
                categoryId,
                title,
                description,
                endAt._toSeconds(),
                locationType
            )
                .doOnNext { catchNeedRefresh(it) { saveTender(categoryId, title, description, locationType) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.body() }
                .subscribe(
                    {
                        // The created tender's id starts the location step.
                        onSuccessSaveTender(it!!)
                    },
                    {
                        onError(it, R.string.error_tender_not_saved)
                        // The retry dialog reruns the whole save, so the tender is posted again.
                        viewState.alertDisconnected { saveTender(categoryId, title, description, locationType) }
                    }
                )
        )
    }

    private fun onSuccessSaveTender(tenderEntity: TenderEntity) {
        viewState.stopLoading()
        viewState.toast(R.string.toast_tender_successful_created)
        sendTenderLocation(tenderEntity.id)
    }

    fun savePhotos(tenderId: Int) {
        // With nothing queued, the chain ends at once as a success.
        if (newPhotos.isEmpty()) {
            viewState.finishWithSuccess()
            return
        }

        if (catchDisconnected { savePhotos(tenderId) }) return

        viewState.startLoading()
        // concatMap uploads one file at a time in list order; withOldName tags each body with its
        // local path so results can be matched back to newPhotos.
        add(Flowable.fromIterable(newPhotos)
            .concatMap { path ->
                dataManager.sendImageByTendersID(tenderId, File(path))
                    .map {
                        it.body()?.withOldName(path)
                        it
                    }
            }
            .toList(newPhotos.size)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    viewState.stopLoading()
                    // finish stays true only if every response succeeded; for example two of three
                    // succeeding removes two paths, leaves one queued, and shows the retry dialog.
                    var finish = true
                    list.forEach {
                        if (it.isSuccessful) {
                            newPhotos.remove(it.body()?.oldName)
                        }
                        if (!it.isSuccessful) finish = false
                    }
                    if (finish) viewState.finishActivityWithCode(Activity.RESULT_OK)
                    else viewState.alertDisconnected { savePhotos(tenderId) }
                },
                {
                    onThrowable(it)
                    viewState.alertDisconnected { savePhotos(tenderId) }
                }
            ))
    }

    fun addPhotosAndProcess(uris: List<String>) {
        for (path in uris) {
            addNewPhoto(path)
        }
        processPreviews()
    }

    fun addNewPhoto(uri: String) {
        // Duplicate paths are ignored.
        if (!newPhotos.contains(uri)) newPhotos.add(uri)
    }

    fun processPreviews() {
        val list = previews.map { it.path }.toMutableList()
        list.addAll(newPhotos)
        viewState.showPhotos(list)
    }

    fun removePhoto(path: String) {

        // Takes the part after the last slash, so "dir/a.jpg" gives "a.jpg", letting a caller
        // remove by full path or by bare name from either list.
        val names = path.split("/")
        val fileName = names.last()

        newPhotos.removeAll { (it == path) or (it == fileName) }
        previews.removeAll { (it.path == path) or (it.path == fileName) }

        processPreviews()
    }

    fun fetchPhotosByTenderId(tenderId: Int) {
        viewState.startLoading()
        add(
            dataManager.fetchFilesByTenderId(tenderId)
                .doOnNext { catchNeedRefresh(it) { fetchPhotosByTenderId(tenderId) } }
                .map { it.body()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onSuccessFetchPhotosByTenderId(it)
                    },
                    {
                        onErrorLoad(it, R.string.photos)
                        viewState.alertDisconnected { fetchPhotosByTenderId(tenderId) }
                    }
                )
        )
    }

    private fun onSuccessFetchPhotosByTenderId(fileEntities: List<FileEntity>) {
        viewState.stopLoading()
        // Stored previews are cleared, and the fetched entities go to the view's cache rather than
        // into previews.
        previews.clear()
        viewState.cacheFetchedPhotos(fileEntities)
    }

    fun onEndAt() {
        viewState.showDialogEndAt(endAt)
    }

    fun loadLocations() {
        viewState.setLocationFilters(
            dataManager.getLocationFilters(),
            dataManager.selectedLocationFilter,
            dataManager.getSelectedLocationTypeAndCatchBoth()
        )
    }

    /**
     * Persists the filter choice and type through dataManager but keeps the selected list only in
     * memory for the send chain.
     */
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

    private fun sendTenderLocation(offerId: Int) {
        if (selected.isEmpty()) {
            viewState.toast(R.string.toast_location_filter_is_not_selected)
            return
        }

        // Local function so the retry lambda below re-enters with the same offerId.
        fun callback() = sendTenderLocation(offerId)

        if (catchDisconnected { callback() }) return

        viewState.startLoading()
        add(
            Flowable.fromIterable(selected)
                .concatMap { filter ->
                    dataManager.sendTenderLocation(offerId, filter)
                }
                .throttleWithTimeout(15000, TimeUnit.MILLISECONDS)
                .toList(selected.size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    savePhotos(offerId)
                }, {
                    onThrowable(it)
                    viewState.alertDisconnected { sendTenderLocation(offerId) }
                })
        )
    }

    /**
     * Returns the first queued path containing url, converted to a Uri, or null when none matches.
     */
    fun getPhotoUriByUrl(url: String): Uri? = newPhotos.find { it.contains(url) }?._toFile()?._toUri()
}
