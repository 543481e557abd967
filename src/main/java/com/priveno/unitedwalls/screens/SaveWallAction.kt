/*
 * Saves a wallpaper from Coil's disk cache. The cached file under the wallpaper's file_url is
 * decoded to a bitmap, a compress format is picked from its mime type, and saveBitmap writes it
 * before a toast confirms. Nothing is downloaded here, so a wall not yet in the cache does
 * nothing.
 */
package com.priveno.unitedwalls.screens

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import coil.Coil
import com.priveno.unitedwalls.model.WallsItem

internal class SaveWallAction(private val context: Context, private val wall: WallsItem) : () -> Unit {
    override fun invoke() {

        val imageLoader = Coil.imageLoader(context)

        val diskCache = imageLoader.diskCache

        // file_url must be non-null or the !! throws; a missing disk cache or a cache miss skips
        // the whole save.
        val snapshot = diskCache?.get(wall.file_url!!)
        if (snapshot != null) {
            // use closes the snapshot when the block ends, even if decoding or saving throws.
            snapshot.use { cached ->

                val imageFile = cached.data.toFile()
                val bitmap = BitmapFactory.decodeFile(imageFile.path)

                // Mime types not listed, such as image/gif, fall back to WEBP.
                val compressFormat = when (wall.mime_type) {
                    "image/jpeg" -> Bitmap.CompressFormat.JPEG
                    "image/png" -> Bitmap.CompressFormat.PNG
                    "image/webp" -> Bitmap.CompressFormat.WEBP
                    else -> Bitmap.CompressFormat.WEBP
                }

                saveBitmap(
                    context,
                    bitmap,
                    compressFormat,
                    wall.mime_type,
                    wall.file_name
                )
                Toast.makeText(context,"Wallpaper added to your Gallery! :)", Toast.LENGTH_LONG).show()
            }
        }
    }
}
