/*
 * Carries a result, a loading marker and an exception; all three start null.
 */
package com.priveno.unitedwalls.data

data class DataOrException<T, Boolean, E: Exception>(
    var data: T? = null,
    var loading: Boolean? = null,
    var e: E? = null
)
