/*
 * DataManager sits between the screens and two data sources: the remote auction API and the local
 * auction database, with a few preference-backed flags. Most network methods forward straight to
 * auctionApi and read authorizationManager.token at the moment they are called, so each request
 * carries whatever token is current then. The location type and selected location-filter id are
 * kept in memory and are read by generalFilterForOffers and generalFilterForTenders. Those getters
 * join them with the stored location filter and category list into a GeneralFilterEntity for the
 * filtered fetchTenders and fetchOffers calls. The top-level extensions at the end convert dates,
 * uris and enums into the strings and files these requests send.
 */
package com.alsavo.auction.data

import android.content.Context
import android.net.Uri

import com.alsavo.auction.App
import com.alsavo.auction.data.local.PrefHelper
import com.alsavo.auction.data.local.database.AuctionDatabase
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.DealStatus
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.GeneralFilterEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationEntity.LocationType
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.data.remote.AuctionApi
import com.alsavo.auction.data.remote.ServiceType
import com.alsavo.auction.data.remote.UserType
import com.alsavo.auction.utils.helper._toSeconds
import com.alsavo.auction.utils.helper._toString
import com.alsavo.auth.AuthorizationManager

import io.reactivex.Flowable
import io.reactivex.Single

import java.io.File
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.joda.time.DateTime

import retrofit2.Response

/**
 * Network methods hand back the auctionApi result unchanged, so when a request runs and how its
 * result is used is up to the caller.
 */
