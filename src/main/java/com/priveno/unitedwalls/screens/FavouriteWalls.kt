/*
 * Shows the user's favourite wallpapers as a two-column grid of thumbnails inside the shared
 * Screen wrapper, reading the list from the WallsViewModel each time it composes. A tap on a
 * thumbnail either closes an open drawer, or stores the tapped position in the view model and then
 * asks the caller to switch to the favourite wall view through makeFavouriteWallsScreenActive. The
 * drawer and active-screen values come from the caller and are only passed along or checked here.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.components.Screen
import com.priveno.unitedwalls.components.WallpaperImage
import com.priveno.unitedwalls.model.WallsItem
import com.priveno.unitedwalls.viewmodel.WallsViewModel

@Composable
fun FavouriteWalls(
    openDrawer: (boolean: Boolean) -> Unit,
    isDrawerActive: Boolean,
    screenActive: Int,
    wallsViewModel: WallsViewModel,
    makeFavouriteWallsScreenActive: (boolean: Boolean) -> Unit
) {
    // Read once per composition, so the empty check and the grid below both use this same
    // reference.
    val favouritePopulatedWallsStore = wallsViewModel.favouritePopulatedWallsStore

    // screen = 2 is this screen's own id and is passed to Screen together with the caller's
    // screenActive.
    Screen(
        openDrawer = openDrawer,
        isDrawerActive = isDrawerActive,
        screenActive = screenActive,
        screen = 2
    ) {
        // Spinner shown while there are no favourites to display yet
        if (favouritePopulatedWallsStore.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
        // With two fixed columns and no span set, each header item below takes one cell, so "Your"
        // and "FAVOURITES" share the first row.
        LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize()) {
            item {
                Text(
                    text = "Your",
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 12.dp, bottom = 2.dp)
                )
            }

            item {
                Text(
                    text = "FAVOURITES",
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 2.dp, bottom = 12.dp)
                )
            }

            favouritePopulatedWallsStore?.let {
                // items counts every entry, so index matches the entry's position in the store
                // even when that entry draws nothing.
                items(it.size) { index ->
                    val item = it[index]
                    // An entry with a null thumbnail_url emits no content here, and its index is
                    // skipped rather than reused.
                    item.thumbnail_url?.let { url ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 3.dp, vertical = 3.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .clickable {
                                    // While the drawer is open, a tap only closes it and does not
                                    // open the wallpaper.
                                    if (!isDrawerActive) {
                                        // The index is stored before the screen flag is raised, so
                                        // the view model already holds the selection when the
                                        // favourite wall view is switched on.
                                        wallsViewModel.selectFavouriteWallIndex(index)
                                        makeFavouriteWallsScreenActive(true)
                                    } else {
                                        openDrawer(false)
                                    }
                                },
                            contentAlignment = Alignment.BottomStart
                        ) {
                            // Each card has a fixed height of 220 dp, and file_name is passed
                            // along with the url.
                            WallpaperImage(url, item.file_name, cardHeight = 220.dp)
                        }
                    }
                }
            }
        }
    }
}
