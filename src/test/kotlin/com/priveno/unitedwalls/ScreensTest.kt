/*
 * Drives MainActivity against the default TestApi data (two categories of two walls, policy
 * pre-accepted) through the home grid, a category screen, the drawer and About. Each step clicks a
 * node found by description or text, then waits with pumpUntilCount for an exact count, because
 * data and images arrive off the main thread. A wall's count tells its grid cell from its viewer
 * page, and the Arrow node marks an open viewer.
 */
package com.priveno.unitedwalls

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ScreensTest {
    private val rule = mainRule()
    @get:Rule val rules = appRules(TestApi(), rule)

    private val arrow = hasContentDescription("Arrow")

    /**
     * Sends a system back press through the activity's dispatcher on the UI thread, as opposed to
     * clicking the screen's own Arrow.
     */
    private fun pressBack() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    /**
     * Waiting for DrawerBanner to show before clicking, and to vanish before returning, means the
     * caller never acts while the drawer is open; onFirst avoids the single-match assertion when a
     * label occurs more than once.
     */
    private fun openDrawerAndChoose(entry: String) {
        rule.onNodeWithContentDescription("Menu Icon").performClick()
        rule.pumpUntilCount(hasContentDescription("DrawerBanner"), 1)
        rule.onAllNodesWithText(entry).onFirst().performClick()
        rule.pumpUntilCount(hasContentDescription("DrawerBanner"), 0)
    }

    @Test fun homeOpensTheViewerAtTheTappedWallAndBackClosesIt() {
        rule.pumpUntilCount(hasContentDescription("wall_1_1"), 1)
        rule.onNodeWithContentDescription("wall_1_0").performClick()
        rule.pumpUntilCount(arrow, 1)
        // The viewer's page of wall_1_0 stands over the grid; the first page is scrolled away.
        rule.pumpUntilCount(hasContentDescription("wall_1_0"), 2)
        assertEquals(1, rule.count(hasContentDescription("wall_0_0")))
        assertEquals(2, rule.wallsViewModel.selectedWallIndex.value)

        pressBack()
        rule.pumpUntilCount(arrow, 0)
        assertEquals(1, rule.count(hasContentDescription("wall_1_0")))
    }

    @Test fun categoryOpensItsScreenAndItsViewerAtTheTappedWall() {
        openDrawerAndChoose("Categories")
        rule.pumpUntilCount(hasText("Category 1"), 1)
        rule.onAllNodesWithText("Category 1").onFirst().performClick()
        rule.pumpUntilCount(hasContentDescription("wall_1_1"), 1)
        // Only category 1's walls are shown, so category 0's wall is absent.
        assertEquals(0, rule.count(hasContentDescription("wall_0_0")))

        rule.onNodeWithContentDescription("wall_1_1").performClick()
        rule.pumpUntilCount(arrow, 1)
        rule.pumpUntilCount(hasContentDescription("wall_1_1"), 2)
        assertEquals(1, rule.count(hasContentDescription("wall_1_0")))

        rule.onNodeWithContentDescription("Arrow").performClick()
        rule.pumpUntilCount(arrow, 0)
        // Once the Arrow has closed the viewer, the wall can reopen it and back closes it again.
        rule.onAllNodesWithContentDescription("wall_1_1").onFirst().performClick()
        rule.pumpUntilCount(arrow, 1)
        pressBack()
        rule.pumpUntilCount(arrow, 0)
    }

    @Test fun drawerShowsTheScreensAboutAndACategory() {
        rule.onNodeWithContentDescription("Menu Icon").performClick()
        rule.pumpUntilCount(hasContentDescription("DrawerBanner"), 1)
        for (entry in listOf("Categories", "Favourites", "About", "Category 0")) {
            assertEquals(entry, 1, rule.count(hasText(entry)))
        }
        rule.onAllNodesWithText("About").onFirst().performClick()
        rule.pumpUntilCount(hasText("United Walls brings", substring = true), 1)
        assertEquals(1, rule.count(hasText("About")))

        openDrawerAndChoose("Category 0")
        rule.pumpUntilCount(hasContentDescription("wall_0_1"), 1)
        // hasText matches whole text by default, so the single exact Category node does not count
        // Category 0.
        assertEquals(0, rule.count(hasText("United Walls brings", substring = true)))
        assertEquals(1, rule.count(hasText("Category")))
    }
}
