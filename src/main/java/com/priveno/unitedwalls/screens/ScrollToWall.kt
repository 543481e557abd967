/*
 * Suspends until the list jumps, without animation, to the item at wallIndex.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToWall(
    lazyListState: LazyListState, 
    wallIndex: Int,
) {
    lazyListState.scrollToItem(wallIndex)
}
