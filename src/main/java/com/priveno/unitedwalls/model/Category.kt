/*
 * A named category record with its id and the walls it contains.
 */
package com.priveno.unitedwalls.model

data class Category(
    val __v: Int,
    val _id: String,
    val name: String,
    val walls: List<WallsItem>
)
