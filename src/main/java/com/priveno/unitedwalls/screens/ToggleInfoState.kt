package com.priveno.unitedwalls.screens

import androidx.compose.runtime.MutableState

/**
 * Flips infoState; an instance can be passed wherever a () -> Unit callback is expected.
 */
class ToggleInfoState(private val infoState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        infoState.value = !infoState.value
    }
}
