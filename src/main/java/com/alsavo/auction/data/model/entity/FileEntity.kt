/*
 * Room entity stored in the files table and also parsed by Gson, describing an uploaded file
 * attached to some model by type and id, with paths to the full file and its thumbnail.
 */
package com.alsavo.auction.data.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "files")
data class FileEntity(

    @PrimaryKey @ColumnInfo(name = "file_id")
    @SerializedName("id")
    var id: Int,

    @SerializedName("model_type")
    var modelType: String,

    @SerializedName("model_id")
    var modelId: Int,

    @SerializedName("original_name")
    var originalName: String,

    @SerializedName("path")
    var path: String,

    @SerializedName("path_thumbnail")
    var pathThumbnail: String,

    @SerializedName("created_at")
    var createdAt: Int
) : Serializable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     */
    var oldName: String? = null

    /**
     * Sets oldName on this instance and returns the same object for chaining, so no copy is made.
     */
    fun withOldName(oldName: String): FileEntity {
        this.oldName = oldName
        return this
    }
}
