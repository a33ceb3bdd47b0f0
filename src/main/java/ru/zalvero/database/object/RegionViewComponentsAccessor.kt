/*
 * Lets a Location's viewComponents be read with index syntax, as
 * RegionViewComponentsAccessor[location].
 */
package ru.zalvero.database.`object`

import ru.zalvero.database.model.Location

internal object RegionViewComponentsAccessor {

    operator fun get(o: Location) = o.viewComponents

}
