/*
 * Shared Room insert, update and delete for any entity type. Insert replaces a row whose primary
 * key already exists.
 */
package com.alsavo.auction.data.local.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(`object`: T?)

    @Update
    fun update(`object`: T?)

    @Delete
    fun delete(`object`: T?)
}
