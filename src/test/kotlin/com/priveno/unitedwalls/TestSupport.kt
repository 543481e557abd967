package com.priveno.unitedwalls

import android.os.Looper
import android.util.Base64
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.priveno.unitedwalls.viewmodel.CategoryViewModel
import com.priveno.unitedwalls.viewmodel.WallsViewModel
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import stubs.WallsApiStandIn
import java.io.File
import java.nio.file.Files

val app: UnitedWalls get() = ApplicationProvider.getApplicationContext()

/**
 * Serves data made for the test (categories "cat0".., named "Category 0".., each with walls
 * "wall_<category>_<n>") from the API stand-in, or the given data folder, and points the app at it.
 */
class TestApi(
    private val categories: Int = 2,
    private val wallsEach: Int = 2,
    private val acceptPolicy: Boolean = true,
    private val dataDir: File? = null
) : ExternalResource() {
    lateinit var server: WallsApiStandIn
    // Lazy, so a temp folder is made only when no dataDir is given, on writeData's first use.
    private val dir by lazy { dataDir ?: Files.createTempDirectory("walls").toFile() }

    override fun before() {
        if (dataDir == null) writeData()
        server = WallsApiStandIn(dir).start()
        System.setProperty("unitedwalls.api", server.url)
        // commit writes synchronously, so the flag is stored before the activity launches.
        if (acceptPolicy) app.preferences!!.edit().putBoolean("privacy-policy-accepted", true).commit()
    }

    override fun after() {
        server.stop()
        // Only the temp folder made here is deleted; a caller's dataDir is kept.
        if (dataDir == null) dir.deleteRecursively()
    }

    private fun writeData() {
        File(dir, "images").mkdirs()
        val json = (0 until categories).joinToString(",", "[", "]") { c ->
            val walls = (0 until wallsEach).joinToString(",") { n ->
                val name = "wall_${c}_$n"
                File(dir, "images/$name.png").writeBytes(Base64.decode(PNG_8x8, Base64.DEFAULT))
                """{"__v":0,"_id":"$name","category":"cat$c","createdAt":"2026-01-0$n","updatedAt":"2026-01-0$n",
                   "file_id":"f$name","thumbnail_id":"t$name","file_name":"$name","mime_type":"image/png",
                   "file_url":"images/$name.png","thumbnail_url":"images/$name.png","addedBy":"Tester"}"""
            }
            """{"__v":0,"_id":"cat$c","name":"Category $c","walls":[$walls]}"""
        }
        File(dir, "walls.json").writeText(json)
    }

    companion object {
        const val PNG_8x8 = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGP476CAFTEMLQkAgYZXwe7TlFMAAAAASUVORK5CYII="
    }
}

typealias MainRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** The API stand-in first, then MainActivity through the real UnitedWalls application. */
fun appRules(api: TestApi, rule: MainRule): RuleChain = RuleChain.outerRule(api).around(rule)

fun mainRule(): MainRule = createAndroidComposeRule<MainActivity>()

/** Pumps the main looper and the compose clock until condition holds (Coil and Retrofit answer off it). */
fun ComposeTestRule.pump(condition: () -> Boolean) {
    // The condition is checked first, so a true condition returns at once. Otherwise each pass
    // fails after 20 s, sleeps 10 ms so other threads can post results, runs the main-looper tasks
    // they queued and advances the compose clock one frame.
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not met in time" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
        mainClock.advanceTimeByFrame()
    }
}

/**
 * Counts in the unmerged tree, so nodes inside merged semantics count one by one; no match gives
 * 0.
 */
fun ComposeTestRule.count(matcher: SemanticsMatcher) = onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().size

/**
 * Waits for exactly n: a count that overshoots keeps waiting until pump times out.
 */
fun ComposeTestRule.pumpUntilCount(matcher: SemanticsMatcher, n: Int) = pump { count(matcher) == n }

/**
 * Returns the instance held in the activity's ViewModelStore, the same one on repeated calls for
 * one activity.
 */
val MainRule.wallsViewModel get() = ViewModelProvider(activity)[WallsViewModel::class.java]
val MainRule.categoryViewModel get() = ViewModelProvider(activity)[CategoryViewModel::class.java]
