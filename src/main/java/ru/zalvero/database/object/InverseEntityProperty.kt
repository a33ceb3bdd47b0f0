/*
 * Read-only descriptor published under the name "inverseEntity" for DataItem. get reads the item's
 * parentNode, and the other methods return a fixed descriptor, owner and name.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DataItem
import ru.zalvero.database.model.TreeNode

object InverseEntityProperty {
    fun get(o: DataItem) : TreeNode? {
        return o.parentNode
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
