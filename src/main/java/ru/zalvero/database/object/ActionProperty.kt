/*
 * Read-only descriptor for the action property of DataItemHolder. get returns a holder's action,
 * and the other methods return a fixed getter descriptor, owner class and name.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DataItem
import ru.zalvero.database.model.DataItemHolder

object ActionProperty {
    fun get(o: DataItemHolder) : DataItem? {
        return o.action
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
