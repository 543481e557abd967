/*
 * Removes a wall from favourites by deleting the first table row whose wallpaperId equals the
 * wall's _id. It then shows a toast and reloads the populated favourites.
 */
package com.priveno.unitedwalls.screens

import android.content.Context
import android.widget.Toast
import com.priveno.unitedwalls.model.FavouriteWallsTable
import com.priveno.unitedwalls.model.WallsItem
import com.priveno.unitedwalls.viewmodel.WallsViewModel

internal class FavouriteWallScreenRemoveAction(
    private val favouriteWalls: List<FavouriteWallsTable>,
    private val wall: WallsItem,
    private val wallsViewModel: WallsViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        for (table in favouriteWalls) {
            if (wall._id == table.wallpaperId) {
                wallsViewModel.removeWallFromFavourites(table)
                Toast.makeText(context, "Wallpaper removed from your Favourites! :)", Toast.LENGTH_LONG).show()
                wallsViewModel.getPopulatedFavouriteWalls()
                // The break leaves any later duplicate rows in place, and with no match nothing
                // happens.
                break
            }
        }
    }
}
