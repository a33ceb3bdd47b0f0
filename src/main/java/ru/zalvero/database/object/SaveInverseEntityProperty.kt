/*
 * Writable descriptor for one DataItem that reports the name "inverseEntity". get and set act on
 * the item's parentNode, and set takes only a non-null node, so it cannot clear the link.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DataItem
import ru.zalvero.database.model.TreeNode

class SaveInverseEntityProperty(private val receiver: DataItem) {
    fun get() : TreeNode? {
        return receiver.parentNode
    }

    fun set(value: TreeNode) {
        receiver.parentNode = value
    }

    fun getSignature() : String {
        return "getInverseEntity()Lru/zalvero/database/model/DCEntityModel;"
    }

    fun getOwner() : KDeclarationContainer {
        return DataItem::class
    }

    fun getName() : String {
        return "inverseEntity"
    }
}
