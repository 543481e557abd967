/*
 * Turns a key function of index and item into one that takes only the index.
 */
package com.priveno.unitedwalls.screens

class FavouriteWallScreenItemsKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
