/*
 * Shows all walls as a full-screen horizontal row that snaps to the centre and slides in and out
 * with wallScreenActive. It reads the walls and categories LiveData, the favourites StateFlow and
 * the selected index, and hands them to one per-item builder used for every entry. When the flag
 * changes, a one-shot Timer task receives the list state and the index read in that composition;
 * the timer is cancelled with the effect. The back handler and the arrow both report false through
 * makeWallScreenActive.
 */
package com.priveno.unitedwalls.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.viewmodel.CategoryViewModel
import com.priveno.unitedwalls.viewmodel.WallsViewModel
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlinx.coroutines.awaitCancellation
import java.util.Timer

/**
 * Full-screen pager over all walls, shown while wallScreenActive is true and scrolled to the
 * selected wall; back press and the arrow report false through makeWallScreenActive.
 */
@Composable
fun WallScreen(
    wallScreenActive: Boolean,
    makeWallScreenActive: (active: Boolean) -> Unit,
    wallsViewModel: WallsViewModel,
    categoryViewModel: CategoryViewModel
) {
    val state = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The width is a Dp here, not the Float used by CategoryWallScreen.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // A null list becomes empty, so the row has zero items while loading or after a failed load.
    val walls = wallsViewModel.walls.observeAsState().value ?: emptyList()
    val categories = categoryViewModel.categories.observeAsState().value
    val favouriteWalls = wallsViewModel.favouriteWalls.collectAsState().value
    val infoState = remember { mutableStateOf(false) }
    // Reading this MutableState during composition subscribes the screen to it, so a new selection
    // recomposes it; the value read here is the one the effect passes on.
    val index = wallsViewModel.selectedWallIndex.value

    // The effect is keyed only on the flag, so a new index alone does not reschedule the scroll.
    // That is why Home sets the index before it activates the screen.
    LaunchedEffect(wallScreenActive) {
        val timer = Timer()
        timer.schedule(ScrollTimerTask(coroutineScope, state, index), 0)
        // The timer's thread ends when the flag changes or the screen leaves.
        try { awaitCancellation() } finally { timer.cancel() }
    }

    BackHandler(wallScreenActive) {
        makeWallScreenActive(false)
    }

    AnimatedVisibility(
        visible = wallScreenActive,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary)) {
            // Built once each time the box composes, then called for every index below with the
            // item's LazyItemScope as receiver.
            val wallItem = WallItem(walls, categories, favouriteWalls, screenWidth, infoState, wallsViewModel, context)
            LazyRow(
                modifier = Modifier.padding(vertical = 32.dp),
                state = state,
                flingBehavior = rememberSnapperFlingBehavior(lazyListState = state, snapOffsetForItem = SnapOffsets.Center)
            ) {
                // This makes one page per wall, and i is the wall's position in walls, the same
                // numbering Home uses for selectWallIndex.
                items(walls.size) { i -> wallItem(this, i) }
            }
            // The arrow icon is borrowed from the category screen's icons, so both viewers close
            // through an identical arrow.
            IconButton(
                onClick = { makeWallScreenActive(false) },
                content = CategoryWallScreenIcons.arrowIcon
            )
        }
    }
}
