package com.priveno.unitedwalls.screens

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import coil.Coil
import com.priveno.unitedwalls.model.WallsItem

internal class FavouriteWallScreenShareAction(
    private val context: Context,
    private val wall: WallsItem
) : () -> Unit {
    override fun invoke() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val disk = Coil.imageLoader(context).diskCache
        // Only an image already in Coil's disk cache under file_url is shared. On a miss, nothing
        // starts.
        disk?.get(wall.file_url!!)?.use { snapshot ->
            val imageFile = snapshot.data.toFile()
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Check this amazing Wallpaper from the United Walls App! :)"
            )
            val imageData = BitmapFactory.decodeFile(imageFile.path)
            // Any mime_type other than jpeg or png is re-encoded as WEBP, and the intent type
            // names the format written.
            val format = if (wall.mime_type == "image/jpeg") Bitmap.CompressFormat.JPEG else if (wall.mime_type == "image/png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.WEBP
            shareIntent.type = "image/" + format.name.lowercase()
            val uri = saveBitmap(
                context,
                imageData,
                format,
                wall.mime_type,
                wall.file_name
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(shareIntent)
        }
    }
}
