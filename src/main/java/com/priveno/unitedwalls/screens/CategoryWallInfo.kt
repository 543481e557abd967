/*
 * Renders an info card for one wall: a column as wide as the screen holds a row with the wall name
 * and, only when wall.addedBy is non-null, a second row naming who added it. Both rows share the
 * same start padding, primary background and 230.dp width, so together they read as one card. The
 * first row's bottom corners change with whether the second row exists, so the card's outline
 * stays rounded in either case.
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
fun AnimatedVisibilityScope.CategoryWallInfo(
    screenWidth: Dp,
    wall: WallsItem,
    wallName: String
) {
    // The 0.85 alpha sits on the column, so it fades both rows and their text together.
    Column(
        modifier = Modifier
            .width(screenWidth)
            .padding(bottom = 18.dp)
            .alpha(alpha = 0.85f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With addedBy present, the bottom corners are square so this row joins the row beneath
        // it; without it, all four corners are 12.dp and the row stands alone as a rounded card.
        Row(
            modifier = Modifier
                .padding(start = 18.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomStart = if (wall.addedBy != null) {
                            0.dp
                        } else {
                            12.dp
                        },
                        bottomEnd = if (wall.addedBy != null) {
                            0.dp
                        } else {
                            12.dp
                        }
                    )
                )
                .background(MaterialTheme.colorScheme.primary)
                .width(230.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Top 12 and bottom 6 here, plus top 6 and bottom 12 in the second row, give 12.dp at
            // the card's outer edges and 12.dp between the two lines.
            Text(
                text = "Name -",
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, bottom = 6.dp),
                fontWeight = FontWeight.Bold
            )
            Text(
                text = " $wallName",
                modifier = Modifier.padding(top = 12.dp, bottom = 6.dp)
            )
        }
        // `it` is the non-null addedBy value; corners not passed to RoundedCornerShape default to
        // zero, so the top stays square to meet the name row above.
        wall.addedBy?.let {
            Row(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .clip(
                        RoundedCornerShape(
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp
                        )
                    )
                    .background(MaterialTheme.colorScheme.primary)
                    .width(230.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Added By -",
                    modifier = Modifier.padding(start = 12.dp, top = 6.dp, bottom = 12.dp),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = " $it",
                    modifier = Modifier.padding(top = 6.dp, bottom = 12.dp)
                )
            }
        }
    }
}
