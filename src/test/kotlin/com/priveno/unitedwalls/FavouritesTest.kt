/*
 * UI tests for the favourites flow, driven through the running activity with Compose test finders
 * and Robolectric shadows. The first test stores two favourites and opens the favourites screen
 * from the drawer. It then opens one wall in the viewer and checks info, share, save, remove and
 * close. The second test sets FavouriteWallScreenItem alone as content and checks its info,
 * favourite, download and share buttons against SharedData, the app preferences, toasts and the
 * shadow content resolver.
 */
package com.priveno.unitedwalls

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil.Coil
import com.priveno.unitedwalls.model.WallsItem
import com.priveno.unitedwalls.screens.FavouriteWallScreenItem
import com.priveno.unitedwalls.screens.SharedData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(AndroidJUnit4::class)
class FavouritesTest {
    private val api = TestApi()
    private val rule = mainRule()
    @get:Rule val rules = appRules(api, rule)

    @Test fun favouritesGridOpensTheViewerWhoseActionsWork() {
        val walls = rule.wallsViewModel
        // The populate call waits for the second write through lastWrite, and the pump then waits
        // for both walls to be in the store.
        walls.addWallToFavourites("wall_0_1")
        walls.addWallToFavourites("wall_1_0")
        walls.getPopulatedFavouriteWalls()
        rule.pump { walls.favouritePopulatedWallsStore.size == 2 }
        rule.onNodeWithContentDescription("Menu Icon").performClick()
        // Counting the drawer banner confirms the drawer is open before its item is clicked.
        rule.pumpUntilCount(hasContentDescription("DrawerBanner"), 1)
        // onFirst takes the first node with this text, in case more than one node shows it.
        rule.onAllNodesWithText("Favourites").onFirst().performClick()
        rule.pumpUntilCount(hasText("FAVOURITES"), 1)
        // The banner count dropping to 0 shows the drawer closed after navigating.
        rule.pumpUntilCount(hasContentDescription("DrawerBanner"), 0)
        // Only favourited walls appear: wall_1_0 is shown, while wall_1_1, which was not
        // favourited, is not.
        assertEquals(1, rule.count(hasContentDescription("wall_1_0")))
        assertEquals(0, rule.count(hasContentDescription("wall_1_1")))

        // Rows come newest id first: wall_1_0, then wall_0_1.
        rule.onNodeWithContentDescription("wall_0_1").performClick()
        // The count rising from 1 to 2 shows the viewer has drawn its own node for wall_0_1.
        rule.pumpUntilCount(hasContentDescription("wall_0_1"), 2)
        // wall_1_0 is still counted only once, so no viewer page for it is drawn.
        assertEquals(1, rule.count(hasContentDescription("wall_1_0")))
        rule.onNodeWithContentDescription("Info").performClick()
        // Waits for the info panel's text after the info toggle is clicked.
        rule.pumpUntilCount(hasText("Added By -"), 1)

        // The page's other images, in order: remove, share, save.
        fun button(index: Int) = rule.onAllNodesWithContentDescription("Favourite")[index]
        val url = api.server.url + "images/wall_0_1.png"
        // Share is clicked only once the full image is in Coil's disk cache; use closes the
        // snapshot that the lookup returns.
        rule.pump { Coil.imageLoader(app).diskCache!![url]?.use { true } == true }
        button(1).performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The stream is a MediaStore Uri rather than the server url, so the viewer's share writes
        // the image to shared storage first.
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://media/"))
        val resolver = shadowOf(rule.activity.contentResolver)
        val saved = ByteArrayOutputStream()
        // The next insert is expected to get the id insertStatements.size + 1; for example, after
        // one earlier insert, the save is expected at id 2.
        val next = resolver.insertStatements.size + 1L
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, next), saved)
        button(2).performClick()
        // Any written bytes show that compress reached the registered stream.
        assertTrue(saved.size() > 0)
        assertEquals("Wallpaper added to your Gallery! :)", ShadowToast.getTextOfLatestToast())
        // Once the image is out of the disk cache, share starts nothing.
        Coil.imageLoader(app).diskCache!!.clear()
        button(1).performClick()
        // nextStartedActivity is null when no new activity start was recorded.
        assertNull(shadowOf(app).nextStartedActivity)

        button(0).performClick()
        assertEquals("Wallpaper removed from your Favourites! :)", ShadowToast.getTextOfLatestToast())
        // Removing updates both the populated store and the favourites flow, which leaves only
        // wall_1_0.
        rule.pump { walls.favouritePopulatedWallsStore.map { it._id } == listOf("wall_1_0") }
        assertEquals(listOf("wall_1_0"), walls.favouriteWalls.value.map { it.wallpaperId })
        rule.onNodeWithContentDescription("Arrow").performClick()
        // The arrow disappearing means the viewer closed, and no wall_0_1 node is left anywhere
        // after its removal.
        rule.pumpUntilCount(hasContentDescription("Arrow"), 0)
        assertEquals(0, rule.count(hasContentDescription("wall_0_1")))
    }

    @Test fun favouriteWallScreenItemKeepsTheSetDownloadsAndShares() {
        val walls = rule.wallsViewModel
        rule.pump { walls.walls.value != null }
        val wall: WallsItem = walls.walls.value!![0]
        // SharedData is a single object shared by the whole process, so it is cleared to make the
        // test start from an empty set.
        SharedData.favouriteWalls.clear()
        // Kept in Compose state, so assigning it later recomposes the item with the new favourites
        // list.
        var favourites by mutableStateOf(emptyList<WallsItem>())
        rule.runOnUiThread {
            rule.activity.setContent {
                // The categories are null and the width is 320.dp; items(1) shows the single wall
                // at index 0.
                val item = FavouriteWallScreenItem(listOf(wall), null, 320.dp, mutableStateOf(false), favourites, walls, rule.activity)
                LazyRow { items(1) { index -> item(this, index) } }
            }
        }
        rule.onNodeWithContentDescription("Info icon").performClick()
        rule.pumpUntilCount(hasText("Added By -"), 1)
        // While info is shown, the info icon switches to its filled version.
        rule.pumpUntilCount(hasContentDescription("Fill info icon"), 1)

        rule.onNodeWithContentDescription("Favorite icon").performClick()
        assertEquals(setOf(wall), SharedData.favouriteWalls)
        // The set is saved as JSON under favourite-walls, so the wall's _id appears in the stored
        // text.
        assertTrue(app.preferences!!.getString("favourite-walls", "")!!.contains("\"_id\":\"wall_0_0\""))
        assertEquals("Wallpaper added to favourites", ShadowToast.getTextOfLatestToast())
        // With the wall passed in as a favourite, the next click on the same icon removes it.
        favourites = listOf(wall)
        rule.waitForIdle()
        rule.onNodeWithContentDescription("Favorite icon").performClick()
        assertTrue(SharedData.favouriteWalls.isEmpty())
        // An empty set is stored as the JSON array [].
        assertEquals("[]", app.preferences!!.getString("favourite-walls", ""))

        val resolver = shadowOf(rule.activity.contentResolver)
        val downloaded = ByteArrayOutputStream()
        val next = resolver.insertStatements.size + 1L
        // Downloads go to MediaStore.Downloads, not to Images as the save in the first test does.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, next), downloaded)
        rule.onNodeWithContentDescription("Download icon").performClick()
        // The download finishes asynchronously, so the test waits for its toast before checking
        // the bytes.
        rule.pump { ShadowToast.getTextOfLatestToast() == "Wallpaper saved to Downloads" }
        // Both sides are compared as Base64 text, so the byte arrays can be checked with a plain
        // assertEquals.
        assertEquals(TestApi.PNG_8x8, android.util.Base64.encodeToString(downloaded.toByteArray(), android.util.Base64.NO_WRAP))

        rule.onNodeWithContentDescription("Share icon").performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Unlike the favourites viewer, this share sends the wall's own file_url as the stream
        // Uri.
        assertEquals(Uri.parse(wall.file_url), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
