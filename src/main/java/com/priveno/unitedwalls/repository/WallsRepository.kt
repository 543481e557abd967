/*
 * Joins the walls API and the favourites DAO. The network fetch goes through fetch, while
 * favourite reads and writes go straight to the DAO.
 */
package com.priveno.unitedwalls.repository

import com.priveno.unitedwalls.data.DataOrException
import com.priveno.unitedwalls.data.UnitedWallsDatabaseDao
import com.priveno.unitedwalls.model.FavouriteWallsTable
import com.priveno.unitedwalls.model.Walls
import com.priveno.unitedwalls.network.WallsApi
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class WallsRepository @Inject constructor(
    private val api: WallsApi,
    private val dao: UnitedWallsDatabaseDao
) {
    suspend fun getWalls(): DataOrException<Walls, Boolean, Exception> = fetch { api.getWalls() }

    /**
     * Returns the DAO's Flow unchanged, so collectors see whatever it emits.
     */
    fun getFavouriteWalls(): Flow<List<FavouriteWallsTable>> = dao.getAllFavWalls()

    /**
     * Suspends until the DAO call ends; errors pass on to the caller.
     */
    suspend fun addFavouriteWall(wall: FavouriteWallsTable) = dao.addFavouriteWall(wall)

    suspend fun deleteFavouriteWall(wall: FavouriteWallsTable) = dao.deleteFavouriteWall(wall)
}
