package com.priveno.unitedwalls.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Both vals are created once with the object and reused on every call.
 */
object `ComposableSingletons$CategoryScreenKt` {

    /**
     * Same 70.dp blank grid item as lambda_2.
     */
    internal val lambda_1: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
                modifier = Modifier.height(
            height = 70.dp
        )
        )
    }

    internal val lambda_2: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
                modifier = Modifier.height(
            height = 70.dp
        )
        )
    }
}
