package com.priveno.unitedwalls.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows content, below the top bar, only while screen is the active one. While the drawer is open,
 * a tap on the screen closes it.
 */
@Composable
fun Screen(
    openDrawer: (boolean: Boolean) -> Unit,
    isDrawerActive: Boolean,
    screenActive: Int,
    screen: Int,
    content: @Composable () -> Unit
) {
    if (screenActive == screen) {
        Box(
            Modifier
                .fillMaxSize()
                .padding(top = 64.dp)
                .clickable(enabled = isDrawerActive) { openDrawer(false) }
        ) {
            content()
        }
    }
}
