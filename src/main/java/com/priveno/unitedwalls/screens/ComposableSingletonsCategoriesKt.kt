package com.priveno.unitedwalls.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each val is created once when this object loads, so every use passes the same lambda instance
 * rather than a new one.
 */
object `ComposableSingletons$CategoriesKt` {

    /**
     * A 70.dp blank grid item; the other three lambdas here are identical.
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

    internal val lambda_3: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
                modifier = Modifier.height(
            height = 70.dp
        )
        )
    }

    internal val lambda_4: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
                modifier = Modifier.height(
            height = 70.dp
        )
        )
    }
}
