/*
 * Declares the HTTP contract the client uses for offers, tenders, bids, acceptances, files,
 * locations, deals, payments and user settings. Retrofit generates the implementation of
 * AuctionApi at runtime and turns each annotated method into one request against the configured
 * base URL. Callers pass the authorization value on each call, and nothing here keeps it between
 * calls. Location and file calls address an offer or tender by the numeric id in the path, so they
 * work on a record that already exists.
 */
package com.alsavo.auction.data.remote

import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.data.model.entity.BalanceEntity
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.data.model.entity.CredentionalsEntity
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.data.model.entity.PaymentEntity
import com.alsavo.auction.data.model.entity.ReviewEntity
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auth.data.model.UserEntity

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * There is no leading slash, so Retrofit resolves each path against the base URL's own path
 * instead of replacing it: a base ending in /x/ plus "$BASE/offers" gives /x/api/v1/offers.
 * Because the constant is private, it serves only the annotations in this file.
 */
private const val BASE: String = "api/v1"
/**
 * Every reply is wrapped in retrofit2.Response, so a non-2xx status arrives as a value that
 * callers must inspect. Transport and conversion failures still reach onError.
 */
interface AuctionApi {

    /**
     * Int and Float arguments go out as their decimal text, so regularPrice 150.0f becomes
     * regular_price=150.0. The reply body is parsed into OfferEntity by the converter set on the
     * Retrofit instance.
     */
    @FormUrlEncoded
    @POST("$BASE/offers")
    fun sendOffer(
        @Header("authorization") authorizationToken: String,
        @Field("category_id") categoryId: Int,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("start_time") startTime: Int,
        @Field("time") time: Int,
        @Field("location_type") locationType: Int,
        @Field("regular_price") regularPrice: Float,
        @Field("discounted_price") discountedPrice: Float,
        @Field("max_acceptances_count") maxAcceptancesCount: Int
    ): Observable<Response<OfferEntity>>

    /**
     * A null distance leaves the distance field out of the form entirely, rather than sending it
     * empty.
     */
    @FormUrlEncoded
    @POST("$BASE/offers/{offer_id}/locations")
    fun sendOfferLocation(
        @Header("authorization") authorizationToken: String,
        @Path("offer_id") offerId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("latitude") lat: Double,
        @Field("longitude") lng: Double,
        @Field("distance") distance: Double?
    ): Flowable<Response<LocationEntity>>


    @Multipart
    @POST("$BASE/offers/{offer_id}/files")
    fun sendImageByOfferId(
        @Header("authorization") authorizationToken: String,
        @Path("offer_id") offerId: Int,
        @Part image: MultipartBody.Part
    ): Flowable<Response<FileEntity>>


    /**
     * serviceType fills a path segment, so "tenders" with id 7 gives api/v1/tenders/7/files. Path
     * values are URL-encoded, so a slash inside serviceType does not split into two segments.
     */
    @Multipart
    @POST("$BASE/{serviceType}/{id}/files")
    fun sendImageByServiceId(
        @Header("authorization") authorizationToken: String,
        @Path("serviceType") serviceType: String,
        @Path("id") offerId: Int,
        @Part image: MultipartBody.Part
    ): Flowable<Response<FileEntity>>


    /**
     * Here coordinates and distance are strings and all of them are required, unlike the offer and
     * tender location calls, where distance is a nullable Double.
     */
    @FormUrlEncoded
    @POST("$BASE/{serviceType}/{id}/locations")
    fun sendLocationByServiceId(
        @Header("authorization") authorizationToken: String,
        @Path("serviceType") serviceType: String,
        @Path("id") tenderId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("distance") distance: String,
        @Field("latitude") lat: String,
        @Field("longitude") lng: String
    ): Observable<Response<TenderEntity>>


    @GET("$BASE/{serviceType}/{id}/files")
    fun fetchFilesByServiceId(
        @Path("serviceType") serviceType: String,
        @Path("id") serviceId: Int
    ): Observable<Response<List<FileEntity>>>


    @GET("$BASE/{serviceType}/{id}/locations")
    fun fetchLocationsByServiceId(
        @Path("serviceType") serviceType: String,
        @Path("id") tenderId: Int
    ): Observable<Response<List<LocationEntity>>>


    /**
     * The QueryMap overload below hits the same path, and passing it an empty map produces this
     * same request.
     */
    @GET("$BASE/offers")
    fun fetchOffers(): Observable<Response<List<OfferEntity>>>

