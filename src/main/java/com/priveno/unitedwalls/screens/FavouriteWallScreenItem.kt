/*
 * Renders one wallpaper entry of a lazy list: its category label and image, a fading info panel,
 * and a column of buttons for toggling info, favouriting, downloading and sharing. The class is
 * built once with the full list and shared state, then invoked per index from a LazyItemScope. The
 * info toggle flips a MutableState shared by every item built with the same infoState, so all
 * panels show or hide together. Favourite changes go through WallsViewModel and are then persisted
 * with SharedData.saveFavouriteWalls. Downloads run in a coroutine that writes into MediaStore
 * Downloads on the IO dispatcher and report back through a toast on the main thread.
 */
package com.priveno.unitedwalls.screens

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.priveno.unitedwalls.R
import com.priveno.unitedwalls.components.WallpaperScreenImage
import com.priveno.unitedwalls.model.Category
import com.priveno.unitedwalls.model.WallsItem
import com.priveno.unitedwalls.viewmodel.WallsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Holds the data and shared state used when composing an entry; favouriteWalls is only checked
 * with contains, so favourite membership depends on how WallsItem defines equality.
 */
class FavouriteWallScreenItem (private val items: List<WallsItem>, private val categories: ArrayList<Category>?, private val screenWidth: Dp, private val infoState: MutableState<Boolean>, private val favouriteWalls: List<WallsItem>, private val wallsViewModel: WallsViewModel, private val context: Context) {
    /**
     * Composes the entry at index; index must be a valid position in items, or the lookup throws.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val element = items[index]

        val fileUrl = element.file_url

        // An element with no file_url composes nothing, leaving an empty slot in the list.
        if(fileUrl != null) {
            // Underscores become spaces for display only, e.g. "blue_sky.jpg" shows as "blue
            // sky.jpg"; the raw file_name is still passed to WallpaperScreenImage.
            val fileName = element.file_name.replace('_', ' ')
            // Linear search by category id; a null categories list or no matching id leaves the
            // label out.
            val category = categories?.firstOrNull { it._id == element.category }
            val categoryName = category?.name
            // BottomEnd alignment places the action column in the bottom-right corner, and because
            // later children draw on top, the buttons overlay the image and info panel.
            Box(
                modifier = Modifier
                    .fillMaxHeight(),
                contentAlignment = Alignment.BottomEnd
            ) {
                Column(
                    modifier = Modifier
                    ,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if(categoryName != null) {
                        Text(text = categoryName)
                    }
                    WallpaperScreenImage(fileUrl, element.file_name, screenWidth)
                }
                // Fades the panel in and out from the shared infoState, so toggling on one entry
                // affects every entry holding that state.
                AnimatedVisibility(
                    visible = infoState.value,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    WallInfoPanel(screenWidth, element, fileName)
                }
                Column(
                    modifier = Modifier
                        .padding(
                            end = 24.dp,
                            bottom = 24.dp
                        )
                    ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // [ Info icon ]
                    IconButton(
                        onClick = {
                            infoState.value = !infoState.value
                        },
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(
                                bottom = 6.dp
                            )
                            .alpha(0.5f)
                        ,
                        colors = IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.primary),
                    ) {
                        // The filled icon marks that the info panel is currently shown.
                        if (infoState.value) {
                            Icon(
                                painter = painterResource(id = R.drawable.info_fill_icon),
                                contentDescription = "Fill info icon"
                            )
                        } else {
                            Icon(
                                painter = painterResource(id = R.drawable.info_icon),
                                contentDescription = "Info icon"
                            )
                        }
                    }
                    // [ Favourite icon ]
                    IconButton(
                        onClick = {
                            if ( favouriteWalls.contains(element)) {
                                // Removal is followed at once by the persistence call, so the
                                // stored favourites are written after each change rather than on
                                // exit.
                                wallsViewModel.removeWallFromSet(element)
                                SharedData.saveFavouriteWalls(context)
                                Toast.makeText(context, "Wallpaper removed from favourites", Toast.LENGTH_SHORT).show()
                            } else {
                                // Adding mirrors the removal branch: update the view model, save,
                                // then confirm with a toast.
                                wallsViewModel.addWallToSet(element)
                                SharedData.saveFavouriteWalls(context)
                                Toast.makeText(context, "Wallpaper added to favourites", Toast.LENGTH_SHORT).show()
                            }
                        },
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(
                                bottom = 6.dp
                            )
                            .alpha(0.5f)
                        ,
                        colors = IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.primary),
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.favorite_icon),
                            contentDescription = "Favorite icon"
                        )
                    }
                    // [ Download icon ]
                    IconButton(
                        onClick = {
                            GlobalScope.launch {
                                // Launched in GlobalScope, so the download is not cancelled when
                                // this entry leaves composition; the callback already runs on the
                                // main thread, and both branches show the same message toast.
                                saveImageToDownloadsFolder(fileUrl) { success, message ->
                                    if (success) {
                                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        },
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(
                                bottom = 6.dp
                            )
                            .alpha(0.5f)
                        ,
                        colors = IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.primary),
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.download_icon),
                            contentDescription = "Download icon"
                        )
                    }
                    // [ Share icon ]
                    IconButton(
                        onClick = {
                            shareImageWithUri(fileUrl, context)
                        },
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(
                                bottom = 6.dp
                            )
                            .alpha(0.5f)
                        ,
                        colors = IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.primary),
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.share_icon),
                            contentDescription = "Share icon"
                        )
                    }
                }
            }
        }
    }

    /** Downloads the image at url into the Downloads collection, then tells onResult on the main thread. */
    private suspend fun saveImageToDownloadsFolder(url: String, onResult: (Boolean, String) -> Unit) {
        // The insert and copy run on IO inside runCatching, so a null Uri, a network error or a
        // write failure becomes a failed Result instead of a crash.
        val saved = withContext(Dispatchers.IO) {
            runCatching {
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    // The display name is the last path segment, e.g. ".../walls/ocean.png" gives
                    // "ocean.png"; a url with no '/' uses the whole string.
                    put(MediaStore.Downloads.DISPLAY_NAME, url.substringAfterLast('/'))
                }
                // insert can return null when the row cannot be created; the resulting exception
                // is caught by runCatching and reported as a failure.
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!
                // Both streams are closed by use even if copying fails partway; copyTo streams the
                // remote bytes straight into the new Downloads entry.
                URL(url).openStream().use { input -> resolver.openOutputStream(uri)!!.use { input.copyTo(it) } }
            }
        }
        // Switching to Main lets onResult show a Toast, which needs a thread with a Looper.
        withContext(Dispatchers.Main) {
            // On failure the message embeds the exception's message, which can itself be null and
            // then reads as "Download failed: null".
            if (saved.isSuccess) onResult(true, "Wallpaper saved to Downloads")
            else onResult(false, "Download failed: ${saved.exceptionOrNull()?.message}")
        }
    }
}
