/*
 * Fills a lazy list with wallpaper rows: invoke builds one FavouriteWallScreenItem from the
 * constructor data, together with the walls whose _id matches some favourite's wallpaperId, then
 * registers it with the scope so every row index is drawn by calling that same item.
 */
package com.priveno.unitedwalls.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.model.Category
import com.priveno.unitedwalls.model.FavouriteWallsTable
import com.priveno.unitedwalls.model.WallsItem
import com.priveno.unitedwalls.viewmodel.WallsViewModel

private class FavouriteWallRowContent(
    private val walls: List<WallsItem>,
    private val categories: ArrayList<Category>,
    private val screenWidth: Float,
    private val infoState: MutableState<Boolean>,
    private val favouriteWalls: List<FavouriteWallsTable>,
    private val wallsViewModel: WallsViewModel,
    private val context: Context
    ) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope
    ) {
        // One row item per favourite wall, each drawn by FavouriteWallScreenItem
        val item = FavouriteWallScreenItem(
            walls,
            categories,
            screenWidth.dp,
            infoState,
            walls.filter { wall -> favouriteWalls.any { it.wallpaperId == wall._id } },
            wallsViewModel,
            context
        )
        // Row count follows the whole walls list rather than the filtered subset; key is null, so
        // rows are tracked by position only.
        scope.items(
            count = walls.count(),
            key = null,
            contentType = FavouriteWallScreenItemsType(walls),
            itemContent = { index -> item(this, index) }
        )
    }

}
