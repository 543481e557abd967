/*
 * Shows the favourite wallpapers as a full-screen horizontal row of previews that snaps each item
 * to the centre, with a back button over it. Visibility is driven entirely by the caller through
 * favouriteWallScreenActive, and closing goes back through makeFavouriteWallScreenActive(false)
 * from both the system back gesture and the on-screen arrow. When visibility changes, the row
 * scrolls to the wall index held by wallsViewModel. Favourite walls come from a collected flow and
 * categories from observed LiveData, so changes to either recompose the previews.
 */
package com.priveno.unitedwalls.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.viewmodel.CategoryViewModel
import com.priveno.unitedwalls.viewmodel.WallsViewModel
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlinx.coroutines.launch
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * The scroll state is remembered outside AnimatedVisibility, so the row's position survives the
 * content being removed while hidden.
 */
@Composable
fun FavouriteWallScreen(favouriteWallScreenActive: Boolean, makeFavouriteWallScreenActive: (active: Boolean) -> Unit, wallsViewModel: WallsViewModel, categoryViewModel: CategoryViewModel) {
    val state = rememberLazyListState()
    val wallsList = wallsViewModel.favouritePopulatedWallsStore
    // Read once per composition; the effect below only sees the value current when
    // favouriteWallScreenActive last changed, so a new selection alone does not scroll the row.
    val index = wallsViewModel.selectedFavouriteWallIndex.value
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Collecting here recomposes the row whenever the favourites flow emits, keeping each
    // preview's favourite mark current.
    val wallStore = wallsViewModel.favouriteWalls.collectAsState().value
    // One flag is shared by every preview, so toggling info in any preview shows or hides it on
    // all of them.
    var infoOptionState by remember { mutableStateOf(false) }
    // Null until the LiveData first emits, and previews receive it as is.
    val categoriesStore = categoryViewModel.categories.observeAsState().value

    // Jump to the selected wallpaper whenever the screen is shown or hidden
    LaunchedEffect(favouriteWallScreenActive) {
        // The scroll is handed to a timer thread and then launched back in the composition scope,
        // so it runs after this effect returns rather than inside it. The timer then ends its
        // thread.
        val timer = Timer()
        timer.schedule(0) {
            coroutineScope.launch {
                state.scrollToItem(index)
            }
            // Runs after the launch is queued, not after the scroll finishes, which is enough
            // because the coroutine no longer needs the timer.
            timer.cancel()
        }
    }

    // Enabled only while the screen is shown, so back presses pass through to other handlers when
    // it is hidden.
    BackHandler(favouriteWallScreenActive) {
        makeFavouriteWallScreenActive(false)
    }

    AnimatedVisibility(
        visible = favouriteWallScreenActive,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary), contentAlignment = Alignment.BottomEnd) {
            // The Snapper fling behaviour settles each fling with the nearest item's centre on the
            // viewport centre.
            LazyRow(
                modifier = Modifier.padding(vertical = 32.dp),
                state = state,
                reverseLayout = false,
                flingBehavior = rememberSnapperFlingBehavior(lazyListState = state, snapOffsetForItem = SnapOffsets.Center),
                content = {
                    items(wallsList) { wall ->
                        WallPreview(
                            wall = wall,
                            categories = categoriesStore,
                            screenWidth = screenWidth,
                            infoOptionState = infoOptionState,
                            toggleInfoOption = { infoOptionState = it },
                            favouriteWalls = wallStore,
                            wallsViewModel = wallsViewModel,
                            context = context
                        )
                    }
                }
            )
            // Declared after the row so it draws on top, with the back button pinned to the
            // top-start corner.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Does the same as the system back handler above.
                IconButton(
                    onClick = { makeFavouriteWallScreenActive(false) },
                    content = FavouriteWallScreenIcons.arrowIcon)
            }
        }
    }
}
