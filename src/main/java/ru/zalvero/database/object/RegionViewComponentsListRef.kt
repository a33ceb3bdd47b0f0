/*
 * Reads and replaces a DCRegion's viewComponents as a List<Any>. set stores the given list typed
 * as MutableList<ViewComponentObject>, with its elements unchecked.
 */
package ru.zalvero.database.`object`

internal class RegionViewComponentsListRef(private val receiver: DCRegion) {

    fun get(): List<Any> = receiver.viewComponents

    fun set(value: List<Any>) {
        receiver.viewComponents = value as MutableList<ViewComponentObject>
    }

}
