/*
 * Shows every wall from WallsViewModel as a two-column grid inside drawer screen 0. A small
 * spinner is centred over the grid while the list is null or empty. Tapping a card stores its
 * index in the view model and then opens the wall viewer, which reads that index to scroll to the
 * same wall.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.components.Screen
import com.priveno.unitedwalls.components.WallpaperCard
import com.priveno.unitedwalls.viewmodel.WallsViewModel

/** Screen 0: a grid of every wallpaper; a tap opens the wall viewer at it. */
@Composable
fun Home(
    openDrawer: (boolean: Boolean) -> Unit,
    isDrawerActive: Boolean,
    screenActive: Int,
    wallsViewModel: WallsViewModel,
    makeWallScreenActive: (boolean: Boolean) -> Unit
) {
    val walls = wallsViewModel.walls.observeAsState().value

    Screen(openDrawer = openDrawer, isDrawerActive = isDrawerActive, screenActive = screenActive, screen = 0) {
        // The spinner is drawn on top of the grid, not in place of it, and an empty list shows it
        // too.
        if (walls.isNullOrEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = MaterialTheme.colorScheme.primary)
            }
        }
        LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize()) {
            walls?.let {
                items(it.size) { index ->
                    val item = it[index]
                    // A wall without a thumbnail gets no card but still takes up its index, so the
                    // index passed on stays the wall's position in the full list.
                    item.thumbnail_url?.let { url ->
                        WallpaperCard(url, item.file_name, isDrawerActive, openDrawer) {
                            // The index is set before the viewer is activated, so WallScreen
                            // already reads the new index when its effect restarts on the flag
                            // change.
                            wallsViewModel.selectWallIndex(index)
                            makeWallScreenActive(true)
                        }
                    }
                }
            }
        }
    }
}
