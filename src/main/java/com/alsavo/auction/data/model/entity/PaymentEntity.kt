/*
 * Holds one payment record for Gson. A Gson built with excludeFieldsWithoutExposeAnnotation uses
 * only the @Expose fields and skips id, createdAt and updatedAt, while a default Gson uses every
 * field.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentEntity(
        @SerializedName("id")
        var id: Int,
        @Expose
        @SerializedName("user_id")
        var userId: Int,
        @Expose
        @SerializedName("description")
        var description: String,
        @Expose
        @SerializedName("amount")
        var amount: Float,
        @Expose
        @SerializedName("model_type")
        var model_type: String,
        @Expose
        @SerializedName("model_id")
        var model_id: Int,
        @SerializedName("created_at")
        var createdAt: Int,
        @SerializedName("updated_at")
        var updatedAt: Int) : Serializable
