package com.priveno.unitedwalls.model

/**
 * Each override only forwards to ArrayList. contains, indexOf and remove compare WallsItem by
 * data-class equality over all fields. remove drops only the first match. removeAt throws for an
 * out-of-range index.
 */
class Walls : ArrayList<WallsItem>(){
    override val size: Int
        get() = super.size

    override fun contains(element: WallsItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: WallsItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: WallsItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: WallsItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): WallsItem {
        return super.removeAt(index)
    }
}
