/*
 * Draws one wallpaper entry of a lazy list, chosen by index from the wallpapers held by the
 * instance. The category label and image sit in a column. An animated info panel and a column of
 * four half-transparent buttons are layered above them at the bottom-right corner. The buttons are
 * info, favourite, share and save. The info flag is passed in from outside, so one toggle shows or
 * hides the panel on every entry drawn by the same instance. The favourite flag is kept per entry:
 * it is worked out from the saved favourites on each composition and handed to the favourite
 * action so the icon can follow it.
 */
package com.priveno.unitedwalls.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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

class WallItem(
    val walls: List<WallsItem>,
    val categories: ArrayList<Category>?,
    val favouriteWalls: List<FavouriteWallsTable>,
    val screenWidth: Dp,
    val infoState: MutableState<Boolean>,
    val wallsViewModel: WallsViewModel,
    val context: Context
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie in 0 until walls.size, or the lookup throws.
        val item = walls[index]
        // Used only for the info panel, so "blue_sky" is shown there as "blue sky"; the image
        // still gets the raw file name.
        val fileName = item.file_name.replace('_', ' ')
        val categoryId = item.category
        // Null when categories is null or no category id matches, which hides the category label
        // above the image.
        val categoryName = categories?.firstOrNull { c -> c._id == categoryId }?.name

        // An entry without a file URL draws nothing at all; inside the block, it is the non-null
        // URL.
        item.file_url?.let {
            // Remembered per entry, so the value survives recomposition until it is recomputed
            // below.
            val favouriteState = remember { mutableStateOf(false) }

            // Mark the wallpaper as favourite if any saved entry refers to it
            if (favouriteWalls.isNotEmpty()) {
                // If no saved entry matches, the last pass leaves false. When the list is empty
                // the loop does not run, and the remembered value stays unchanged.
                for (favouriteWall in favouriteWalls) {
                    if (favouriteWall.wallpaperId == item._id) {
                        favouriteState.value = true
                        // Stopping at the first match keeps the true value from being overwritten
                        // by later non-matching entries.
                        break
                    } else {
                        favouriteState.value = false
                    }
                }
            }

            // Children are drawn in order, so the info panel and buttons appear over the image,
            // anchored bottom-right.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    categoryName?.let { name -> Text(name) }
                    WallpaperScreenImage(
                        imageURL = it,
                        name = item.file_name,
                        screenWidth = screenWidth
                    )
                }

                // Reads the shared flag, so every entry from this instance fades its panel in or
                // out together.
                AnimatedVisibility(
                    visible = infoState.value,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    WallInfoPanel(
                        screenWidth = screenWidth,
                        wall = item,
                        wallName = fileName
                    )
                }

                // The 24dp end and bottom padding keeps the buttons off the corner of the image.
                Column(
                    modifier = Modifier.padding(end = 24.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Size is set before padding, so the 6dp bottom gap falls inside the 40dp box.
                    // The alpha halves the opacity of the whole button, container included.
                    IconButton(
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(bottom = 6.dp)
                            .alpha(0.5f),
                        onClick = remember(infoState) { { infoState.value = !infoState.value } },
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        // Reads the same flag that the click flips, so the icon follows the
                        // panel's visibility.
                        InfoIconContent(infoState)()
                    }
                    // The action is built and run inside the click, using the current favourite
                    // list. The favourite state is the same object the icon below reads.
                    IconButton(
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(bottom = 6.dp)
                            .alpha(0.5f),
                        onClick = {
                            ToggleFavouriteAction(
                                wallsViewModel = wallsViewModel,
                                wall = item,
                                context = context,
                                favouriteWalls = favouriteWalls,
                                liked = favouriteState
                            )()
                        },
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        FavouriteIconContent(favouriteState)()
                    }
                    // Unlike the favourite button, this action is built during composition and
                    // passed directly as the click handler.
                    IconButton(
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(bottom = 6.dp)
                            .alpha(0.5f),
                        onClick = ShareWallAction(context, item),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        CategoryWallScreenIcons.shareIcon()
                    }
                    // Built the same way as the share action, from the context and this entry
                    // only.
                    IconButton(
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(bottom = 6.dp)
                            .alpha(0.5f),
                        onClick = SaveWallAction(context = context, wall = item),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        CategoryWallScreenIcons.downloadIcon()
                    }
                }
            }
        }
    }
}
