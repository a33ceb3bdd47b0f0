/*
 * Lets a Group's entities be read with index syntax, as RelationshipEntitiesAccessor[group].
 */
package ru.zalvero.database.`object`

import ru.zalvero.database.model.Group

internal object RelationshipEntitiesAccessor {

    operator fun get(o: Group) = o.entities

}
