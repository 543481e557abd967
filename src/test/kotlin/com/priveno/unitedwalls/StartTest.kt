/*
 * Checks that the privacy policy blocks home until Accept is clicked, that acceptance is saved in
 * preferences, and that a recreated activity goes straight to home.
 */
package com.priveno.unitedwalls

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    /**
     * acceptPolicy = false leaves the preference unset, so the policy shows first.
     */
    private val api = TestApi(acceptPolicy = false)
    private val rule = mainRule()
    @get:Rule val rules = appRules(api, rule)

    @Test fun privacyPolicyShowsUntilAcceptedThenHomeOnEveryLaunch() {
        val policy = hasText("Privacy Policy", substring = true)
        rule.pumpUntilCount(policy, 1)
        assertEquals(0, rule.count(hasContentDescription("wall_0_0")))

        rule.onNodeWithText("Accept").performClick()
        rule.pumpUntilCount(hasContentDescription("wall_0_0"), 1)
        assertEquals(0, rule.count(policy))
        assertTrue(app.preferences!!.getBoolean("privacy-policy-accepted", false))

        // The recreated activity reads the saved flag again, so the policy must not return.
        rule.activityRule.scenario.recreate()
        rule.pumpUntilCount(hasContentDescription("wall_1_1"), 1)
        assertEquals(0, rule.count(policy))
    }
}
