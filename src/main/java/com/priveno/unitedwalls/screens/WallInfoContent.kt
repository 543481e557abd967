/*
 * Draws a translucent info card showing the wall's name, plus who added it when addedBy is set.
 * The name row and the optional adder row share the primary color and a 230 dp width, so together
 * they read as one card. The card is rounded on all corners when the name row stands alone, or
 * split into top and bottom halves when both rows show. As an extension on
 * AnimatedVisibilityScope, it can only be called inside an AnimatedVisibility content block.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.priveno.unitedwalls.model.WallsItem

@Composable
fun AnimatedVisibilityScope.WallInfoContent(
    screenWidth: Dp,
    wall: WallsItem,
    wallName: String,
) {
    // Alpha 0.85 applies to the whole column, so both rows and their text are slightly
    // see-through.
    Column(modifier = Modifier
        .width(screenWidth)
        .padding(bottom = 18.dp)
        .alpha(0.85f)) {
        Row(
            modifier = Modifier
                .padding(start = 18.dp)
                .clip(
                    // Bottom corners stay square when the "Added By" row follows below
                    RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomEnd = if (wall.addedBy == null) 12.dp else 0.dp,
                        bottomStart = if (wall.addedBy == null) 12.dp else 0.dp
                    )
                )
                .background(MaterialTheme.colorScheme.primary)
                .width(230.dp)
        ) {
            Text(
                "Name -",
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, bottom = 6.dp),
                fontWeight = FontWeight.Bold
            )
            // The leading space separates the value from the bold label in the same row.
            Text(" $wallName", modifier = Modifier.padding(top = 12.dp, bottom = 6.dp))
        }

        // Shown only when addedBy is non-null; its square top edges meet the name row's squared
        // bottom corners.
        if (wall.addedBy != null) {
            Row(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .clip(RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp))
                    .background(MaterialTheme.colorScheme.primary)
                    .width(230.dp)
            ) {
                Text(
                    "Added By -",
                    modifier = Modifier.padding(start = 12.dp, top = 6.dp, bottom = 12.dp),
                    fontWeight = FontWeight.Bold
                )
                Text(" ${wall.addedBy}", modifier = Modifier.padding(top = 6.dp, bottom = 12.dp))
            }
        }
    }
}
