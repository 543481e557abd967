/*
 * A TimerTask that, when its Timer fires, scrolls the given lazy list to a fixed index.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.lazy.LazyListState
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollCategoryWallTask(
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val categoryWallIndex: Int
) : TimerTask() {
    override fun run() {
        // run executes on the timer's thread and cannot suspend, so it launches the scroll in the
        // given scope and returns.
        scope.launch {
            scrollToCategoryWallItem(lazyListState, categoryWallIndex)
        }
    }
}
