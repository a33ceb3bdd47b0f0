/*
 * Writable descriptor bound to a single DataItem. get and set go through its infoData, while the
 * signature, owner and name "component" repeat those of ComponentProperty.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.Block
import ru.zalvero.database.model.DataItem

class SaveComponentProperty(private val receiver: DataItem) {
    fun get() : Block? {
        return receiver.infoData
    }

    fun set(value: Block) {
        receiver.infoData = value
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
