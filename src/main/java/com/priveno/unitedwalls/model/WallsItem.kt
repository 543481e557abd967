/*
 * One wallpaper record from the API, with dates as strings and nullable URLs and uploader;
 * equality compares every field.
 */
package com.priveno.unitedwalls.model

data class WallsItem(
    val __v: Int,
    val _id: String,
    val category: String,
    val createdAt: String,
    val file_id: String,
    val thumbnail_id: String,
    val file_name: String,
    val file_url: String?,
    val thumbnail_url: String?,
    val mime_type: String,
    val updatedAt: String,
    val addedBy: String?
)
