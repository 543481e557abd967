/*
 * Runs a viewer page's actions with one category holding one wall, reached once from the home grid
 * and once from a category screen. pageActions toggles the info panel and the favourite, shares
 * and saves the image, and checks each result against the view model and the Robolectric toast,
 * started-activity and content-resolver shadows. Share and save need the image in Coil's disk
 * cache, so the test waits for it and at the end clears it.
 */
package com.priveno.unitedwalls

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil.Coil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** The info, favourite, share and save buttons of a wall page, on both viewers. */
@RunWith(AndroidJUnit4::class)
class WallActionsTest {
    /**
     * One wall keeps each lookup to a single match.
     */
    private val api = TestApi(categories = 1, wallsEach = 1)
    private val rule = mainRule()
    @get:Rule val rules = appRules(api, rule)

    @Test fun homeViewerPage() {
        rule.pumpUntilCount(hasContentDescription("wall_0_0"), 1)
        rule.onNodeWithContentDescription("wall_0_0").performClick()
        pageActions()
    }

    @Test fun categoryViewerPage() {
        rule.onNodeWithContentDescription("Menu Icon").performClick()
        rule.pumpUntilCount(hasText("Category 0"), 1)
        rule.onNodeWithText("Category 0").performClick()
        rule.pumpUntilCount(hasText("Category"), 1)
        rule.pumpUntilCount(hasContentDescription("wall_0_0"), 1)
        rule.onNodeWithContentDescription("wall_0_0").performClick()
        pageActions()
    }

    private fun pageActions() {
        rule.pumpUntilCount(hasContentDescription("Arrow"), 1)
        val addedBy = hasText("Added By -")
        // The Added By details stay hidden until Info is clicked, and a second click hides them
        // again.
        assertEquals(0, rule.count(addedBy))
        rule.onNodeWithContentDescription("Info").performClick()
        rule.pumpUntilCount(addedBy, 1)
        rule.onNodeWithContentDescription("Info").performClick()
        rule.pumpUntilCount(addedBy, 0)

        // The page's other images, in order: favourite, share, save.
        fun button(index: Int) = rule.onAllNodesWithContentDescription("Favourite")[index]
        val walls = rule.wallsViewModel
        button(0).performClick()
        // The favourite list fills asynchronously, so the test pumps until it holds exactly this
        // wall's id.
        rule.pump { walls.favouriteWalls.value.map { it.wallpaperId } == listOf("wall_0_0") }
        assertEquals("Wallpaper added to your Favourites! :)", ShadowToast.getTextOfLatestToast())
        // waitForIdle lets recomposition finish before the second click on the same button.
        rule.waitForIdle()
        button(0).performClick()
        rule.pump { walls.favouriteWalls.value.isEmpty() }
        assertEquals("Wallpaper removed from your Favourites! :)", ShadowToast.getTextOfLatestToast())

        // Share and save read the image from Coil's disk cache.
        val url = api.server.url + "images/wall_0_0.png"
        // diskCache[url] opens a snapshot only when the entry exists, and use closes it at once,
        // so this just waits for the download to be cached.
        rule.pump { Coil.imageLoader(app).diskCache!![url]?.use { true } == true }
        val resolver = shadowOf(rule.activity.contentResolver)
        button(1).performClick()
        // nextStartedActivity removes the intent it returns, so the null check at the end sees
        // only the last share click.
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Check this amazing Wallpaper from the United Walls App! :)", share.getStringExtra(Intent.EXTRA_TEXT))
        // Share inserts a row into MediaStore's external images table and sends that content URI
        // as the stream.
        assertEquals(resolver.insertStatements.last().uri, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://media/"))

        val saved = ByteArrayOutputStream()
        // Robolectric numbers inserted rows from 1.
        val next = resolver.insertStatements.size + 1L
        // The stream is registered for the row id that save's insert will receive, so the bytes it
        // writes land in saved.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, next), saved)
        button(2).performClick()
        assertEquals("wall_0_0", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertTrue(saved.size() > 0)
        assertEquals("Wallpaper added to your Gallery! :)", ShadowToast.getTextOfLatestToast())
        // Once the image is out of the disk cache, share starts nothing.
        Coil.imageLoader(app).diskCache!!.clear()
        button(1).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
