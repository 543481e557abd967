/*
 * Lets a java.util.Timer trigger a list scroll: run() fires on the timer's own thread, so it
 * launches a coroutine in the given scope to call the suspending scrollToWallItem with the fixed
 * index.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.foundation.lazy.LazyListState

import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollWallTimerTask(private val coroutineScope: CoroutineScope, private val lazyListState: LazyListState, private val wallIndex: Int) : TimerTask() {
    override fun run() {
        coroutineScope.launch {
            scrollToWallItem(lazyListState, wallIndex)
        }
    }
}
