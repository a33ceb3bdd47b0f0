/*
 * Lets a Location's template be read with index syntax, as RegionTemplateAccessor[location].
 */
package ru.zalvero.database.`object`

import ru.zalvero.database.model.Location

internal object RegionTemplateAccessor {

    operator fun get(o: Location) = o.template

}
