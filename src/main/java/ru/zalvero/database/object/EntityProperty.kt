/*
 * Read-only descriptor for the entity property of DataItemHolder. get returns a holder's entity,
 * which may be null, and the other methods return a constant descriptor, owner and name.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DataItemHolder
import ru.zalvero.database.model.TreeNode

object EntityProperty {
    fun get(o: DataItemHolder) : TreeNode? {
        return o.entity
    }

    fun getSignature() : String {
        return "getEntity()Lru/zalvero/database/model/DCEntityModel;"
    }

    fun getOwner() : KDeclarationContainer {
        return DataItemHolder::class
    }

    fun getName() : String {
        return "entity"
    }
}