    @GET("$BASE/users/me/payments")
    fun fetchMyPayments(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<PaymentEntity>>>

    @GET("$BASE/locations/{locationId}")
    fun fetchLocationById(
        @Path("locationId") locationId: Int
    ): Observable<Response<LocationEntity>>

    @GET("$BASE/files/{fileId}")
    fun fetchFileById(
        @Path("fileId") fileId: Int
    ): Observable<Response<FileEntity>>

    @GET("$BASE/users/{user_id}/contractor_profile")
    fun fetchContractorProfile(
        @Path("user_id") userId: Int
    ): Observable<Response<ContractorProfileEntity>>

    @GET("$BASE/tenders/{tenderId}")
    fun fetchTenderById(
        @Path("tenderId") tenderId: Int,
        @Header("authorization") token: String
    ): Observable<Response<TenderEntity>>

    /**
     * Response<Void> carries only the status and headers, and its body is always null, so success
     * has to be read from the Response itself.
     */
    @DELETE("$BASE/locations/{locationId}")
    fun deleteLocationById(
        @Path("locationId") locationId: Int
    ): Observable<Response<Void>>

    @DELETE("$BASE/files/{fileId}")
    fun deleteFileById(
        @Path("fileId") fileId: Int
    ): Observable<Response<Void>>

    /**
     * The language goes out as a lang header instead of a query parameter.
     */
    @GET("$BASE/categories")
    fun fetchCategories(
        @Header("lang") lang: String
    ): Observable<Response<List<CategoryEntity>>>

    @GET("$BASE/categories/{categoryId}")
    fun fetchCategoryById(
        @Path("categoryId") categoryId: Int
    ): Observable<Response<CategoryEntity>>

    @GET("$BASE/offers/{offerId}")
    fun fetchOfferById(
        @Path("offerId") offerId: Int
    ): Observable<Response<OfferEntity>>

    /**
     * The Int becomes the created_at_from query parameter, so 0 gives ?created_at_from=0.
     */
    @GET("$BASE/files")
    fun fetchFiles(
        @Header("authorization") authorizationToken: String,
        @Query("created_at_from") createdAt: Int
    ): Observable<Response<List<FileEntity>>>

    @GET("$BASE/offers/{offer_id}/files")
    fun fetchFilesByOfferId(
        @Header("authorization") authorizationToken: String,
        @Path("offer_id") offerId: Int
    ): Observable<Response<List<FileEntity>>>

    @GET("$BASE/users/me/offers")
    fun fetchMyOffers(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<OfferEntity>>>

    @GET("$BASE/tenders/{tender_id}/files")
    fun fetchFilesByTenderId(
        @Header("authorization") authorizationToken: String,
        @Path("tender_id") tenderId: Int
    ): Observable<Response<List<FileEntity>>>

    @GET("$BASE/users/me/tenders")
    fun fetchMyTenders(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<TenderEntity>>>

    @GET("$BASE/tenders/{tenderId}/bids")
    fun fetchBidsByTenderId(
        @Path("tenderId") tenderId: Int
    ): Observable<Response<List<BidEntity>>>

    /**
     * Reads go through the tenders/bids prefix, while the status and price updates below address
     * bids/{bid_id} directly.
     */
    @GET("$BASE/tenders/bids/{bidId}")
    fun fetchBidById(
        @Path("bidId") bidId: Int
    ): Observable<Response<BidEntity>>

    /**
     * As with bids, the single-acceptance read uses offers/acceptances, while
     * updateAcceptanceStatus uses acceptances/{acceptance_id}.
     */
    @GET("$BASE/offers/acceptances/{acceptancesId}")
    fun fetchAcceptancesById(
        @Path("acceptancesId") acceptanceId: Int
    ): Observable<Response<AcceptanceEntity>>

    @GET("$BASE/offers/{offer_id}/acceptances")
    fun fetchAcceptancesByOfferId(
        @Path("offer_id") offerId: Int
    ): Observable<Response<List<AcceptanceEntity>>>

    @GET("$BASE/tenders")
    fun fetchTenders(): Observable<Response<List<TenderEntity>>>

    @GET("$BASE/offers/{offer_id}/locations")
    fun fetchLocationByOfferId(
        @Path("offer_id") offerId: Int
    ): Observable<Response<List<LocationEntity>>>

    @GET("$BASE/users/me/offers/acceptances")
    fun fetchMyAcceptances(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<AcceptanceEntity>>>

    @GET("$BASE/tenders/{tender_id}/locations")
    fun fetchLocationByTenderId(
        @Path("tender_id") tenderId: Int
    ): Observable<Response<List<LocationEntity>>>

    @GET("$BASE/users/me/amount")
    fun fetchMyBalance(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<BalanceEntity>>

    /**
     * This hits the same endpoint as sendAcceptanceByOfferId. Here latitude and longitude arrive
     * as already formatted strings and are sent unchanged.
     */
    @FormUrlEncoded
    @POST("$BASE/offers/{offerId}/acceptances")
    fun sendAcceptancesByOffersId(
        @Header("authorization") authorizationToken: String,
        @Path("offerId") offerId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("latitude") lat: String,
        @Field("longitude") lng: String
    ): Observable<Response<AcceptanceEntity>>

    /**
     * Retrofit turns the Double coordinates into text, so 50.45 becomes latitude=50.45.
     */
    @FormUrlEncoded
    @POST("$BASE/offers/{offer_id}/acceptances")
    fun sendAcceptanceByOfferId(
        @Header("authorization") authorizationToken: String,
        @Path("offer_id") offerId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("latitude") lat: Double,
        @Field("longitude") lng: Double
    ): Observable<Response<AcceptanceEntity>>

    @FormUrlEncoded
    @POST("$BASE/tenders")
    fun sendTender(
        @Header("authorization") authorizationToken: String,
        @Field("category_id") categoryId: Int,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("time") time: Int,
        @Field("location_type") locationType: Int
    ): Observable<Response<TenderEntity>>

    @Multipart
    @POST("$BASE/tenders/{tenderId}/files")
    fun sendImageByTendersID(
        @Header("authorization") authorizationToken: String,
        @Path("tenderId") tenderId: Int,
        @Part image: MultipartBody.Part
    ): Flowable<Response<FileEntity>>

    /**
     * Every field is required by the signature, so a caller changing only the title still has to
     * resend the category, description, time and location type.
     */
    @FormUrlEncoded
    @PUT("$BASE/tenders/{tenderId}")
    fun updateTender(
        @Path("tenderId") tenderId: Int,
        @Field("category_id") categoryId: Int,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("time") time: Int,
        @Field("location_type") locationType: Int
    ): Observable<Response<TenderEntity>>

    /**
     * Only legal_form is sent to users/me, and the reply is read as a ContractorProfileEntity.
     */
    @FormUrlEncoded
    @PUT("$BASE/users/me")
    fun changeLegalForm(
        @Header("authorization") authorizationToken: String,
        @Field("legal_form") legalForm: String
    ): Observable<Response<ContractorProfileEntity>>

    @FormUrlEncoded
    @POST("$BASE/tenders/{tender_id}/locations")
    fun sendTenderLocation(
        @Header("authorization") authorizationToken: String,
        @Path("tender_id") tenderId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("latitude") lat: Double,
        @Field("longitude") lng: Double,
        @Field("distance") distance: Double?
    ): Flowable<Response<LocationEntity>>

    /**
     * This returns the tenders the current user has bid on, parsed as TenderEntity rather than
     * BidEntity.
     */
    @GET("$BASE/users/me/bids/tenders")
    fun fetchMyBids(
        @Header("authorization") authorizationToken: String
    ): Observable<Response<List<TenderEntity>>>

    /**
     * A null comment is left out of the form, so a bid without one sends only title, address,
     * coordinates and price.
     */
    @FormUrlEncoded
    @POST("$BASE/tenders/{tender_id}/bids")
    fun sendBidByTenderId(
        @Header("authorization") authorizationToken: String,
        @Path("tender_id") tenderId: Int,
        @Field("title") title: String,
        @Field("address") address: String,
        @Field("latitude") lat: Double,
        @Field("longitude") lng: Double,
        @Field("price") price: Float,
        @Field("comment") comment: String?
    ): Observable<Response<BidEntity>>

    /**
     * This method, updateBidPrice and confirmBid all PUT to the same bid path, each with one
     * different field, so one request changes one attribute.
     */
    @FormUrlEncoded
    @PUT("$BASE/bids/{bid_id}")
    fun updateBidStatus(
        @Header("authorization") authorizationToken: String,
        @Path("bid_id") bidId: Int,
        @Field("status") status: String
    ): Observable<Response<BidEntity>>

    @FormUrlEncoded
    @PUT("$BASE/acceptances/{acceptance_id}")
    fun updateAcceptanceStatus(
        @Header("authorization") authorizationToken: String,
        @Path("acceptance_id") acceptanceId: Int,
        @Field("status") status: String
    ): Observable<Response<AcceptanceEntity>>

    /**
     * Closing is a PUT of only the time field on the offer, not a DELETE. The empty body leaves
     * only the status to check.
     */
    @FormUrlEncoded
    @PUT("$BASE/offers/{offer_id}")
    fun closeOfferById(
        @Header("authorization") authorizationToken: String,
        @Path("offer_id") offerId: Int,
        @Field("time") time: Int
    ): Observable<Response<Void>>

    @DELETE("$BASE/tenders/{tenderId}")
    fun deleteTenderById(
        @Header("authorization") authorizationToken: String,
        @Path("tenderId") tenderId: Int
    ): Observable<Response<Void>>

    @DELETE("$BASE/offers/{offerId}")
    fun deleteOffer(
        @Path("offerId") offerId: Int
    ): Observable<Response<Void>>

    /**
     * userType fills the last segment, so a UserType.CONTRACTOR.type of "contractor" gives
     * api/v1/deals/contractor.
     */
    @GET("$BASE/deals/{userType}")
    fun fetchMyDeals(
        @Header("authorization") authorizationToken: String,
        @Path("userType") userType: String
    ): Observable<Response<List<DealEntity>>>


    /**
     * Each map entry becomes a URL-encoded query parameter, so mapOf("status" to "active") gives
     * ?status=active.
     */
    @GET("$BASE/offers")
    fun fetchOffers(
        @QueryMap mapFilter: Map<String, String>
    ): Observable<Response<List<OfferEntity>>>

    @GET("$BASE/tenders")
    fun fetchTenders(
        @QueryMap mapFilter: Map<String, String>
    ): Observable<Response<List<TenderEntity>>>

    /**
     * Three Int scores go out with an optional comment. No range is checked here, and a null
     * comment is dropped from the form.
     */
    @FormUrlEncoded
    @POST("$BASE/bids/{bid_id}/review")
    fun sendBidReview(
        @Header("authorization") authorizationToken: String,
        @Path("bid_id") bidId: Int,
        @Field("quality_of_work") quality_of_work: Int,
        @Field("courtesy") courtesy: Int,
        @Field("punctuality") punctuality: Int,
        @Field("comment") comment: String?
    ): Observable<Response<ReviewEntity>>

    @FormUrlEncoded
    @PUT("$BASE/bids/{bid_id}")
    fun updateBidPrice(
        @Header("authorization") authorizationToken: String,
        @Path("bid_id") bidId: Int,
        @Field("price") price: Float
    ): Observable<Response<BidEntity>>

    /**
     * When a caller omits status, Kotlin fills in "confirmed" before the Retrofit proxy is called,
     * so the request always carries an explicit status.
     */
    @FormUrlEncoded
    @PUT("$BASE/bids/{bid_id}")
    fun confirmBid(
        @Header("authorization") authorizationToken: String,
        @Path("bid_id") bidId: Int,
        @Field("status") status: String = "confirmed"
    ): Observable<Response<BidEntity>>

    /**
     * This posts to api/payment-service/liqpay, outside the api/v1 prefix. The Int amount goes as
     * a form field, and the reply is read as CredentionalsEntity.
     */
    @FormUrlEncoded
    @POST("api/payment-service/liqpay")
    fun fetchCredentionals(
        @Header("authorization") authorizationToken: String,
        @Field("amount") amount: Int
    ): Observable<Response<CredentionalsEntity>>

    /**
     * Every part in the list is added to one multipart body in list order. Response<Any> leaves
     * the body's type to the converter, and the Single emits once.
     */
    @Multipart
    @POST("$BASE/users/me/verify")
    fun sendVerify(
        @Header("authorization") authorizationToken: String,
        @Part list: List<MultipartBody.Part>
    ): Single<Response<Any>>

    /**
     * This stores the push token for the current user and emits the returned user once through a
     * Single.
     */
    @FormUrlEncoded
    @PUT("$BASE/users/me/fcm_token")
    fun sendFcmToken(
        @Header("authorization") token: String,
        @Field("fcm_token") fcmToken: String
    ): Single<Response<UserEntity>>


}
