/*
 * Builds the per-index content lambda for a lazy list of one category's wallpapers. For each index
 * it looks up the wall and, only if the wall has a URL, draws the category name, the image, an
 * optional info panel and a bottom-end column of four half-transparent action buttons. The
 * favourite flag is remembered per item and re-derived from the saved favourites list on every
 * composition. The infoState passed in is captured by the lambda, so every item it renders shows
 * or hides its panel together.
 */
package com.priveno.unitedwalls.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.components.WallpaperScreenImage
import com.priveno.unitedwalls.model.Category
import com.priveno.unitedwalls.model.FavouriteWallsTable
import com.priveno.unitedwalls.model.WallsItem
import com.priveno.unitedwalls.viewmodel.WallsViewModel

/**
 * Returns the content lambda rather than drawing anything, so the caller hands it to a lazy list
 * that supplies the index; wallsCategory supplies the walls, while category supplies only the
 * heading text.
 */
@Composable
internal fun CategoryWallScreenItemContent(
    wallsCategory: Category,
    favouriteWalls: List<FavouriteWallsTable>,
    category: Category,
    screenWidth: Dp,
    infoState: MutableState<Boolean>,
    wallsViewModel: WallsViewModel,
    context: Context
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val wall: WallsItem = wallsCategory.walls[index]
        // Underscores become spaces for display, e.g. "blue_ocean_sky" gives "blue ocean sky".
        val wallName = wall.file_name.split('_').joinToString(" ")
        val wallImage = wall.file_url
        // A wall whose file_url is null produces an empty item.
        if (wallImage != null) {
            // Starts false for each item position and is then overwritten by the scan below.
            val favouriteState = remember { mutableStateOf(false) }

            // Marks the wall as a favourite if it appears in the saved list
            if (favouriteWalls.isNotEmpty()) {
                // The scan stops at the first matching wallpaperId, leaving true; with no match
                // every pass writes false. When the list is empty the scan is skipped and the
                // remembered value is kept.
                for (i in favouriteWalls) {
                    if (i.wallpaperId == wall._id) {
                        favouriteState.value = true
                        break
                    } else {
                        favouriteState.value = false
                    }
                }
            }
            // BottomEnd alignment places the later button column at the lower right corner, inset
            // by its 24dp padding.
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.BottomEnd,
            ) {
                Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(category.name)
                    WallpaperScreenImage(wallImage, wall.file_name, screenWidth)
                }
                // The panel fades in or out whenever the shared infoState flips.
                AnimatedVisibility(infoState.value, enter = fadeIn(), exit = fadeOut()) {
                    WallInfoPanel(screenWidth, wall, wallName)
                }
                Column (
                    modifier = Modifier.padding(end = 24.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    // The click handler is remembered keyed on infoState, so the same handler is
                    // reused while that state object is unchanged; the icon content is built and
                    // then invoked at once.
                    IconButton(
                        onClick = remember(infoState) { ToggleInfoState(infoState) },
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(bottom = 6.dp)
                            .alpha(0.5f),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) { InfoIconContent(infoState)() }
                    // Receives favouriteState so the action can change the icon; unlike the info
                    // handler it is rebuilt on each composition.
                    IconButton(
                        onClick = ToggleFavouriteAction(wallsViewModel, wall, context, favouriteWalls, favouriteState),
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(bottom = 6.dp)
                            .alpha(0.5f),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) { FavouriteIconContent(favouriteState)() }
                    // Share and save use fixed icon content, and each button is 40dp square with
                    // its 6dp spacing taken inside that size.
                    IconButton(
                        onClick = ShareWallAction(context, wall),
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(bottom = 6.dp)
                            .alpha(0.5f),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        ),
                        content = CategoryWallScreenIcons.shareIcon
                    )
                    IconButton(
                        onClick = SaveWallAction(context, wall),
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(bottom = 6.dp)
                            .alpha(0.5f),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        ),
                        content = CategoryWallScreenIcons.downloadIcon
                    )
                }
            }
        }
    }
}
