/*
 * Room queries for favourite walls: a live stream of every row, plus suspend insert and delete.
 */
package com.priveno.unitedwalls.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priveno.unitedwalls.model.FavouriteWallsTable
import kotlinx.coroutines.flow.Flow

@Dao
interface UnitedWallsDatabaseDao {
    /**
     * The Flow re-emits the full list after each change to the table, sorted by wallpaper_id text
     * descending.
     */
    @Query("SELECT * FROM favourite_walls_table ORDER BY wallpaper_id DESC")
    fun getAllFavWalls(): Flow<List<FavouriteWallsTable>>

    /**
     * REPLACE triggers only on a clash of the primary key id, and each new row gets a random UUID,
     * so adding the same wallpaperId twice stores two rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFavouriteWall(wall: FavouriteWallsTable)

    /**
     * Matches by primary key, so the row passed in must carry the stored id, not a freshly
     * generated one.
     */
    @Delete
    suspend fun deleteFavouriteWall(wall: FavouriteWallsTable)
}
