/*
 * Declares the single walls endpoint, returning the whole Walls body.
 */
package com.priveno.unitedwalls.network

import com.priveno.unitedwalls.model.Walls
import retrofit2.http.GET

interface WallsApi {
    @GET("walls")
    suspend fun getWalls(): Walls
}
