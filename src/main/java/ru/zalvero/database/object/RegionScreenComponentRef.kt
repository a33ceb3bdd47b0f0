/*
 * Holds one Location and reads or replaces its screenComponent through get and set; null is
 * allowed.
 */
package ru.zalvero.database.`object`

import ru.zalvero.database.model.DCScreenComponentModel
import ru.zalvero.database.model.Location

internal class RegionScreenComponentRef(private val receiver: Location) {

    fun get(): DCScreenComponentModel? = receiver.screenComponent

    fun set(value: DCScreenComponentModel?) {
        receiver.screenComponent = value
    }

}
