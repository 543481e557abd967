/*
 * Holds a stored composable lambda that shows the drawer background image as a full-width banner
 * 172dp tall.
 */
package com.priveno.unitedwalls.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.R

/**
 * Typed as a LazyItemScope extension so it can be passed straight in as a lazy-list item's
 * content; ContentScale.Fit keeps the whole image visible within the 172dp height, leaving blank
 * space when the aspect ratios differ.
 */
internal val drawerBannerLambda: @Composable LazyItemScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.drawerbg),
        contentDescription = "DrawerBanner",
        modifier = Modifier
            .fillMaxWidth()
            .height(172.dp),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
    )
}
