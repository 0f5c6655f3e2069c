package com.alsavo.auction.data.remote

/**
 * type is the {serviceType} path segment of the files and locations endpoints.
 */
enum class ServiceType(val type: String) {
    /**
     * These strings become URL path segments, so changing one changes the endpoint.
     */
    TENDERS("tenders"), OFFERS("offers")
}
