/*
 * Launches the app on the sample data folder with the privacy policy left unaccepted and lets it
 * run two seconds. It then prints every text on screen and saves a PNG of the activity's window.
 */
package com.priveno.unitedwalls

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * "Start the app", excluded from the normal run: mvn -q test -Dtest=StartApp
 * MainActivity through UnitedWalls against the API stand-in serving stubs/api/sample; prints the
 * text on screen and writes target/screenshots/start.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val rule = mainRule()
    /**
     * A given dataDir is served as it is: TestApi neither writes nor deletes it.
     */
    @get:Rule val rules = appRules(TestApi(acceptPolicy = false, dataDir = File("stubs/api/sample")), rule)

    @Test fun start() {
        val start = System.currentTimeMillis()
        // pump idles the looper and advances frames until 2000 ms of wall time have passed, so
        // network answers and images can land.
        rule.pump { System.currentTimeMillis() - start > 2000 }
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("===== United Walls on screen =====")
        texts.forEach { println("  $it") }
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Drawing runs on the UI thread, and NATIVE graphics mode makes the Canvas hold real
        // pixels.
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        val out = File("target/screenshots/start.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
