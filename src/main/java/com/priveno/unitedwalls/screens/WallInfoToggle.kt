/*
 * Flips the boolean state, so readers of it recompose with the opposite value.
 */
package com.priveno.unitedwalls.screens

import androidx.compose.runtime.MutableState

fun toggleWallInfo(infoState: MutableState<Boolean>) {
    infoState.value = !infoState.value
}
