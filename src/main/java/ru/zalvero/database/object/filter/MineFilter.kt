/*
 * Keeps only entities that report themselves as favorites, ignoring every parameter of the
 * supplied filter.
 */
package ru.zalvero.database.`object`.filter

import ru.zalvero.database.`object`.EntityObject
import ru.zalvero.database.model.Filter

class MineFilter(filter: Filter? = null) :
    FilterObject(filter, FilterType.MINE) {

    override fun filterEntities(entities: Collection<EntityObject>): List<EntityObject> {
        return entities.filter { entity -> entity.isFavorite() }
    }
}
