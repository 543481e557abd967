/*
 * Writes a wallpaper held in Coil's disk cache to the gallery. The cached file is decoded to a
 * bitmap and handed to saveBitmap, then a toast confirms it.
 */
package com.priveno.unitedwalls.screens

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import coil.Coil
import com.priveno.unitedwalls.model.WallsItem

internal class FavouriteWallScreenSaveAction(
    private val context: Context,
    private val wall: WallsItem
) : () -> Unit {
    override fun invoke() {
        val disk = Coil.imageLoader(context).diskCache
        // On a cache miss or with no disk cache, nothing is saved or shown, and a null file_url
        // throws.
        disk?.get(wall.file_url!!)?.use { snapshot ->
            val imageFile = snapshot.data.toFile()
            val imageData = BitmapFactory.decodeFile(imageFile.path)
            // Any mime_type other than jpeg or png, such as image/gif, is encoded as WEBP.
            saveBitmap(
                context,
                imageData,
                if (wall.mime_type == "image/jpeg") Bitmap.CompressFormat.JPEG
                else if (wall.mime_type == "image/png") Bitmap.CompressFormat.PNG
                else Bitmap.CompressFormat.WEBP,
                wall.mime_type,
                wall.file_name
            )
            Toast.makeText(context, "Wallpaper added to your Gallery! :)", Toast.LENGTH_LONG).show()
        }
    }
}
