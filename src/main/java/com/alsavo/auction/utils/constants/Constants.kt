/*
 * Groups fixed integer request codes under Constants.RequestCode, so callers refer to each code by
 * name instead of by its number.
 */
package com.alsavo.auction.utils.constants

object Constants {

    object RequestCode {

        /**
         * Each value is distinct (201 to 222, then 224); a new code must not reuse one, or two
         * requests matched by code could not be told apart.
         */
        const val CATEGORIES = 201
        const val LOCATIONS = 202
        const val AUTOCOMPLETE = 203
        const val SELECT_CATEGORY = 204
        const val PERMISSION_LOCATION = 205
        const val SEND_QR = 206
        const val TENDER_CUSTOMER = 207
        const val CREATE_TENDER = 208
        const val COPY_TENDER = 209
        const val CREATE_OFFER = 210
        const val COPY_OFFER = 211
        const val OFFER_CONTRACTOR = 212
        const val TENDER_CONTRACTOR = 213
        const val OFFER_CUSTOMER = 214
        const val DEAL_CONTRACTOR = 215
        const val DEAL_CUSTOMER = 216
        const val CREATE_BID = 217
        const val PAYMENTS = 218
        const val USER_PROFILE = 219
        const val CONTRACTOR_PROFILE = 220
        const val SHOW_QR = 221
        const val CREATE_REVIEW = 222
        const val ONBOARD = 224
    }

}
