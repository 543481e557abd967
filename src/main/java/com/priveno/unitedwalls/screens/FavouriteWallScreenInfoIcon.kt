package com.priveno.unitedwalls.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.R

/**
 * Shows the filled drawable while infoState is true. Reading infoState.value here ties this icon
 * to that state, so flipping it redraws the icon.
 */
internal class FavouriteWallScreenInfoIcon(
    private val infoState: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke() {
        // No changed bits reach an invoke without parameters, so the body always runs.
        val composer: Composer = currentComposer
        val changed = 0
        // The body is skipped only when the changed bits mark the input as unchanged and the
        // composer allows skipping. Otherwise it runs again.
        if ((changed and 0xb) != 0x2 || !composer.skipping) {
            // Trace markers are written only while a trace is recording. The end marker below must
            // pair with this start.
            if (isTraceInProgress()) {
                traceEventStart(
                    308212833,
                    changed,
                    -1,
                    "com.priveno.unitedwalls.screens.FavouriteWallScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FavouriteWallScreen.kt:188)"
                )
            }
            Image(
                painter = painterResource(
                    id = if (infoState.value) R.drawable.aboutfilled else R.drawable.about
                ),
                contentDescription = "Info",
                modifier = Modifier
                    .padding(6.dp)
                    .size(40.dp)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the image already emitted in place.
            composer.skipToGroupEnd()
        }
    }
}
