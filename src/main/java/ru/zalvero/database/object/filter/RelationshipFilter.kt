/*
 * Matches entities that are related to the filter's identifiers under its entity type. It works
 * two ways: as conditions on the relationships.entities paths of a Realm query, and as an
 * in-memory check. This lets it narrow the store query first and then run again over the loaded
 * entities.
 */
package ru.zalvero.database.`object`.filter

import io.realm.RealmQuery
import ru.zalvero.database.model.DCFilterModel
import ru.zalvero.database.model.TreeNode
import ru.zalvero.database.`object`.EntityObject
import ru.zalvero.util.RealmUtils as RealmUtil

class RelationshipFilter : FilterObject, QueryFilter
{

    constructor(filter: DCFilterModel? = null)
            :
            super(filter, FilterType.RELATIONSHIP)

    constructor() : this(null as DCFilterModel?)

    override fun applyQuery(query: RealmQuery<TreeNode>): RealmQuery<TreeNode>
    {
        var query = query
        val entityTypeFieldPath =
                RealmUtil.joinPath("relationships",
                                   "entities",
                                   "type")
        // The type condition and the id condition are chained, so both must hold on the query's
        // result.
        query = query.equalTo(entityTypeFieldPath, entityType)

        val idFieldPath = RealmUtil.joinPath("relationships",
                                             "entities",
                                             "id")
        query = query.`in`(idFieldPath, identifiers.toTypedArray())

        return query
    }

    override fun filterEntities(entities: Collection<EntityObject>): List<EntityObject>
    {
        val result = entities.filter { input ->
            input.containsTypeAndIds(entityType, identifiers)
        }

        return result
    }
}
