/*
 * Shows the privacy text in a container coloured with primaryContainer, with an Accept button
 * below it. Accepting only calls onAccept; the caller decides what changes after that.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.components.Container

/** Shown, below the top bar, until the policy is accepted. */
@Composable
fun PrivacyPolicy(onAccept: () -> Unit) {
    // The column fills the screen and centres its children horizontally, so the container and the
    // button stack top-down from the 64.dp offset.
    Column(
        Modifier
            .fillMaxSize()
            .padding(top = 64.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The container's colour comes from the theme's primaryContainer, so it follows the
        // dynamic or static scheme chosen in UWallsTheme.
        Container(MaterialTheme.colorScheme.primaryContainer) {
            Text(
                "Privacy Policy\n\nUnited Walls loads wallpapers and their categories from its server. " +
                    "Your favourites stay on this device. Wallpapers you save or share are written " +
                    "to your pictures. The app shows a banner ad.",
                modifier = Modifier.padding(16.dp)
            )
        }
        // The button keeps no state of its own, so the screen stays until the caller stops showing
        // it.
        Button(onClick = onAccept) { Text("Accept") }
    }
}
