package com.priveno.unitedwalls.screens

/**
 * Returns null for every valid index. An index out of range throws IndexOutOfBoundsException.
 */
class FavouriteWallScreenItemsType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Index is only checked; all items share the same content type
        items[index]
        return null
    }
}
