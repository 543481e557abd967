package com.priveno.unitedwalls.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The spacer is created once with the object and reused on every call.
 */
object CategoryScreenGridItems {

    /**
     * A 70.dp blank grid item.
     */
    internal val spacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
                modifier = Modifier.height(
            height = 70.dp
        )
        )
    }
}
