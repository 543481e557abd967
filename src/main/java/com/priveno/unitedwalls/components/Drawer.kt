/*
 * Slides a 280dp menu in from the left edge while isDrawerActive is true, and turns each choice
 * into calls on the caller's callbacks. The caller owns all navigation state, so the drawer only
 * reports which screen or category was chosen and then asks to be closed. The category list comes
 * from CategoryViewModel's LiveData.
 */
package com.priveno.unitedwalls.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.viewmodel.CategoryViewModel
import com.priveno.unitedwalls.viewmodel.WallsViewModel

/** The banner, the four screens, then one entry per category; a choice closes the drawer. */
@Composable
fun Drawer(
    isDrawerActive: Boolean,
    openDrawer: (boolean: Boolean) -> Unit,
    categoryViewModel: CategoryViewModel,
    screenActive: Int,
    setScreen: (screen: Int) -> Unit,
    openCategory: (id: String) -> Unit,
    wallsViewModel: WallsViewModel
) {
    // Null until the LiveData holds a value; until then the menu has no category entries.
    val categories = categoryViewModel.categories.observeAsState().value
    // The offset lambda returns minus the full width, so the panel enters from the left edge and
    // leaves past it. While hidden, nothing below is composed.
    AnimatedVisibility(
        visible = isDrawerActive,
        enter = slideInHorizontally { -it },
        exit = slideOutHorizontally { -it }
    ) {
        LazyColumn(
            Modifier
                .fillMaxHeight()
                .width(280.dp)
                .background(MaterialTheme.colorScheme.surface)
        ) {
            item(content = drawerBannerLambda)
            // Indices 0 to 3 are Home, Categories, Favourites and About in screenTitles. Screen 4
            // has no entry, so while a category is shown no screen entry is highlighted.
            items(4) { screen ->
                DrawerEntry(screenTitles[screen], screen == screenActive) {
                    // The screen is switched before the close is requested; both update the
                    // caller's state.
                    setScreen(screen)
                    openDrawer(false)
                }
            }
            categories?.let {
                // Category entries are never highlighted, and the id goes to openCategory, which
                // in the caller loads that category.
                items(it) { category ->
                    DrawerEntry(category.name, false) {
                        openCategory(category._id)
                        openDrawer(false)
                    }
                }
            }
        }
    }
}

/**
 * One full-width tappable row. The background is applied before the padding, so the highlight and
 * the click area both cover the padded space.
 */
@Composable
private fun DrawerEntry(title: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        title,
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    )
}
