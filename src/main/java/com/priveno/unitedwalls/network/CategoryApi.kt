/*
 * Declares the category endpoints, relative to the Retrofit base address.
 */
package com.priveno.unitedwalls.network

import com.priveno.unitedwalls.model.Category
import retrofit2.http.GET
import retrofit2.http.Path

interface CategoryApi {
    @GET("categories")
    suspend fun getCategories(): ArrayList<Category>

    /**
     * The id is placed into the path; a non-success response throws.
     */
    @GET("categories/{id}")
    suspend fun getCategoryById(@Path("id") id: String): Category
}
