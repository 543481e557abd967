/*
 * Exercises the view models and repositories against the test server and the app database. Each
 * test waits through rule.pump for a condition before it asserts. The tests cover loading
 * categories and walls, loading and clearing a category by id, storing and removing a favourite,
 * and the error results for an unknown id and for a stopped server.
 */
package com.priveno.unitedwalls

import com.priveno.unitedwalls.di.AppModule
import com.priveno.unitedwalls.di.AppModule_ProvidesCategoriesApiFactory
import com.priveno.unitedwalls.di.AppModule_ProvidesCategoriesRepositoryFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException
import java.io.IOException

@RunWith(AndroidJUnit4::class)
class DataTest {
    private val api = TestApi()
    private val rule = mainRule()
    @get:Rule val rules = appRules(api, rule)

    @Test fun categoriesAndWallsLoadFromTheServer() {
        val walls = rule.wallsViewModel
        val categories = rule.categoryViewModel
        // Both loads start when the view models are created, so the test waits until both values
        // are set before reading them.
        rule.pump { walls.walls.value != null && categories.categories.value != null }
        assertEquals(listOf("Category 0", "Category 1"), categories.categories.value!!.map { it.name })
        assertEquals(listOf("wall_0_0", "wall_0_1", "wall_1_0", "wall_1_1"), walls.walls.value!!.map { it._id })
        // Index 2 is wall_1_0 in the order checked above, and its file_url is the server url
        // followed by images/ and the id.
        assertEquals(api.server.url + "images/wall_1_0.png", walls.walls.value!![2].file_url)
    }

    @Test fun categoryLoadsByIdAndClears() {
        val categories = rule.categoryViewModel
        // Recorded, not read after the call: a fast server may answer before the call returns.
        val loading = mutableListOf<Boolean>()
        // observeForever delivers the current value as soon as it is registered, which is the
        // initial false.
        categories.loadingCategoryById.observeForever { loading += it }
        categories.getCategoryById("cat1")
        // Three entries mean the starting false, the true set before the launch, and the false set
        // after the lookup.
        rule.pump { loading.size == 3 }
        assertEquals(listOf(false, true, false), loading)
        assertEquals("Category 1", categories.categoryById.value!!.name)
        assertEquals(listOf("wall_1_0", "wall_1_1"), categories.categoryById.value!!.walls.map { it._id })
        categories.clearCategoryById()
        assertNull(categories.categoryById.value)
    }

    @Test fun favouriteIsStoredAndPopulatedUntilRemoved() {
        val walls = rule.wallsViewModel
        walls.addWallToFavourites("wall_1_0")
        walls.getPopulatedFavouriteWalls()
        rule.pump { walls.favouritePopulatedWallsStore.map { it._id } == listOf("wall_1_0") }
        val row = walls.favouriteWalls.value.single()
        assertEquals("wall_1_0", row.wallpaperId)
        // A second database on the same file reads the stored row.
        val dao = AppModule.provideRepoDBDao(AppModule.provideRepoDB(app))
        assertEquals(listOf(row), runBlocking { dao.getAllFavWalls().first() })

        walls.removeWallFromFavourites(row)
        walls.getPopulatedFavouriteWalls()
        // Both the flow and the populated store must be empty. The second populate call waits for
        // the delete through lastWrite.
        rule.pump { walls.favouriteWalls.value.isEmpty() && walls.favouritePopulatedWallsStore.isEmpty() }
        assertTrue(runBlocking { dao.getAllFavWalls().first() }.isEmpty())
    }

    @Test fun unknownCategoryAndUnreachableServerEndInTheException() {
        val dao = AppModule.provideRepoDBDao(AppModule.provideRepoDB(app))
        // The repository is built directly so its result wrapper, not the view model, can be
        // checked.
        val repository = AppModule_ProvidesCategoriesRepositoryFactory.providesCategoriesRepository(
            AppModule_ProvidesCategoriesApiFactory.providesCategoriesApi(), dao
        )
        val unknown = runBlocking { repository.getCategoryById("nope") }
        assertNull(unknown.data)
        // An unknown id comes back as an HttpException with status 404, held in e instead of being
        // thrown.
        assertEquals(404, (unknown.e as HttpException).code())
        assertEquals(false, unknown.loading)

        val categories = rule.categoryViewModel
        categories.getCategoryById("nope")
        // The test waits for loading to return to false, because categoryById is null both before
        // and after the call.
        rule.pump { categories.loadingCategoryById.value == false }
        assertNull(categories.categoryById.value)

        // Once the server stops, the next call fails with an IOException, which is returned in the
        // wrapper.
        api.server.stop()
        val unreachable = runBlocking { repository.getCategories() }
        assertNull(unreachable.data)
        assertTrue(unreachable.e is IOException)
        // The activity is still running, so the failures did not finish it.
        assertFalse(rule.activity.isFinishing)
    }
}
