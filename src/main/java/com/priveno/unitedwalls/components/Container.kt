/*
 * Composable card that insets its content 12dp sideways and 6dp vertically, stretches it to full
 * width, rounds its corners to 12dp, fills it with the given colour and places the content at the
 * top start.
 */
package com.priveno.unitedwalls.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun Container(backgroundColor: Color, content: @Composable () -> Unit) {
    // Padding comes first in the chain, so the margin stays outside the clipped, coloured area.
    Box(
        Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(12.dp))
            .shadow(12.dp)
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