class DataManager(
    private val auctionApi: AuctionApi,
    val prefHelper: PrefHelper,
    val authorizationManager: AuthorizationManager,
    private val db: AuctionDatabase
) {

    /**
     * Read once from prefHelper at construction. The setter updates both the backing field and the
     * preference, so later reads come from memory while the stored value stays in step.
     */
    var onboardShowed: Boolean = prefHelper.onboardShowed
        set(value) {
            field = value
            prefHelper.onboardShowed = value
        }

    /**
     * Held only in memory, so it starts as CUSTOMER for every new DataManager. Both general
     * filters and getSelectedLocationTypeAndCatchBoth read it.
     */
    var selectedLocationType: LocationType = LocationType.CUSTOMER

    /**
     * Id of a row in locFilterDao, or null when no filter is chosen. The general filters look it
     * up on each read instead of caching the entity.
     */
    var selectedLocationFilter: Int? = null

    /**
     * Queries the database during construction and selects the first stored location filter. An
     * empty table leaves the selection null.
     */
    init {
        selectedLocationFilter = getLocationFilters().firstOrNull()?.id
    }

    fun fetchContractorProfile(userId: Int) = auctionApi.fetchContractorProfile(userId)

    /**
     * Passes the language code of App.getLocale(), so categories are requested for the locale
     * current at call time.
     */
    fun fetchCategories() = auctionApi.fetchCategories(App.getLocale().language)
    fun fetchMyPayments() = auctionApi.fetchMyPayments(authorizationManager.token)
    fun fetchMyBalance() = auctionApi.fetchMyBalance(authorizationManager.token)
    fun fetchCredentionals(amount: Int) = auctionApi.fetchCredentionals(authorizationManager.token, amount)
    fun fetchCategoryById(categoryId: Int) = auctionApi.fetchCategoryById(categoryId)
    fun fetchTenders() = auctionApi.fetchTenders()
    /**
     * The general filter is turned into a query map by mapFilter. Use the plain overload to
     * fetch without filters.
     */
    fun fetchTenders(locationFilterEntity: GeneralFilterEntity) = auctionApi.fetchTenders(locationFilterEntity.mapFilter)
    fun fetchTenderById(tenderId: Int) = auctionApi.fetchTenderById(tenderId, authorizationManager.token)
    fun fetchMyTenders() = auctionApi.fetchMyTenders(authorizationManager.token)
    fun fetchFiles(createdAt: Int = 946684800) = auctionApi.fetchFiles(authorizationManager.token, createdAt) // 2000-01-01T00:00:00Z
    fun fetchFileById(fileId: Int) = auctionApi.fetchFileById(fileId)
    fun fetchFilesByServiceTypeId(serviceType: ServiceType, serviceId: Int) = auctionApi.fetchFilesByServiceId(serviceType.type, serviceId)
    fun fetchFilesByOfferId(offerId: Int) = auctionApi.fetchFilesByOfferId(authorizationManager.token, offerId)
    fun fetchFilesByTenderId(tenderId: Int) = auctionApi.fetchFilesByTenderId(authorizationManager.token, tenderId)
    fun fetchLocationsByServiceId(serviceType: ServiceType, serviceId: Int) = auctionApi.fetchLocationsByServiceId(serviceType.type, serviceId)


    fun fetchLocationById(locationId: Int) = auctionApi.fetchLocationById(locationId)
    fun fetchLocationByTenderId(tenderId: Int) = auctionApi.fetchLocationByTenderId(tenderId)
    fun fetchLocationByOfferId(offerId: Int) = auctionApi.fetchLocationByOfferId(offerId)
    fun fetchMyBids() = auctionApi.fetchMyBids(authorizationManager.token)
    fun fetchBidById(bidId: Int) = auctionApi.fetchBidById(bidId)
    fun fetchBidsByTenderId(tenderId: Int) = auctionApi.fetchBidsByTenderId(tenderId)
    fun fetchAcceptancesByOfferId(offerId: Int) = auctionApi.fetchAcceptancesByOfferId(offerId)
    fun fetchOffers() = auctionApi.fetchOffers()
    fun fetchOffers(locationFilterEntity: GeneralFilterEntity) = auctionApi.fetchOffers(locationFilterEntity.mapFilter)
    fun fetchMyOffers() = auctionApi.fetchMyOffers(authorizationManager.token)
    fun fetchOfferById(offerId: Int) = auctionApi.fetchOfferById(offerId)
    fun fetchMyAcceptances() = auctionApi.fetchMyAcceptances(authorizationManager.token)
    fun fetchAcceptancesById(acceptanceId: Int) = auctionApi.fetchAcceptancesById(acceptanceId)

    /**
     * Sends userType.type, so one endpoint returns deals for whichever role the caller asks for.
     */
    fun fetchMyDeals(userType: UserType) = auctionApi.fetchMyDeals(authorizationManager.token, userType.type)


    fun sendTender(
        categoryId: Int,
        title: String,
        description: String,
        time: Int,
        locationType: Int

    ) = auctionApi.sendTender(authorizationManager.token, categoryId, title, description, time, locationType)

    fun saveBidReview(bidId: Int, qualityOfWork: Int, courtesy: Int, punctuality: Int, comment: String?) =
        auctionApi.sendBidReview(authorizationManager.token, bidId, qualityOfWork, courtesy, punctuality, comment)


    /**
     * lat and lng go out as Float.toString text. For example, 55.75f is sent as "55.75".
     */
    fun sendLocationByServiceId(
        serviceType: ServiceType,
        serviceId: Int,
        title: String,
        address: String,
        distance: String,
        lat: Float,
        lng: Float

    ) = auctionApi.sendLocationByServiceId(authorizationManager.token, serviceType.type, serviceId, title, address, distance, lat.toString(), lng.toString())

    fun sendImageByServiceId(serviceType: ServiceType, serviceId: Int, image: MultipartBody.Part) =
        auctionApi.sendImageByServiceId(authorizationManager.token, serviceType.type, serviceId, image)

    fun sendImageByTendersID(tenderId: Int, uri: Uri): Flowable<Response<FileEntity>> {
        val path = uri.path ?: uri.toString().replace("file://", "")
        return sendImageByTendersID(tenderId, File(path))
    }

    /**
     * Wraps the file in a part named "file", using the file's own name as the filename.
     * sendImageByOfferId builds its part the same way.
     */
    fun sendImageByTendersID(tenderId: Int, file: File): Flowable<Response<FileEntity>> {
        val reqFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, reqFile)
        return auctionApi.sendImageByTendersID(authorizationManager.token, tenderId, body)
    }

    fun sendImageByOfferId(offerId: Int, file: File): Flowable<Response<FileEntity>> {
        val reqFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, reqFile)
        return auctionApi.sendImageByOfferId(authorizationManager.token, offerId, body)
    }

    private fun createPartFromString(descriptionString: String): RequestBody {
        return RequestBody.create(
            MultipartBody.FORM, descriptionString
        )
    }

    private fun prepareFilePart(context: Context, partName: String, uri: Uri): MultipartBody.Part {
        val file = uri._toFile()

        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)

        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    /**
     * Each uri becomes a part named by its position, file[0], file[1] and so on, in list order. An
     * empty list sends the request with no file parts.
     */
    fun sendDocuments(context: Context, files: List<Uri>): Single<Response<Any>>  {
        val fileList = ArrayList<MultipartBody.Part>()
        files.forEachIndexed { index, uri -> fileList.add(prepareFilePart(context, "file[$index]", uri)) }

        return auctionApi.sendVerify(authorizationManager.token, fileList)
    }


    fun sendBidsByTendersId(
        tenderId: Int,
        title: String,
        address: String,
        lat: Double,
        lng: Double,
        price: Float,
        comment: String?

    ) = auctionApi.sendBidByTenderId(authorizationManager.token, tenderId, title, address, lat, lng, price, comment)

    /**
     * Copies title, address, lat and lng from the filter entity. Unlike sendOfferLocation and
     * sendTenderLocation, it sends no distance.
     */
    fun sendAcceptanceByOfferId(
        offerId: Int,
        locationFilterEntity: LocationFilterEntity
    ) = auctionApi.sendAcceptanceByOfferId(
        authorizationManager.token,
        offerId,
        locationFilterEntity.title,
        locationFilterEntity.address,
        locationFilterEntity.lat,
        locationFilterEntity.lng
    )

    fun confirmBid(bidId: Int) = auctionApi.confirmBid(authorizationManager.token, bidId)
    fun changeLegalForm(legalForm: String) = auctionApi.changeLegalForm(authorizationManager.token, legalForm)

    fun updateBidPrice(
        bidId: Int,
        price: Float
    ) = auctionApi.updateBidPrice(authorizationManager.token, bidId, price)

    /**
     * The status is sent as its lowercased enum name via DealStatus._toString.
     */
    fun updateBidStatus(bidId: Int, status: DealStatus) = auctionApi.updateBidStatus(authorizationManager.token, bidId, status._toString())


    fun updateAcceptanceStatus(acceptanceId: Int, status: DealStatus) = auctionApi.updateAcceptanceStatus(authorizationManager.token, acceptanceId, status._toString())

    fun sendOffer(
        categoryId: Int,
        title: String,
        description: String,
        startTime: Int,
        time: Int,
        locationType: Int,
        regularPrice: Float,
        discountedPrice: Float,
        maxAcceptancesCount: Int


    ) = auctionApi.sendOffer(
        authorizationManager.token,
        categoryId,
        title,
        description,
        startTime,
        time,
        locationType,
        regularPrice,
        discountedPrice,
        maxAcceptancesCount
    )


    fun updateTender(
        tenderId: Int,
        categoryId: Int,
        title: String,
        description: String,
        time: Int,
        locationType: Int
    ) = auctionApi.updateTender(tenderId, categoryId, title, description, time, locationType)


    fun deleteFileById(fileId: Int) = auctionApi.deleteFileById(fileId)
    fun deleteTenderById(tenderId: Int) = auctionApi.deleteTenderById(authorizationManager.token, tenderId)
    /**
     * DateTime.now() is evaluated when this method is called, not when the returned stream is
     * subscribed, so the closing time is fixed at call time.
     */
    fun closeOfferById(offerId: Int) = auctionApi.closeOfferById(authorizationManager.token, offerId, DateTime.now()._toSeconds())
    fun deleteLocationById(locationId: Int) = auctionApi.deleteLocationById(locationId)
    fun deleteOffer(offerId: Int) = auctionApi.deleteOffer(offerId)
    /**
     * Scans the stored categories linearly. An id with no match gives an empty title.
     */
    fun getCategoryTitleById(categoryId: Int) = getCategories().firstOrNull { it.id == categoryId }?.title ?: ""
    /**
     * Needs an exact title match and takes the first hit. An unknown title gives 0.
     */
    fun getCategoryIdByTitle(title: String) = getCategories().firstOrNull { it.title == title }?.id ?: 0


    fun getCategory(id: Int) = db.categoryFilterDao().getCategory(id)
    fun getCategories() = db.categoryFilterDao().getAll()

    /**
     * Each access runs a fresh DAO query.
     */
    val selectedCategories get() = db.categoryFilterDao().getSelected()

    /**
     * Inserts rows one at a time without clearing the table first. How a repeated id is handled is
     * up to the DAO's insert.
     */
    fun saveCategories(list: List<CategoryEntity>) {
        list.forEach { db.categoryFilterDao().insert(it) }
    }

    fun getLocationFilters() = db.locFilterDao().getAll()

    fun getLocationFilterById(id: Int?) = db.locFilterDao().getById(id)
    fun saveLocationFilter(locFilterEntity: LocationFilterEntity) {
        db.locFilterDao().insert(locFilterEntity)
    }
    /**
     * Replaces the whole table, removing all rows before inserting the new list.
     * selectedLocationFilter is not touched here.
     */
    fun saveLocationFilters(list: List<LocationFilterEntity>) {
        db.locFilterDao().removeAll()
        list.forEach {
            db.locFilterDao().insert(it)
        }
    }

    /**
     * For offers, a search radius is sent only for CONTRACTOR or BOTH. generalFilterForTenders
     * does the reverse and sends a radius only for CUSTOMER. lat and lng are sent whenever a
     * filter is found, even if the radius is null. With no selected filter, lat, lng and radius
     * are all null.
     */
    val generalFilterForOffers: GeneralFilterEntity get() {
        // categoryIds is built from every stored category through getCategories(), not from
        // selectedCategories.
        val loc = getLocationFilterById(selectedLocationFilter)

        val distance = when (selectedLocationType) {
            LocationType.CUSTOMER -> null
            LocationType.CONTRACTOR -> loc?.distance
            LocationType.BOTH -> loc?.distance
        }

        return GeneralFilterEntity(
            categoryIds = getCategories()._toString(),
            locationType = selectedLocationType._toString(),
            lat = loc?.lat,
            lng = loc?.lng,
            distance = distance
        )
    }

    /**
     * A stored id that does not parse as an Int, including an empty one, becomes 0.
     */
    val userId: Int get() = authorizationManager.userId.toIntOrNull() ?: 0

    /**
     * 0 is treated as no user. With an unparsable stored id, isMe(0) returns false instead of
     * matching.
     */
    fun isMe(authorId: Int): Boolean {
        val userId = this.userId
        return userId != 0 && userId == authorId
    }

    /**
     * Collapses BOTH to CUSTOMER for callers that need a single side. CUSTOMER and CONTRACTOR pass
     * through unchanged.
     */
    fun getSelectedLocationTypeAndCatchBoth(): LocationType = if (selectedLocationType == LocationType.BOTH) {
        LocationType.CUSTOMER
    } else
        selectedLocationType

    /**
     * Mirrors generalFilterForOffers with the distance rule reversed. Here only CUSTOMER
     * carries loc's distance.
     */
    val generalFilterForTenders: GeneralFilterEntity get() {
        // With CUSTOMER selected and a stored filter of distance d, the request carries d. Under
        // CONTRACTOR or BOTH it carries lat and lng but a null distance.
        val loc = getLocationFilterById(selectedLocationFilter)

        val distance = when (selectedLocationType) {
            LocationType.CUSTOMER -> loc?.distance
            LocationType.CONTRACTOR -> null
            LocationType.BOTH -> null
        }

        return GeneralFilterEntity(
            categoryIds = getCategories()._toString(),
            locationType = selectedLocationType._toString(),
            lat = loc?.lat,
            lng = loc?.lng,
            distance = distance
        )
    }

    /**
     * Looks the entity up again on every access, so it always reflects the current
     * selectedLocationFilter id.
     */
    val selectedLocationFilter_2 get() = getLocationFilterById(selectedLocationFilter)

    /**
     * Sends all the filter fields, including distance, for the offer.
     */
    fun sendOfferLocation(offerId: Int, locationFilterEntity: LocationFilterEntity) = auctionApi.sendOfferLocation(
        authorizationManager.token,
        offerId,
        locationFilterEntity.title,
        locationFilterEntity.address,
        locationFilterEntity.lat,
        locationFilterEntity.lng,
        locationFilterEntity.distance
    )

    /**
     * Same fields as sendOfferLocation, sent against a tender id instead.
     */
    fun sendTenderLocation(tenderId: Int, locationFilterEntity: LocationFilterEntity) = auctionApi.sendTenderLocation(
        authorizationManager.token,
        tenderId,
        locationFilterEntity.title,
        locationFilterEntity.address,
        locationFilterEntity.lat,
        locationFilterEntity.lng,
        locationFilterEntity.distance
    )

    fun sendFcmToken(token: String) = auctionApi.sendFcmToken(authorizationManager.token, token)

    fun clearCategories() {
        db.categoryFilterDao().removeAll()
    }

    fun clear() {
    }
}

/**
 * Converts the instant's epoch milliseconds with the helper's _toSeconds.
 */
fun DateTime._toSeconds() = this.millis._toSeconds()

fun Uri._toFile(): File = File(this.toString().replace("file://", ""))

/**
 * Builds a file-scheme Uri from the File, so passing it back through _toFile or _toString strips
 * the prefix again.
 */
fun File._toUri(): Uri = Uri.fromFile(this)

/**
 * Same stripping as _toFile, but it returns the path string instead of a File.
 */
fun Uri._toString(): String = this.toString().replace("file://", "")

/**
 * These codes fill the locationType query value in the general filters. BOTH sends both codes
 * joined by a comma.
 */
fun LocationEntity.LocationType._toString(): String =
    when (this) {
        LocationEntity.LocationType.CUSTOMER -> "0"
        LocationEntity.LocationType.CONTRACTOR -> "1"
        LocationEntity.LocationType.BOTH -> "0,1"
    }

/**
 * Lowercases the enum name using the device's default locale, so a constant named ACCEPTED would
 * be sent as "accepted".
 */
fun DealStatus._toString(): String =
    this.toString().lowercase(Locale.getDefault())
