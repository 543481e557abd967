/*
 * Builds the app's single Compose root. It gets the application object and two Hilt view models,
 * and keeps all navigation state as remembered values. Until the stored privacy flag reads true,
 * it shows only the policy screen and the top bar. After that, every screen goes into one
 * full-size Box, and each receives screenActive plus callbacks that write back into this state.
 * Later children draw over earlier ones, so the scrim, banner, drawer and wall viewers stack above
 * the main screens.
 */
package com.priveno.unitedwalls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.priveno.unitedwalls.components.Drawer
import com.priveno.unitedwalls.components.TopBar
import com.priveno.unitedwalls.screens.About
import com.priveno.unitedwalls.screens.Categories
import com.priveno.unitedwalls.screens.CategoryScreen
import com.priveno.unitedwalls.screens.CategoryWallScreen
import com.priveno.unitedwalls.screens.FavouriteWallScreen
import com.priveno.unitedwalls.screens.FavouriteWalls
import com.priveno.unitedwalls.screens.Home
import com.priveno.unitedwalls.screens.PrivacyPolicy
import com.priveno.unitedwalls.screens.WallScreen
import com.priveno.unitedwalls.ui.theme.UWallsTheme
import com.priveno.unitedwalls.viewmodel.CategoryViewModel
import com.priveno.unitedwalls.viewmodel.WallsViewModel

object MainActivityContent {
  // Dimmed scrim shown behind the open drawer
  internal val drawerScrim: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.fillMaxSize().background(Color(2769293328L)))
  }

  /**
   * Root content lambda. Screens never share state directly; they change it only through the
   * setter lambdas passed in below.
   */
  internal val appContent: @Composable () -> Unit = {
    val unitedWalls = LocalContext.current.applicationContext as UnitedWalls
    val wallsViewModel: WallsViewModel = hiltViewModel()
    val categoryViewModel: CategoryViewModel = hiltViewModel()
    val privacyPolicyAccepted = remember {
      // If preferences is null, the stored value is null rather than false, and the check further
      // down treats that the same as not accepted.
      mutableStateOf(unitedWalls.preferences?.getBoolean("privacy-policy-accepted", false))
    }
    val category = categoryViewModel.categoryById.observeAsState().value
    val loadingCategory = categoryViewModel.loadingCategoryById.observeAsState().value
    var isDrawerActive by remember { mutableStateOf(false) }
    var screenActive by remember { mutableStateOf(0) }
    var categoryActive by remember { mutableStateOf<String?>(null) }
    var wallScreenActive by remember { mutableStateOf(false) }
    var categoryWallScreenActive by remember { mutableStateOf(false) }
    var categoryWallIndex by remember { mutableStateOf(0) }
    var favouriteWallScreenActive by remember { mutableStateOf(false) }
    LaunchedEffect(screenActive == 4) {
      // The effect is keyed on the Boolean screenActive == 4, so it reruns only when that flips.
      // It reads whichever categoryActive is set at that moment.
      if (categoryActive != null) {
        categoryViewModel.getCategoryById(categoryActive!!)
      }
    }
    LaunchedEffect(isDrawerActive) {
      // Reloads the populated favourites on first composition and again each time the drawer opens
      // or closes.
      wallsViewModel.getPopulatedFavouriteWalls()
    }
    UWallsTheme(false, false) {
      Surface(
          modifier = Modifier.fillMaxSize(),
          color = MaterialTheme.colorScheme.background
      ) {
        Box(Modifier.fillMaxSize()) {
          // Comparing with true makes both null and false show the privacy policy.
          if (privacyPolicyAccepted.value == true) {
            Home({ isDrawerActive = it }, isDrawerActive, screenActive, wallsViewModel, { wallScreenActive = it })
            FavouriteWalls({ isDrawerActive = it }, isDrawerActive, screenActive, wallsViewModel, {
              favouriteWallScreenActive = it
            })
            // Picking a category clears the previous result first, so CategoryScreen does not show
            // stale data. Moving screenActive to 4 then starts the keyed effect above, which loads
            // the category.
            Categories({ isDrawerActive = it }, isDrawerActive, screenActive, categoryViewModel, { cat ->
              categoryViewModel.clearCategoryById()
              categoryActive = cat
              screenActive = 4
            })
            About({ isDrawerActive = it }, isDrawerActive, screenActive)
            CategoryScreen({ isDrawerActive = it }, isDrawerActive, screenActive, category, loadingCategory, { isActive, index ->
              categoryWallScreenActive = isActive
              categoryWallIndex = index
            })
            TopBar(screenActive, { isDrawerActive = it }, { screenActive = it })
            // Placed after the screens and the top bar so the scrim covers them, but before the
            // drawer so the drawer stays above it.
            AnimatedVisibility(
                visible = isDrawerActive,
                enter = fadeIn(),
                exit = fadeOut(),
                content = drawerScrim
            )
            // The banner sits at the bottom over the screens. The factory runs once when the view
            // is created, so the ad is requested once, not on every recomposition.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
              AndroidView(factory = { context ->
                AdView(context).also {
                  it.adSize = AdSize.BANNER
                  it.adUnitId = "0"
                  val adRequest = AdRequest.Builder().build()
                  it.loadAd(adRequest)
                }
              }, modifier = Modifier.fillMaxWidth())
            }
            // The drawer can pick a category while screenActive is already 4. In that case the
            // effect key stays true and would not rerun, so this callback loads the category
            // itself.
            Drawer(isDrawerActive, { isDrawerActive = it }, categoryViewModel, screenActive, { screenActive = it }, {
              categoryViewModel.clearCategoryById()
              categoryActive = it
              screenActive = 4
              categoryViewModel.getCategoryById(it)
            }, wallsViewModel)
            // The three wall viewers come last, so when active they draw above the drawer and the
            // banner.
            WallScreen(wallScreenActive, { wallScreenActive = it }, wallsViewModel, categoryViewModel)
            CategoryWallScreen(categoryWallScreenActive, { categoryWallScreenActive = it }, category, categoryWallIndex, wallsViewModel)
            FavouriteWallScreen(favouriteWallScreenActive, { favouriteWallScreenActive = it }, wallsViewModel, categoryViewModel)
          } else {
            PrivacyPolicy({
              // The in-memory state is set first, so the UI switches at once. apply() writes
              // asynchronously, and if preferences is null only this session remembers the
              // acceptance.
              privacyPolicyAccepted.value = true
              unitedWalls.preferences?.edit()?.putBoolean("privacy-policy-accepted", true)?.apply()
            })
            // The top bar gets the same callbacks here, so screenActive can change before
            // acceptance.
            TopBar(screenActive, { isDrawerActive = it }, { screenActive = it })
          }
        }
      }
    }
  }
}
