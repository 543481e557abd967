/*
 * Fetches categories from the API and wraps each result in DataOrException through fetch, so
 * callers test e instead of catching exceptions.
 */
package com.priveno.unitedwalls.repository

import com.priveno.unitedwalls.data.DataOrException
import com.priveno.unitedwalls.data.UnitedWallsDatabaseDao
import com.priveno.unitedwalls.model.Category
import com.priveno.unitedwalls.network.CategoryApi
import javax.inject.Inject

class CategoryRepository @Inject constructor(
    private val api: CategoryApi,
    private val dao: UnitedWallsDatabaseDao
) {
    suspend fun getCategories(): DataOrException<ArrayList<Category>, Boolean, Exception> =
        fetch { api.getCategories() }

    suspend fun getCategoryById(id: String): DataOrException<Category, Boolean, Exception> =
        fetch { api.getCategoryById(id) }
}

/** Runs an API call; a failure ends in e, with no data, instead of being thrown. */
internal suspend fun <T> fetch(call: suspend () -> T): DataOrException<T, Boolean, Exception> {
    // loading is true only while this call runs, so callers always receive it as false.
    val result = DataOrException<T, Boolean, Exception>(loading = true)
    try {
        result.data = call()
    } catch (e: Exception) {
        result.e = e
    }
    result.loading = false
    return result
}
