/*
 * Room queries on the files table: read all rows, delete all rows, or delete one row by its
 * file_id column.
 */
package com.alsavo.auction.data.local.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.alsavo.auction.data.model.entity.FileEntity

@Dao
interface FileDao : BaseDao<FileEntity> {
    @Query("SELECT * FROM files")
    fun getAll(): List<FileEntity>

    @Query("DELETE FROM files")
    fun removeAll()

    @Query("DELETE FROM files WHERE file_id = :fileId")
    fun deleteById(fileId: Int)
}
