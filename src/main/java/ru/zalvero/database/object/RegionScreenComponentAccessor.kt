/*
 * Lets a Location's screenComponent be read with index syntax, as
 * RegionScreenComponentAccessor[location].
 */
package ru.zalvero.database.`object`

import ru.zalvero.database.model.Location

internal object RegionScreenComponentAccessor {

    operator fun get(o: Location) = o.screenComponent

}
