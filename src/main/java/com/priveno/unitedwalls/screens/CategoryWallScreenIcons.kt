/*
 * Provides ready-made composable image lambdas for slots typed @Composable () -> Unit, each
 * created once when the object loads so callers reuse one instance. Each one draws a drawable
 * resource with padding set before size, so the image is drawn at the given size and the padding
 * is added outside it on every side.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.R

object CategoryWallScreenIcons {

    /**
     * Padding of 6.dp outside a 40.dp size gives a 52.dp square footprint (40 + 2 × 6).
     */
    internal val shareIcon: @Composable () -> Unit = {
        Image(
                painter = painterResource(
            id = R.drawable.share
        ),
                contentDescription = "Favourite",
                modifier = Modifier.padding(
            all = 6.dp
        ).size(
            size = 40.dp
        )
        )
    }

    internal val downloadIcon: @Composable () -> Unit = {
        Image(
                painter = painterResource(
            id = R.drawable.download
        ),
                contentDescription = "Favourite",
                modifier = Modifier.padding(
            all = 6.dp
        ).size(
            size = 40.dp
        )
        )
    }

    /**
     * Uses the same padding as the share icon, so it occupies 18 + 2 × 6 = 30.dp.
     */
    internal val arrowIcon: @Composable () -> Unit = {
        Image(
                painter = painterResource(
            id = R.drawable.arrow
        ),
                contentDescription = "Arrow",
                modifier = Modifier.padding(
            all = 6.dp
        ).size(
            size = 18.dp
        )
        )
    }
}
