/*
 * Holds one Location and reads or replaces its template through get and set, with null allowed.
 */
package ru.zalvero.database.`object`

import ru.zalvero.database.model.DCTemplateModel
import ru.zalvero.database.model.Location

internal class RegionTemplateRef(private val receiver: Location) {

    fun get(): DCTemplateModel? = receiver.template

    fun set(value: DCTemplateModel?) {
        receiver.template = value
    }

}
