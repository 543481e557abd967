/*
 * Shows screen 4: the thumbnails of the category passed in, with a small spinner while it loads.
 * It reads no view model itself, since category and loadingCategory come from the caller. A tap
 * reports the wall's index so the caller can open the full-screen viewer.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.components.Screen
import com.priveno.unitedwalls.components.WallpaperCard
import com.priveno.unitedwalls.model.Category

/** Screen 4: the walls of one category; a tap reports (true, index) to open the category viewer. */
@Composable
fun CategoryScreen(
    openDrawer: (boolean: Boolean) -> Unit,
    isDrawerActive: Boolean,
    screenActive: Int,
    category: Category?,
    loadingCategory: Boolean?,
    makeCategoryWallScreenActive: (isActive: Boolean, index: Int) -> Unit
) {
    Screen(openDrawer = openDrawer, isDrawerActive = isDrawerActive, screenActive = screenActive, screen = 4) {
        // Only true shows the spinner; null and false do not. The spinner is drawn first, so the
        // full-size grid lies over it.
        if (loadingCategory == true) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = MaterialTheme.colorScheme.primary)
            }
        }
        LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize()) {
            item(content = CategoryScreenGridItems.spacer)
            item(content = CategoryScreenGridItems.spacer)
            category?.let {
                // Items run over every wall, so index always equals the wall's position in
                // category.walls, even when earlier walls are skipped.
                items(it.walls.size) { index ->
                    val wall = it.walls[index]
                    // A wall without thumbnail_url yields an empty item. With walls [a without a
                    // thumbnail, b], tapping b reports index 1.
                    wall.thumbnail_url?.let { url ->
                        WallpaperCard(url, wall.file_name, isDrawerActive, openDrawer) {
                            makeCategoryWallScreenActive(true, index)
                        }
                    }
                }
            }
        }
    }
}
