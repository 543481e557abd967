/*
 * Callable object that flips a shared Boolean Compose state each time it is invoked.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.runtime.MutableState

class ToggleWallInfo(private val infoState: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        infoState.value = !infoState.value
    }
}
