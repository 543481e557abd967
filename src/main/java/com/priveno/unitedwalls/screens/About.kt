/*
 * Shows the About text as screen 3, inside a Container tinted with the theme's primaryContainer
 * colour.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.components.Container
import com.priveno.unitedwalls.components.Screen

/** Screen 3: a short text about the app. */
@Composable
fun About(openDrawer: (boolean: Boolean) -> Unit, isDrawerActive: Boolean, screenActive: Int) {
    // The number 3 matches the About entry in the drawer and the About title in screenTitles.
    Screen(openDrawer = openDrawer, isDrawerActive = isDrawerActive, screenActive = screenActive, screen = 3) {
        Container(MaterialTheme.colorScheme.primaryContainer) {
            Text(
                "United Walls brings wallpapers shared by its community, sorted into categories. " +
                    "Keep the ones you like as favourites, share them, or save them to your gallery.",
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
