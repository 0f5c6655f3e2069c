/*
 * Room database with three tables, for categories, files and location filters, and one DAO
 * accessor for each. The schema version comes from the build configuration. Converter is
 * registered to turn List<FileEntity> values to and from text columns.
 */
package com.alsavo.auction.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.alsavo.auction.BuildConfig
import com.alsavo.auction.data.local.database.dao.CategoryDao
import com.alsavo.auction.data.local.database.dao.FileDao
import com.alsavo.auction.data.local.database.dao.LocationFilterDao
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity

/**
 * If any entity's columns change, BuildConfig.VERSION_DATABASE must be raised, because Room checks
 * the stored schema against this version.
 */
@Database(entities = [CategoryEntity::class, FileEntity::class, LocationFilterEntity::class], version = BuildConfig.VERSION_DATABASE, exportSchema = false)
@TypeConverters(Converter::class)
abstract class AuctionDatabase : RoomDatabase() {

    abstract fun fileDao(): FileDao
    abstract fun categoryFilterDao(): CategoryDao
    abstract fun locFilterDao(): LocationFilterDao
}
