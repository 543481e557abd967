/*
 * Shares a cached wallpaper by building an ACTION_SEND intent. The file in Coil's disk cache is
 * decoded, a compress format is chosen from the mime type, and saveBitmap writes the bitmap. The
 * URI it returns becomes the stream extra, alongside a fixed text. The intent's type comes from
 * the chosen format, not from the stored mime type.
 */
package com.priveno.unitedwalls.screens

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import coil.Coil
import com.priveno.unitedwalls.model.WallsItem

internal class ShareWallAction(private val context: Context, private val wall: WallsItem) : () -> Unit {
    override fun invoke() {

        val imageLoader = Coil.imageLoader(context)

        val shareIntent = Intent(Intent.ACTION_SEND)
        val diskCache = imageLoader.diskCache

        // Only an image already in Coil's disk cache under file_url is shared; on a miss or with
        // no disk cache, nothing starts.
        val snapshot = diskCache?.get(wall.file_url!!)

        if (snapshot != null) {
            // use closes the snapshot when the block ends, which is after startActivity has run.
            snapshot.use { cached ->
                val imageFile = cached.data.toFile()
                shareIntent.let {
                    it.putExtra(
                        Intent.EXTRA_TEXT,
                        "Check this amazing Wallpaper from the United Walls App! :)"
                    )
                    val bitmap = BitmapFactory.decodeFile(imageFile.path)
                    val compressFormat = when (wall.mime_type) {
                        "image/jpeg" -> Bitmap.CompressFormat.JPEG
                        "image/png" -> Bitmap.CompressFormat.PNG
                        else -> Bitmap.CompressFormat.WEBP
                    }
                    // For example, image/gif maps to WEBP, so the type becomes image/webp even
                    // though mime_type says gif.
                    it.type = "image/" + compressFormat.name.lowercase()

                    val imageUri = saveBitmap(
                        context,
                        bitmap,
                        compressFormat,
                        wall.mime_type,
                        wall.file_name
                    )
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                }
                // No FLAG_ACTIVITY_NEW_TASK is set, so the context must be one that can start
                // activities directly, such as an Activity.
                context.startActivity(shareIntent)
            }
        }
    }
}
