/*
 * Holds the REST endpoint strings, placeholder names and host addresses used to build requests.
 * Each endpoint is BASE plus a resource path with {name} placeholders named by Path, without a
 * leading slash, so it appends to a host that ends in one. Endpoints sit in objects named after
 * HTTP methods, so one path string can appear in several of them.
 */
package com.alsavo.auction.utils.constants

import com.google.android.gms.maps.model.LatLng

object RestConstants {

    /**
     * Shared prefix of every endpoint below; changing it moves all endpoints together.
     */
    private const val BASE = "api/v1"
    const val BASE_API_DEV = "https://dev.api.example/"
    const val BASE_API_PROD = "https://api.example/"
    /**
     * Fixed coordinate pair, latitude first and longitude second, in the order LatLng takes them.
     */
    val DEFAULT_LAT_LNG = LatLng(50.431782, 30.516382)

    /**
     * Selects which host every request goes to: the system property auction.baseUrl when set (e.g.
     * BASE_API_DEV or a local server), else BASE_API_PROD.
     */
    val baseUrl: String get() = System.getProperty("auction.baseUrl", BASE_API_PROD)

    object BOUNDS {
        const val MAX_COUNT_PREVIEWS = 5
    }

    object Header {
        const val AUTHORIZATION_TOKEN = "authorization"
    }

    object Query {
        const val CREATED_AT = "created_at_from"
    }

    /**
     * Each placeholder and the name that fills it come from these values, e.g. FETCH_OFFER_BY_ID
     * is api/v1/offers/{offerId}.
     */
    object Path {
        const val ID = "id"
        const val LOCATION_ID = "locationId"
        const val BID_ID = "bidId"
        const val FILE_ID = "fileId"
        const val CATEGORY_ID = "categoryId"
        const val OFFER_ID = "offerId"
        const val TENDER_ID = "tenderId"
        const val ACCEPTANCE_ID = "acceptancesId"
        const val SERVICE_TYPE = "serviceType"
        const val USER_TYPE = "userType"
    }

    object GET {
        const val FETCH_OFFERS = "$BASE/offers"
        const val FETCH_OFFER_BY_ID = "$BASE/offers/{${Path.OFFER_ID}}"
        const val FETCH_ACCEPTANCES_BY_ID = "$BASE/offers/acceptances/{${Path.ACCEPTANCE_ID}}"
        const val FETCH_TENDERS = "$BASE/tenders"
        const val FETCH_TENDER_BY_ID = "$BASE/tenders/{${Path.TENDER_ID}}"
        const val FETCH_BIDS_BY_TENDER_ID = "$BASE/tenders/{${Path.TENDER_ID}}/bids"
        const val FETCH_BID_BY_ID = "$BASE/tenders/bids/{${Path.BID_ID}}"
        const val FETCH_MY_ACCEPTANCES = "$BASE/users/me/offers/acceptances"
        const val FETCH_CATEGORIES = "$BASE/categories"
        const val FETCH_CATEGORY_BY_ID = "$BASE/categories/{${Path.CATEGORY_ID}}"
        /**
         * Takes two placeholders: the SERVICE_TYPE value fills the first segment and ID the
         * second, e.g. api/v1/{serviceType}/{id}/locations; the POST group uses the same string.
         */
        const val FETCH_LOCATIONS_BY_SERVICE_ID = "$BASE/{${Path.SERVICE_TYPE}}/{${Path.ID}}/locations"
        const val FETCH_LOCATION_BY_ID = "$BASE/locations/{${Path.LOCATION_ID}}"
        const val FETCH_FILES = "$BASE/files"
        const val FETCH_FILE_BY_ID = "$BASE/files/{${Path.FILE_ID}}"
        const val FETCH_FILES_BY_SERVICE_ID = "$BASE/{${Path.SERVICE_TYPE}}/{${Path.ID}}/files"
    }

    object POST {
        const val SEND_LOCATION_BY_SERVICE_TYPE_ID = "$BASE/{${Path.SERVICE_TYPE}}/{${Path.ID}}/locations"
        const val SEND_IMAGE_BY_TENDER_ID = "$BASE/tenders/{${Path.TENDER_ID}}/files"
        const val SEND_IMAGE_BY_SERVICE_ID = "$BASE/{${Path.SERVICE_TYPE}}/{${Path.ID}}/files"
        const val SEND_TENDER = "$BASE/tenders"
        const val SEND_ACCEPTANCES_BY_OFFERS_ID = "$BASE/offers/{${Path.OFFER_ID}}/acceptances"
    }

    object PUT {
        const val UPDATE_TENDER = "$BASE/tenders/{${Path.TENDER_ID}}"
    }

    object DELETE {
        const val DELETE_TENDER_BY_ID = "$BASE/tenders/{${Path.TENDER_ID}}"
        const val DELETE_FILE_BY_ID = "$BASE/files/{${Path.FILE_ID}}"
        const val DELETE_LOCATION_BY_ID = "$BASE/locations/{${Path.LOCATION_ID}}"
        const val DELETE_OFFER = "$BASE/offers/{${Path.OFFER_ID}}"
    }

}
