/*
 * Gson-mapped profile of a contractor, with its average rating, the three rating parts, its
 * reviews and its bid statistics. It is Serializable, so Java serialization of it also needs
 * ReviewEntity and BidsStatisticEntity to be serializable.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * reviews holds the reviews embedded in the answer, while reviews_count and
 * reviews_with_comment_count are separate numbers from the server, so reviews.size need not equal
 * either of them.
 */
data class ContractorProfileEntity(
    @SerializedName("id") var id: Int,
    @SerializedName("full_name") var fullName: String?,
    @SerializedName("picture") var picture: String?,
    @SerializedName("legal_form") var legalForm: String?,
    @SerializedName("is_verified") var isVerified: Boolean = false,
    @SerializedName("is_pending_verification_current_legal_form") var isPendingVerificationCurrentLegalForm: Boolean = false,
    @SerializedName("reviews_count") var reviewsCount: Int = 0,
    @SerializedName("rating_avg") var ratingAvg: Float = 0f,
    @SerializedName("reviews") var reviews: List<ReviewEntity> = emptyList(),
    @SerializedName("reviews_with_comment_count") var reviewsWithCommentCount: Int = 0,
    @SerializedName("quality_of_work") var qualityOfWork: Float = 0f,
    @SerializedName("courtesy") var courtesy: Float = 0f,
    @SerializedName("punctuality") var punctuality: Float = 0f,
    @SerializedName("bids_statistic") var bidsStatisticEnity: BidsStatisticEntity? = null
) : Serializable
