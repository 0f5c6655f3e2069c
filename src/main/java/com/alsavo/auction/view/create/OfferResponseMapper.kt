/*
 * Unwraps a Retrofit offer response for RxJava mapping; a non-2xx status or null body throws
 * IllegalStateException, which errors the stream.
 */
package com.alsavo.auction.view.create

import com.alsavo.auction.data.model.entity.OfferEntity
import io.reactivex.functions.Function
import retrofit2.Response

object OfferResponseMapper : Function<Response<OfferEntity>, OfferEntity> {
    override fun apply(response: Response<OfferEntity>): OfferEntity {
        if (!response.isSuccessful || response.body() == null) throw IllegalStateException()
        return response.body()!!
    }
}
