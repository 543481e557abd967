/*
 * Draws one page of the favourites viewer. It shows the wall image with its category name above
 * it, a fading info panel, and a column of four half-transparent action buttons in the bottom-end
 * corner. Whether info is shown belongs to the caller, through infoOptionState and
 * toggleInfoOption. The remove, share and save actions come from builders that take this page's
 * wall, the favourites list, the view model and the context.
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

/** One page of the favourites viewer: the wall, its category, the info panel and its actions. */
@Composable
fun WallPreview(
    wall: WallsItem,
    categories: ArrayList<Category>?,
    screenWidth: Dp,
    infoOptionState: Boolean,
    toggleInfoOption: (Boolean) -> Unit,
    favouriteWalls: List<FavouriteWallsTable>,
    wallsViewModel: WallsViewModel,
    context: Context
) {
    // A wall with no file_url returns before anything is drawn, which leaves the page empty.
    val fileUrl = wall.file_url ?: return
    // A linear search by _id; if categories is null or nothing matches, the name is null and no
    // label is drawn.
    val categoryName = categories?.firstOrNull { it._id == wall.category }?.name
    Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.BottomEnd) {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            categoryName?.let { Text(it) }
            WallpaperScreenImage(fileUrl, wall.file_name, screenWidth)
        }
        AnimatedVisibility(infoOptionState, enter = fadeIn(), exit = fadeOut()) {
            // Underscores in the file name become spaces for display; for example, wall_0_1 shows
            // as wall 0 1.
            WallInfoPanel(screenWidth, wall, wall.file_name.replace('_', ' '))
        }
        Column(modifier = Modifier.padding(end = 24.dp, bottom = 24.dp)) {
            // The state is keyed on infoOptionState, so it is recreated with the new value each
            // time the caller flips the flag, instead of keeping an old copy.
            val infoState = remember(infoOptionState) { mutableStateOf(infoOptionState) }
            WallPreviewButton({ toggleInfoOption(!infoOptionState) }) { FavouriteWallScreenInfoIcon(infoState)() }
            WallPreviewButton(
                FavouriteWallScreenRemoveAction(favouriteWalls, wall, wallsViewModel, context),
                FavouriteWallScreenIcons.heartFilledIcon
            )
            WallPreviewButton(FavouriteWallScreenShareAction(context, wall), FavouriteWallScreenIcons.shareIcon)
            WallPreviewButton(FavouriteWallScreenSaveAction(context, wall), FavouriteWallScreenIcons.downloadIcon)
        }
    }
}

/**
 * Every action button shares this size, fade and colour, so the four buttons look the same and
 * differ only in icon and click.
 */
@Composable
private fun WallPreviewButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    // The 40.dp box includes the 6.dp bottom padding, which leaves 34.dp of height for the
    // content. The alpha of 0.5 fades both the container colour and the icon.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .width(40.dp)
            .height(40.dp)
            .padding(bottom = 6.dp)
            .alpha(0.5f),
        colors = IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.primary),
        content = content
    )
}
