package com.priveno.unitedwalls.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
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
