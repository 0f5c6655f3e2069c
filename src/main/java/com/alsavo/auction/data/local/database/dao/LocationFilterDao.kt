/*
 * Room queries on the location_filter table: list all rows, find one by id, delete all rows, or
 * delete one by id.
 */
package com.alsavo.auction.data.local.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.alsavo.auction.data.model.entity.LocationFilterEntity

@Dao
interface LocationFilterDao : BaseDao<LocationFilterEntity> {
    @Query("SELECT * FROM location_filter")
    fun getAll():List<LocationFilterEntity>

    /**
     * Returns null when no row matches, including when id is null, because "= NULL" in SQL matches
     * nothing.
     */
    @Query("SELECT * FROM location_filter  WHERE id = :id")
    fun getById(id: Int?): LocationFilterEntity?

    @Query("DELETE  FROM location_filter")
    fun removeAll()

    @Query("DELETE  FROM location_filter WHERE id= :id")
    fun deleteById(id: Int)
}
