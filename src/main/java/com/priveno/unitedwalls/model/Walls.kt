package com.priveno.unitedwalls.model

/**
 * The walls list as the API returns it. contains, indexOf and remove compare WallsItem by
 * data-class equality over all fields.
 */
class Walls : ArrayList<WallsItem>()
