/*
 * Writable descriptor bound to the one DataItemHolder given at construction. get and set read and
 * replace that holder's action. Its signature, owner and name are the same strings and class as
 * ActionProperty's.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DataItem
import ru.zalvero.database.model.DataItemHolder

class SaveActionProperty(private val receiver: DataItemHolder) {
    fun get() : DataItem? {
        return receiver.action
    }

    fun set(value: DataItem) {
        receiver.action = value
    }

    fun getSignature() : String {
        return "getAction()Lru/zalvero/database/model/DCActionModel;"
    }

    fun getOwner() : KDeclarationContainer {
        return DataItemHolder::class
    }

    fun getName() : String {
        return "action"
    }
}
