/*
 * Timer task that jumps the lazy list to its stored wall index on each run.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.lazy.LazyListState

import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollTimerTask(
    private val coroutineScope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val wallIndex: Int
) : TimerTask() {
    override fun run() {
        // run cannot suspend, so the scroll runs in a launched coroutine.
        coroutineScope.launch {
            scrollToWall(lazyListState, wallIndex)
        }
    }
}
