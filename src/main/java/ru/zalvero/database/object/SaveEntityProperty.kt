/*
 * Writable descriptor tied to the DataItemHolder passed in. get returns its entity and set
 * replaces it, but set accepts only a non-null node, so this class cannot reset the entity to
 * null.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DataItemHolder
import ru.zalvero.database.model.TreeNode

class SaveEntityProperty(private val receiver: DataItemHolder) {
    fun get() : TreeNode? {
        return receiver.entity
    }

    fun set(value: TreeNode) {
        receiver.entity = value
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
