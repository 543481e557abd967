/*
 * Toggles a wallpaper's favourite status. When liked is set, it looks up the matching
 * FavouriteWallsTable row by id and removes it; otherwise it adds the wall's id. It then flips
 * liked, shows a toast and calls getPopulatedFavouriteWalls on the view model. favouriteWalls is
 * fixed at construction, so lookups use that list as it was then.
 */
package com.priveno.unitedwalls.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.priveno.unitedwalls.model.FavouriteWallsTable
import com.priveno.unitedwalls.model.WallsItem
import com.priveno.unitedwalls.viewmodel.WallsViewModel

internal class ToggleFavouriteAction(private val wallsViewModel: WallsViewModel, private val wall: WallsItem, private val context: Context, private val favouriteWalls: List<FavouriteWallsTable>, private val liked: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Check wallpaper favourite state
        if(liked.value){
            // Find the wallpaper in the favourites list
            val favouriteWallPaper = favouriteWalls.firstOrNull { wall._id == it.wallpaperId }
            // Not found, skip
            if(favouriteWallPaper == null) {
                // Returning here leaves liked true and shows no toast, so the icon stays filled.
                return
            }
            wallsViewModel.removeWallFromFavourites(favouriteWallPaper)
            liked.value = false
            Toast.makeText(context,"Wallpaper removed from your Favourites! :)", Toast.LENGTH_LONG).show()
            wallsViewModel.getPopulatedFavouriteWalls()
        }else {
            wallsViewModel.addWallToFavourites(wall._id)
            liked.value = true
            Toast.makeText(context,"Wallpaper added to your Favourites! :)", Toast.LENGTH_LONG).show()
            wallsViewModel.getPopulatedFavouriteWalls()
        }
    }
}
