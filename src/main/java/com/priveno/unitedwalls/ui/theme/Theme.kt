/*
 * Picks a Material 3 colour scheme from the dark flag and the dynamic-colour choice, then applies
 * it to content.
 */
package com.priveno.unitedwalls.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun UWallsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic colours come from the wallpaper, on Android 12 and later only.
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // The first branch that matches wins, so dynamic colour is used whenever it is allowed and the
    // API level is high enough. For example, on API 30 with darkTheme true, darkColorScheme() is
    // chosen even though dynamicColor defaults to true.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
