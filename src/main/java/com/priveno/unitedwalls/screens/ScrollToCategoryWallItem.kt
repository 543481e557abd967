/*
 * Jumps the list instantly, without animation, to categoryWallIndex.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToCategoryWallItem(lazyListState: LazyListState, categoryWallIndex: Int) {
    lazyListState.scrollToItem(categoryWallIndex)
}
