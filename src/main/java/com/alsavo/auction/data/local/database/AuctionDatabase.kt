package com.alsavo.auction.data.local.database

import androidx.room.RoomDatabase
import com.alsavo.auction.data.local.database.dao.CategoryDao
import com.alsavo.auction.data.local.database.dao.FileDao
import com.alsavo.auction.data.local.database.dao.LocationFilterDao

/**
 * Exposes the three DAOs; every DAO here inherits insert, update and delete from BaseDao.
 */
abstract class AuctionDatabase : RoomDatabase() {

    abstract fun fileDao(): FileDao
    abstract fun categoryFilterDao(): CategoryDao
    abstract fun locFilterDao(): LocationFilterDao
}
