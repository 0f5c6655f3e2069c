/*
 * Maps one row of the Room table "category", which Gson also fills from JSON. Categories form an
 * in-memory tree through nodes, which is never stored, and each node carries a depth in level.
 * Code that builds or walks the tree should fill nodes and set levels, for example with withLevel,
 * before calling hasChilds or childNodes. Sorting orders categories by title.
 */
package com.alsavo.auction.data.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param id - category id.
 * @param title - category title.
 * @param parentId - parent id.
 */
@Entity(tableName = "category")
data class CategoryEntity(@PrimaryKey @SerializedName("id") var id: Int, @SerializedName("title") var title: String,
                          @SerializedName("parent_id") var parentId: Int?,
                          @SerializedName("icon_path") var iconPath: String?,
                          @SerializedName("background_path") var backgroundPath: String?,
                          @SerializedName("color") var color: String? = "#f0f0f0") : Comparable<CategoryEntity>, Serializable {
    /**
     * Ordering uses only the title, case-sensitively, so two categories with different ids but
     * equal titles compare as 0.
     */
    override fun compareTo(other: CategoryEntity): Int {
        return title.compareTo(other.title)
    }

    var isHeader = false
    var isVisible = false
    /**
     * Room skips this field, so categories loaded from the database start with an empty list and
     * the tree must be rebuilt in memory.
     */
    @Ignore
    var nodes: List<CategoryEntity> = mutableListOf()
    /**
     * Stored in the column named isSelected, not isChecked.
     */
    @ColumnInfo(name = "isSelected")
    var isChecked = false
    var level = 0
    var order = 0

    fun hasChilds(): Boolean {
        return !nodes.isEmpty()
    }

    /**
     * Flattens all descendants depth-first, each child followed by its own subtree, and rebuilds
     * the list on every read; for A with children B (child C) and D, A.childNodes is [B, C, D].
     */
    val childNodes: List<CategoryEntity>
        get() {
            val res: MutableList<CategoryEntity> = ArrayList()

            for (entity in nodes) {
                res.add(entity)
                res.addAll(entity.childNodes)
            }

            return res
        }

    /**
     * Mutates this instance and returns it, so a level can be set inline while building a list.
     */
    fun withLevel(level: Int): CategoryEntity {
        this.level = level
        return this
    }

    fun withAssets(iconPath: String?, backgroundPath: String?, color: String) {
        this.iconPath = iconPath
        this.backgroundPath = backgroundPath
        this.color = color
    }
}
