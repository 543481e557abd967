/*
 * Helpers that save a bitmap to shared storage and send an image to other apps.
 */
package com.priveno.unitedwalls.screens

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

/** Writes the bitmap into the device's shared pictures and returns the saved image's Uri. */
fun saveBitmap(
    context: Context,
    bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    mimeType: String,
    displayName: String
): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        // This places the new row under the Pictures folder of shared storage.
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val resolver = context.contentResolver
    // If the insert fails, the function returns null and nothing is written.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    // Quality 100 is the highest setting, and lossless formats such as PNG ignore it. If no stream
    // opens, nothing is written, but the Uri is still returned.
    resolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) }
    return uri
}

/** Shares the image at url by its Uri. */
fun shareImageWithUri(url: String, context: Context) {
    val shareIntent = Intent(Intent.ACTION_SEND)
        .setType("image/*")
        .putExtra(Intent.EXTRA_STREAM, Uri.parse(url))
    context.startActivity(shareIntent)
}
