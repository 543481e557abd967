/*
 * Holds the wall list, the favourites table and the two selected indices that the viewer screens
 * share. Walls load once through a Deferred that both fills the LiveData and can be awaited later.
 * Favourites come from the repository's flow, which stateIn with Eagerly keeps collecting. Each
 * favourite write is kept in lastWrite, so getPopulatedFavouriteWalls can wait for the latest
 * write before it matches rows to walls.
 */
package com.priveno.unitedwalls.viewmodel

import android.app.WallpaperManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priveno.unitedwalls.model.FavouriteWallsTable
import com.priveno.unitedwalls.model.Walls
import com.priveno.unitedwalls.model.WallsItem
import com.priveno.unitedwalls.repository.WallsRepository
import com.priveno.unitedwalls.screens.SharedData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WallsViewModel @Inject constructor(
    private val wallsRepository: WallsRepository,
    wallpaperManager: WallpaperManager
) : ViewModel() {
    /** All walls from the API; stays empty (null) when the call fails. */
    val walls = MutableLiveData<Walls>()
    /**
     * async starts at once. On failure the result is null and walls is left unset.
     */
    private val wallsLoad = viewModelScope.async { wallsRepository.getWalls().data?.also { walls.value = it } }

    val favouriteWalls: StateFlow<List<FavouriteWallsTable>> =
        wallsRepository.getFavouriteWalls().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val favouritePopulatedWallsStore = mutableStateListOf<WallsItem>()
    val selectedWallIndex = mutableStateOf(0)
    val selectedFavouriteWallIndex = mutableStateOf(0)

    // The latest favourites write, awaited before favourites are read back.
    private var lastWrite: Job? = null

    fun selectWallIndex(index: Int) {
        selectedWallIndex.value = index
    }

    fun selectFavouriteWallIndex(index: Int) {
        selectedFavouriteWallIndex.value = index
    }

    fun addWallToFavourites(wallpaperId: String) {
        lastWrite = viewModelScope.launch {
            wallsRepository.addFavouriteWall(FavouriteWallsTable(wallpaperId = wallpaperId))
        }
    }

    fun removeWallFromFavourites(wall: FavouriteWallsTable) {
        lastWrite = viewModelScope.launch { wallsRepository.deleteFavouriteWall(wall) }
    }

    /** Fills favouritePopulatedWallsStore with the wall of each favourite row. */
    fun getPopulatedFavouriteWalls() {
        // The job is captured before launching, so a write started after this call is not waited
        // on.
        val write = lastWrite
        viewModelScope.launch {
            write?.join()
            // With no walls there is nothing to match, so the store keeps its previous content.
            val all = wallsLoad.await() ?: return@launch
            val rows = wallsRepository.getFavouriteWalls().first()
            favouritePopulatedWallsStore.clear()
            // Rows keep the order the flow gives them, and a row whose id matches no wall is
            // dropped. For example, rows wall_1_0 and an unknown id give one item.
            favouritePopulatedWallsStore.addAll(rows.mapNotNull { row -> all.firstOrNull { it._id == row.wallpaperId } })
        }
    }

    /**
     * These two methods change only SharedData's in-memory set; they neither touch the database
     * nor save preferences.
     */
    fun addWallToSet(wall: WallsItem) {
        SharedData.favouriteWalls.add(wall)
    }

    fun removeWallFromSet(wall: WallsItem) {
        SharedData.favouriteWalls.remove(wall)
    }
}
