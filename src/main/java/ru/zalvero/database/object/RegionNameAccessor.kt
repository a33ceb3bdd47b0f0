/*
 * Lets a Location's name be read with index syntax, as RegionNameAccessor[location].
 */
package ru.zalvero.database.`object`

import ru.zalvero.database.model.Location

internal object RegionNameAccessor {

    operator fun get(o: Location) = o.name

}
