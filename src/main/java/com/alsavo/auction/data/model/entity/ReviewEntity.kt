/*
 * Holds one review that Gson reads from JSON. Each property is bound to its snake_case key and
 * marked @Expose, so the property stays in place when Gson skips unexposed fields.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The three ratings and created_at default to 0 when no value is passed, and only comment may be
 * null.
 */
data class ReviewEntity (

    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("model_type")
    var model_type: String,

    @Expose
    @SerializedName("model_id")
    var model_id: Int,

    @Expose
    @SerializedName("user_id")
    var user_id: Int,

    @Expose
    @SerializedName("comment")
    var comment: String?,

    @Expose
    @SerializedName("quality_of_work")
    var qualityOfWork: Int = 0,

    @Expose
    @SerializedName("courtesy")
    var courtesy: Int = 0,

    @Expose
    @SerializedName("punctuality")
    var punctuality: Int = 0,

    @Expose
    @SerializedName("created_at")
    var created_at: Int = 0
) : Serializable
