package com.priveno.unitedwalls.screens

import android.content.Context
import com.google.gson.Gson
import com.priveno.unitedwalls.UnitedWalls
import com.priveno.unitedwalls.model.WallsItem

/** The set of favourite walls that FavouriteWallScreenItem keeps, stored in the app's preferences. */
object SharedData {
    val favouriteWalls = mutableSetOf<WallsItem>()

    fun saveFavouriteWalls(context: Context) {
        (context.applicationContext as UnitedWalls).preferences?.edit()
            ?.putString("favourite-walls", Gson().toJson(favouriteWalls))?.apply()
    }
}
