/*
 * Draws the fixed 64dp bar at the top: a menu button that asks to open the drawer, and the title
 * of the active screen. Its height matches the 64dp top padding that Screen leaves above every
 * screen's content.
 */
package com.priveno.unitedwalls.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Titles of the screens by number: Home is 0, the category screen 4. */
internal val screenTitles = listOf("Home", "Categories", "Favourites", "About", "Category")

/**
 * screenActive must lie in 0 to 4, because it indexes screenTitles directly and any other value
 * throws.
 */
@Composable
fun TopBar(screenActive: Int, openDrawer: (boolean: Boolean) -> Unit, setScreen: (screen: Int) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(MaterialTheme.colorScheme.primary)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = { openDrawer(true) },
            colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.onPrimary),
            content = menuIconLambda
        )
        Text(
            screenTitles[screenActive],
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
