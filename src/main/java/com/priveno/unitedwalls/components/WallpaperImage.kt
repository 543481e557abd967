package com.priveno.unitedwalls.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** A wallpaper's thumbnail as a grid card. */
@Composable
fun WallpaperImage(url: String, name: String, cardHeight: Dp) {
    AsyncImage(
        model = url,
        contentDescription = name,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .height(cardHeight)
    )
}

/** A thumbnail card of the grids: a tap runs onClick, or only closes the drawer while it is open. */
@Composable
fun WallpaperCard(url: String, name: String, isDrawerActive: Boolean, openDrawer: (boolean: Boolean) -> Unit, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 3.dp, vertical = 3.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { if (!isDrawerActive) onClick() else openDrawer(false) }
    ) {
        WallpaperImage(url, name, cardHeight = 220.dp)
    }
}

/** A wallpaper as a full-width page; Coil's disk cache keeps it under imageURL for share and save. */
@Composable
fun WallpaperScreenImage(imageURL: String, name: String, screenWidth: Dp) {
    AsyncImage(
        model = imageURL,
        contentDescription = name,
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .width(screenWidth)
            .fillMaxHeight()
    )
}
