/*
 * Holds a stored composable lambda that draws the filled Material menu icon, for slots that take a
 * no-argument composable.
 */
package com.priveno.unitedwalls.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val menuIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Menu,
        contentDescription = "Menu Icon",
    )
}
