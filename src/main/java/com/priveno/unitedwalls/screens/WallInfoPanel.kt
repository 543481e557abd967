/*
 * Draws a translucent wall info card: a screen-wide column holds one or two 230dp rows in the
 * primary colour, inset 18dp from the start. The name row always shows, the added-by row only when
 * addedBy is non-null, and their corners and paddings make both read as one card.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.priveno.unitedwalls.model.WallsItem

@Composable
fun AnimatedVisibilityScope.WallInfoPanel(screenWidth: Dp, wall: WallsItem, wallName: String) {
    // The alpha covers the whole column, so both rows and their text are drawn at 85% opacity.
    Column(
        Modifier
            .width(screenWidth)
            .padding(bottom = 18.dp)
            .alpha(0.85f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bottom corners are rounded only when this row ends the card; with addedBy set they
        // are square, so the next row joins flush and the card keeps 12dp corners only at its
        // outer edges.
        Row(
            modifier = Modifier
                .padding(start = 18.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomStart = if (wall.addedBy == null) 12.dp else 0.dp,
                        bottomEnd = if (wall.addedBy == null) 12.dp else 0.dp,
                    )
                )
                .background(color = MaterialTheme.colorScheme.primary)
                .width(230.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This row has 12dp padding above and 6dp below; with the added-by row's 6dp top
            // padding, the gap between the lines is 12dp, matching the card's outer padding.
            Text(
                "Name -",
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, bottom = 6.dp),
                fontWeight = FontWeight.Bold,
            )
            Text(
                " $wallName",
                modifier = Modifier.padding(top = 12.dp, bottom = 6.dp),
            )
        }
        // Here it is the non-null addedBy string; a null value skips this row entirely.
        wall.addedBy?.let {
            // Square top corners let this row sit flush under the name row, and the same width and
            // start inset keep the edges aligned.
            Row(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp,
                        )
                    )
                    .background(color = MaterialTheme.colorScheme.primary)
                    .width(230.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    "Added By -",
                    modifier = Modifier.padding(start = 12.dp, top = 6.dp, bottom = 12.dp),
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    " $it",
                    modifier = Modifier.padding(top = 6.dp, bottom = 12.dp),
                )
            }
        }
    }
}
