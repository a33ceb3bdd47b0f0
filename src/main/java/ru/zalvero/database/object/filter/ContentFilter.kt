/*
 * Narrows a collection of entities to those of the filter's configured entity type, then to those
 * whose id is among the filter's identifiers. The only thing the class adds to FilterObject is
 * that it fixes its own type to CONTENT.
 */
package ru.zalvero.database.`object`.filter

import ru.zalvero.database.model.DCFilterModel
import ru.zalvero.database.`object`.EntityObject

class ContentFilter : FilterObject
{

    constructor(filter: DCFilterModel? = null)
            :
            super(filter, FilterType.CONTENT)

    constructor() : this(null as DCFilterModel?)

    override fun filterEntities(entities: Collection<EntityObject>): List<EntityObject>
    {
        // Empty identifiers keep every entity of the type.
        val entityType = entityType
        val identifiers = identifiers
        return entities.filter {
            it.hasType(entityType)
        }.filter {
            identifiers.isEmpty() || identifiers.contains(it.id)
        }
    }
}
