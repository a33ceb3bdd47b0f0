/*
 * Read-only descriptor for the property named "component" on DataItem. get returns the item's
 * infoData, while the signature, owner and name are constants.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.Block
import ru.zalvero.database.model.DataItem

object ComponentProperty {
    fun get(o: DataItem) : Block? {
        return o.infoData
    }

    fun getSignature() : String {
        return "getComponent()Lru/zalvero/database/model/DCScreenComponentModel;"
    }

    fun getOwner() : KDeclarationContainer {
        return DataItem::class
    }

    fun getName() : String {
        return "component"
    }
}
