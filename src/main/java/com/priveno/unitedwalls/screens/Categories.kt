/*
 * Lists every loaded category as a two-column grid of tiles on screen 1. The list comes from
 * CategoryViewModel's LiveData. A tap passes the category id up to the caller, which then loads
 * that category and switches to screen 4.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.components.Screen
import com.priveno.unitedwalls.viewmodel.CategoryViewModel

/** Screen 1: a grid of the categories; a tap hands the category's id to openCategory. */
@Composable
fun Categories(
    openDrawer: (boolean: Boolean) -> Unit,
    isDrawerActive: Boolean,
    screenActive: Int,
    categoryViewModel: CategoryViewModel,
    openCategory: (id: String) -> Unit
) {
    // Null until the first value arrives; until then the grid shows only its spacers.
    val categories = categoryViewModel.categories.observeAsState().value

    Screen(openDrawer = openDrawer, isDrawerActive = isDrawerActive, screenActive = screenActive, screen = 1) {
        LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize()) {
            // Two spacers fill the first row, one per column, leaving 70dp blank under the top bar
            // before the tiles.
            item(content = CategoriesGridItems.spacer)
            item(content = CategoriesGridItems.spacer)
            // Each tile is 120dp tall. While the drawer is open, a tap closes it instead of
            // opening the category.
            items(categories ?: emptyList()) { category ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .padding(3.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colorScheme.primary)
                        .clickable { if (!isDrawerActive) openCategory(category._id) else openDrawer(false) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(category.name, color = MaterialTheme.colorScheme.onPrimary)
                }
            }
            // With an odd count, the first trailing spacer fills the cell beside the last tile.
            // For example, three categories give rows [spacer, spacer], [c1, c2], [c3, spacer],
            // [spacer].
            item(content = CategoriesGridItems.spacer)
            item(content = CategoriesGridItems.spacer)
        }
    }
}
