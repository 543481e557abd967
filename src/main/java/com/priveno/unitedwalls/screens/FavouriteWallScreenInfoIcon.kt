/*
 * Draws a 40dp info icon that switches to the filled drawable while the shared boolean state is
 * true.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.R

/**
 * Reading infoState.value inside invoke makes Compose redraw the icon whenever the state is
 * flipped elsewhere.
 */
internal class FavouriteWallScreenInfoIcon(
    private val infoState: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painter = painterResource(
                id = if (infoState.value) R.drawable.aboutfilled else R.drawable.about
            ),
            contentDescription = "Info",
            modifier = Modifier
                .padding(6.dp)
                .size(40.dp)
        )
    }
}
