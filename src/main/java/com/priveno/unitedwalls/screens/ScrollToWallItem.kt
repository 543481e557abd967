/*
 * Jumps a lazy list straight to the given wall index with no scroll animation.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToWallItem(lazyListState: LazyListState, wallIndex: Int) {
    lazyListState.scrollToItem(index = wallIndex)
}
