/*
 * Fills a lazy row with one item per wall of a category. Each item's content is built by
 * CategoryWallScreenItemContent with the same favourites, width, info state, view model and
 * context.
 */
package com.priveno.unitedwalls.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.model.Category
import com.priveno.unitedwalls.model.FavouriteWallsTable
import com.priveno.unitedwalls.viewmodel.WallsViewModel

class CategoryWallRowContent(
    private val category: Category?,
    private val favouriteWalls: List<FavouriteWallsTable>,
    private val screenWidth: Float,
    private val infoState: MutableState<Boolean>,
    private val wallsViewModel: WallsViewModel,
    private val context: Context
    ) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // A null category adds no items, so the row stays empty.
        category?.let {
            // Items are created by index, so wall i of a five-wall category gets i from 0 to 4;
            // the raw Float width becomes dp here.
            lazyRow.items(category.walls.size) { i ->
                CategoryWallScreenItemContent(
                    wallsCategory = category,
                    category = category,
                    favouriteWalls = favouriteWalls,
                    screenWidth = screenWidth.dp,
                    infoState = infoState,
                    wallsViewModel = wallsViewModel,
                    context = context
                ).invoke(this, i)
            }
        }
    }
}
