/*
 * Lets a Group's relType be read with index syntax, as RelationshipRelTypeAccessor[group].
 */
package ru.zalvero.database.`object`

import ru.zalvero.database.model.Group

internal object RelationshipRelTypeAccessor {

    operator fun get(o: Group) = o.relType

}
