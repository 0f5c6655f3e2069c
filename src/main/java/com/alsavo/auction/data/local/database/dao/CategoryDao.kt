/*
 * Room queries on the category table: read all rows, read one row by id, read the ids flagged as
 * selected, or delete every row.
 */
package com.alsavo.auction.data.local.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.alsavo.auction.data.model.entity.CategoryEntity

@Dao
interface CategoryDao : BaseDao<CategoryEntity> {
    @Query("SELECT * FROM category")
    fun getAll(): List<CategoryEntity>

    @Query("SELECT * FROM category WHERE id = :id")
    fun getCategory(id: Int): CategoryEntity

    /**
     * isSelected is compared with 1 because Room stores a Boolean as an integer.
     */
    @Query("SELECT id FROM category WHERE isSelected = 1")
    fun getSelected(): List<Int>

    @Query("DELETE FROM category")
    fun removeAll()
}
