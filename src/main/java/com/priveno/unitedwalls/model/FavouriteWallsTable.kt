/*
 * A Room row marking a wallpaper as favourite; the UUID key is generated fresh unless one is
 * passed in.
 */
package com.priveno.unitedwalls.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity("favourite_walls_table")
data class FavouriteWallsTable (
    @PrimaryKey val id: UUID = UUID.randomUUID(),
    @ColumnInfo("wallpaper_id") val wallpaperId: String
)
