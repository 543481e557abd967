/*
 * Callable whose invocation always passes false to the supplied activation callback.
 */
package com.priveno.unitedwalls.screens

private class DeactivateFavouriteWallScreen(
    private val makeFavouriteWallScreenActive: (Boolean) -> Unit
    ) : () -> Unit {
    override fun invoke() {
        makeFavouriteWallScreenActive(false)
    }

}
