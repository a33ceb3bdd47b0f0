/*
 * Restricts entities to those tied to the session user. For a list that resolves as the user type,
 * it keeps only the entry whose id equals SessionManager.userId. Otherwise it keeps the entities
 * that contain a user reference with that id.
 */
package ru.zalvero.database.`object`.filter

import ru.zalvero.database.model.DCFilterModel
import ru.zalvero.database.`object`.EntityObject
import ru.zalvero.ng.engine.component.DCCollectionComponent
import ru.zalvero.ng.engine.manager.SessionManager

class PrivateFilter : FilterObject
{

    constructor(filter: DCFilterModel? = null)
            :
            super(filter, FilterType.PRIVATE)

    constructor() : this(null as DCFilterModel?)

    override fun filterEntities(entities: Collection<EntityObject>): List<EntityObject>
    {
        return if ("user" == DCCollectionComponent.resolveListType(entities))
        {
            val userEntity = findUserEntity(entities)
            // The result is an empty list when no entry matches.
            if (userEntity == null) ArrayList() else ArrayList(listOf(userEntity))
        }
        else
        {
            entities.filter { it.containsTypeAndId("user", SessionManager.userId) }
        }
    }

    private fun findUserEntity(entities: Collection<EntityObject>): EntityObject?
    {
        return entities.find {
            it.id == SessionManager.userId
        }
    }
}
