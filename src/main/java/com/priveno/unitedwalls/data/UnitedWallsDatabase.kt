/*
 * Declares the Room database holding just the favourite walls table at schema version 1,
 * registering UuidTypeConverter for its fields; Room generates the code behind unitedWallsDao.
 */
package com.priveno.unitedwalls.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.priveno.unitedwalls.model.FavouriteWallsTable

@Database(
    entities = [
        FavouriteWallsTable::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(UuidTypeConverter::class)
abstract class UnitedWallsDatabase: RoomDatabase() {
    abstract fun unitedWallsDao(): UnitedWallsDatabaseDao
}
