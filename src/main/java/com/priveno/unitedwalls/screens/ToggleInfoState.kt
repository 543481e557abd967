package com.priveno.unitedwalls.screens

import androidx.compose.runtime.MutableState

/**
 * Implements Function0 so an instance can be passed wherever a () -> Unit callback is expected.
 */
class ToggleInfoState(private val infoState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        infoState.value = !infoState.value
    }
}
