package com.priveno.unitedwalls.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The spacer is created once when this object loads, so every use passes the same lambda
 * instance rather than a new one.
 */
object CategoriesGridItems {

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
