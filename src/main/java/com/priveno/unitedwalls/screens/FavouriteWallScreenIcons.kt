/*
 * Supplies composable image lambdas for slots of type @Composable () -> Unit, each created once
 * when the object loads. Because padding is applied before size, the heart, share and download
 * icons each take a 52.dp square (a 40.dp image plus 6.dp on each side), while the arrow takes a
 * 30.dp one.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.R

object FavouriteWallScreenIcons {

    /**
     * Draws the filled heart drawable, with padding then size putting the 40.dp image inside a
     * 52.dp square.
     */
    internal val heartFilledIcon: @Composable () -> Unit = {
        Image(
                painter = painterResource(
            id = R.drawable.heartfilled
        ),
                contentDescription = "Favourite",
                modifier = Modifier.padding(
            all = 6.dp
        ).size(
            size = 40.dp
        )
        )
    }

    internal val shareIcon: @Composable () -> Unit = {
        Image(
                painter = painterResource(
            id = R.drawable.share
        ),
                contentDescription = "Favourite",
                modifier = Modifier.padding(
            all = 6.dp
        ).size(
            size = 40.dp
        )
        )
    }

    internal val downloadIcon: @Composable () -> Unit = {
        Image(
                painter = painterResource(
            id = R.drawable.download
        ),
                contentDescription = "Favourite",
                modifier = Modifier.padding(
            all = 6.dp
        ).size(
            size = 40.dp
        )
        )
    }

    /**
     * Smaller than the other three icons: its 18.dp image plus 6.dp on each side occupies 30.dp.
     */
    internal val arrowIcon: @Composable () -> Unit = {
        Image(
                painter = painterResource(
            id = R.drawable.arrow
        ),
                contentDescription = "Arrow",
                modifier = Modifier.padding(
            all = 6.dp
        ).size(
            size = 18.dp
        )
        )
    }
}
