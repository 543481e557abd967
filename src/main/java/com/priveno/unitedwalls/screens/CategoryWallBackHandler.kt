/*
 * Invoking this handler passes false to the supplied callback, closing the category wall screen.
 */
package com.priveno.unitedwalls.screens

class CategoryWallBackHandler(private val makeCategoryWallScreenActive: (Boolean) -> Unit): () -> Unit {
    override fun invoke() {
        makeCategoryWallScreenActive(false)
    }
}
